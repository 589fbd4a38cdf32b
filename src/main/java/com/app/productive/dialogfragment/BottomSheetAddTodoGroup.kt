package com.app.productive.dialogfragment

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.app.productive.R
import com.app.productive.adapter.TodoColorAdapter
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetAddTodoGroupBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Todo
import com.app.productive.model.TodoCompleteData
import com.app.productive.model.TodoGroup
import com.app.productive.model.TodoGroupInsert
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import java.util.Locale
import java.util.UUID

/**
 * The fragment is its own click listener; setListener registers it for the back icon, the move and
 * delete labels, and the add/save button, and onClick tells them apart by view id.
 */
class BottomSheetAddTodoGroup : BaseBottomSheetDialogFragment(true, false), View.OnClickListener {

    companion object {
        /**
         * Holds only the instance built by the latest factory call; each call replaces it.
         */
        private var bottomSheetAddTodoGroup: BottomSheetAddTodoGroup? = null
        fun getBottomAddTodoGroup(
            mOrderid: Long,
            mCallback: () -> Unit
        ): BottomSheetAddTodoGroup? {
            // These values live only as properties, not in the fragment's arguments, so they must
            // be set here before the sheet is shown.
            bottomSheetAddTodoGroup = BottomSheetAddTodoGroup()
            bottomSheetAddTodoGroup?.mode = 0
            bottomSheetAddTodoGroup?.myCallback = mCallback
            bottomSheetAddTodoGroup?.orderId = mOrderid
            return bottomSheetAddTodoGroup
        }

        /**
         * Builds a sheet in edit mode (mode 1) for the given group, which initData uses to fill
         * the title, name field and color.
         */
        fun getBottomEditTodoGroup(
            mOrderid: Long,
            mTodoGroup: TodoGroup,
            mCallback: () -> Unit
        ): BottomSheetAddTodoGroup? {
            bottomSheetAddTodoGroup = BottomSheetAddTodoGroup()
            bottomSheetAddTodoGroup?.mode = 1
            bottomSheetAddTodoGroup?.todoGroup = mTodoGroup
            bottomSheetAddTodoGroup?.myCallback = mCallback
            bottomSheetAddTodoGroup?.orderId = mOrderid
            return bottomSheetAddTodoGroup
        }
    }

    /**
     * 0 means add; initData and onClick treat any other value as edit.
     */
    private var mode: Int = 0

    private lateinit var binding: BottomsheetAddTodoGroupBinding
    internal lateinit var myCallback: () -> Unit
    internal lateinit var todoGroup: TodoGroup
    private lateinit var todoColorAdapter: TodoColorAdapter
    /**
     * Initial selection handed to the color adapter. Edit mode replaces it with the group's color,
     * and each adapter click replaces it again.
     */
    private var selectedColor: String = "#00000000"
    /**
     * Becomes grouporderid of a newly inserted group. dialogMoveAllTasks adds 1 to it before
     * opening a nested add sheet.
     */
    internal var orderId : Long = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.styleBottomSheetBgDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here and used by initData and setListener, which run later in
        // onViewCreated.
        binding = BottomsheetAddTodoGroupBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setListener()
    }

    private fun initData() {
        if (mode != 0) {
            // A default group keeps the add items but hides the delete items; any other group
            // shows both.
            if (todoGroup.defaultgroup == true) {
                binding.groupItemsAddTodoGroup.visibility = View.VISIBLE
                binding.groupItemsdeleteTodoGroup.visibility = View.GONE
            } else {
                binding.groupItemsAddTodoGroup.visibility = View.VISIBLE
                binding.groupItemsdeleteTodoGroup.visibility = View.VISIBLE
            }
            binding.textViewAddTodoGroupTitle.text = todoGroup.groupname
            binding.editTextGroupNameAddTodoGroup.setText(todoGroup.groupname)
            // The clear icon is set by hand because setListener, which adds the watcher that
            // toggles it, runs after initData. The touch listener reads this icon as
            // compoundDrawables[2].
            binding.editTextGroupNameAddTodoGroup.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_baseline_cancel_22,
                0
            )
            binding.buttonAddTodoGroup.setText(R.string.save)
            // Must run before setTagColorRecyclerView, which hands the current color to the
            // adapter.
            selectedColor = todoGroup.groupcolor
        }
        setTagColorRecyclerView()
    }

    private fun setTagColorRecyclerView() {
        // The click callback only updates selectedColor; nothing is written until the add/save
        // button is pressed.
        todoColorAdapter = TodoColorAdapter(selectedColor, object : OnRecyclerViewItemClick {
            override fun onItemClick(name: String) {
                selectedColor = name;
            }
        })
        binding.recyclerViewColorTodoGroup.adapter = todoColorAdapter
    }

    /**
     * Asks for confirmation; only the positive button starts deleteTodoOfGroup, and cancel does
     * nothing.
     */
    private fun dialogDeleteGroup() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.run {
            setTitle("Delete group : ${todoGroup.groupname}")
                .setMessage(getString(R.string.delete_group_and_all_tasks))
                .setPositiveButton(R.string.delete) { _, _ ->
                    deleteTodoOfGroup()
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Loads the group's tasks, then starts a delete for each one. deleteGroup runs right away when
     * the list is empty. Otherwise it runs from the callback of the task at the last index, which
     * fires only when that delete succeeds.
     */
    private fun deleteTodoOfGroup() {
        Utils.isInternetOn(requireContext()) {
            getTodoList { todoList ->
                if (todoList.isEmpty()) {
                    deleteGroup()
                } else {
                    showProgress()
                    todoList.forEachIndexed { index, todo ->
                        deleteTodo(todo) {
                            if (index == todoList.size - 1) {
                                deleteGroup()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels the task's alarm once the remove finishes, whatever the outcome. The callback runs
     * only on success; on failure the progress is hidden and the chain stops.
     */
    internal fun deleteTodo(todo: Todo, callbackDeleteTodo: () -> Unit) {
        // The !! throws if no user is signed in; every database path in this class makes the same
        // assumption.
        Firebase.database.getReference("TodoList").child(Firebase.auth.currentUser?.uid!!)
            .child(todo.todoid).removeValue().addOnCompleteListener {
                ReminderUtils.remindUtils.cancelTodoAlarm(requireContext(), todo)
                if (it.isSuccessful) {
                    callbackDeleteTodo()
                    Log.i("res", "delete todo success")
                } else {
                    hideProgress()
                    Log.i("res", "delete todo failure")
                }
            }
    }

    /**
     * Removes the group node, then on success refreshes the caller through myCallback and closes
     * the sheet. On failure it only hides the progress.
     */
    internal fun deleteGroup() {
        Utils.isInternetOn(requireContext()) {
            val db = Firebase.database.getReference("TodoGroupList").child(Firebase.auth.currentUser?.uid!!)
            showProgress()
            db.child(todoGroup.groupid).removeValue()
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        hideProgress()
                        myCallback()
                        dismiss()
                        Log.i("res", "delete group success")
                    } else {
                        hideProgress()
                        Log.i("res", "delete group failure")
                    }
                }
        }
    }

    private fun getGroups(callbackCount: (ArrayList<TodoGroup>) -> Unit) {
        val db = Firebase.database.getReference("TodoGroupList").child(Firebase.auth.currentUser?.uid!!)
        showProgress()
        val todoList = ArrayList<TodoGroup>()
        db.get().addOnSuccessListener { group ->
                hideProgress()
                group.children.forEach { data ->
                    val todoGroup = TodoGroup()
                    todoGroup.groupid = data.child("groupid").value.toString()
                    todoGroup.grouporderid = data.child("grouporderid").value as Long
                    todoGroup.groupname = data.child("groupname").value.toString()
                    todoGroup.groupcolor = data.child("groupcolor").value.toString()
                    todoGroup.defaultgroup = data.child("defaultgroup").value as Boolean
                    todoList.add(todoGroup)
                }
                // Sorted ascending by grouporderid, so the chooser lists groups in their stored
                // order.
                todoList.sortBy { it.grouporderid }
                callbackCount(todoList)
            }
    }

    /**
     * Offers "New Group" plus every group except the current one. Choosing one moves all tasks
     * there.
     */
    internal fun dialogMoveAllTasks() {
        val checkedItem = ArrayList<String>()
        checkedItem.add("New Group")
        val todoGroupList = ArrayList<TodoGroup>()
        getGroups { group ->
            todoGroupList.add(TodoGroup())
            group.forEach { todoGroup ->
                if (todoGroup.groupid != this.todoGroup.groupid) {
                    checkedItem.add(todoGroup.groupname)
                    todoGroupList.add(todoGroup)
                }
            }

            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.move_all_tasks_to_another_group))
            builder.setItems(checkedItem.toTypedArray()) { _, selectedIndex ->
                if (selectedIndex == 0) {
                    // The nested add sheet gets the next order id. Its callback reopens this
                    // chooser so the new group can be picked.
                    orderId += 1
                    getBottomAddTodoGroup(orderId) {
                        dialogMoveAllTasks()
                    }!!.show(childFragmentManager, "BottomSheetAddTodoGroup")
                } else {
                    moveAllTasks(todoGroupList[selectedIndex].groupid)
                }
            }
            builder.create().show()
        }
    }

    private fun getTodoList(callbackCount: (ArrayList<Todo>) -> Unit) {
        val db = Firebase.database.getReference("TodoList").child(Firebase.auth.currentUser?.uid!!)
        showProgress()
        val todoList = ArrayList<Todo>()
        db.get()
            .addOnSuccessListener { todos ->
                hideProgress()
                todos.children.forEach { data ->
                    if (data.child("todogroupid").value.toString() == todoGroup.groupid) {
                        val todo = Todo()
                        todo.todoid = data.child("todoid").value.toString()
                        todo.todogroupid = data.child("todogroupid").value.toString()
                        todo.todonumber = data.child("todonumber").value as Long
                        todo.todoorderid = data.child("todoorderid").value as Long
                        todo.todotask = data.child("todotask").value.toString()
                        val displayDate: String = data.child("tododisplaydate").value.toString()
                        // A value with a "." is seconds with a fraction, scaled to whole
                        // milliseconds; a value without one is taken as seconds and scaled by
                        // 1000. For example "1700000000.123456" becomes 1700000000123, while
                        // "1700000000" becomes 1700000000000.
                        if (displayDate.contains(".")) {
                            todo.tododisplaydate = (displayDate.toDouble() * 1000).toLong()
                        } else {
                            todo.tododisplaydate = displayDate.toLong() * 1000
                        }
                        todo.todocolor = data.child("todocolor").value.toString()
                        if (data.child("todoCompleteData").exists()) {
                            val todoCompleteDataList = ArrayList<TodoCompleteData>()
                            for (c in data.child("todoCompleteData").children) {
                                val todoCompleteData = TodoCompleteData()
                                todoCompleteData.todoCompleteDate = c.key
                                todoCompleteData.todoComplete = c.child("todoComplete").value as Boolean
                                todoCompleteDataList.add(todoCompleteData)
                            }
                            todo.todoCompleteData = todoCompleteDataList
                        }
                        todo.todopin = data.child("todopin").value as Boolean
                        todo.todorecurring = data.child("todorecurring").value as Boolean
                        todo.todorecurringpattern =
                            data.child("todorecurringpattern").value.toString()
                        val tempString: String =
                            data.child("todorecurringnumberofday").value.toString()
                        // Starts empty. Only the "Daily", "Monthly" and "Remind Me Once" patterns
                        // fill it, so any other pattern leaves "".
                        todo.todorecurringnumberofday = ""
                        if (todo.todorecurringpattern == "Daily") {
                            todo.todorecurringnumberofday = tempString
                        } else if (todo.todorecurringpattern == "Monthly") {
                            // A "$"-separated list of seconds. Each element loses any fraction, is
                            // scaled by 1000, and gets a "$" after it unless it is the last one.
                            // "1700000000.5$1700086400" becomes "1700000000000$1700086400000". The
                            // fraction is dropped here, not kept as milliseconds as with the
                            // display date.
                            tempString.split("$").forEachIndexed { i, it ->
                                if (i != tempString.split("$").size - 1) {
                                    if (it.contains(".")) {
                                        val t = it.split(".")
                                        (t[0].toLong() * 1000).let {
                                            todo.todorecurringnumberofday =
                                                todo.todorecurringnumberofday + "$it$"
                                        }
                                    } else
                                        (it.toLong() * 1000).let {
                                            todo.todorecurringnumberofday =
                                                todo.todorecurringnumberofday + "$it$"
                                        }
                                } else {
                                    if (it.contains(".")) {
                                        val t = it.split(".")
                                        val tempStr = t[0].toLong() * 1000
                                        todo.todorecurringnumberofday += tempStr
                                    } else
                                        todo.todorecurringnumberofday =
                                            todo.todorecurringnumberofday + it.toLong() * 1000
                                }
                            }
                        } else if (todo.todorecurringpattern == "Remind Me Once") {
                            // A single seconds value, scaled the same way, with any fraction
                            // dropped: "1700000000.9" gives "1700000000000".
                            if (tempString.contains(".")) {
                                val t = tempString.split(".")
                                (t[0].toLong() * 1000).let {
                                    todo.todorecurringnumberofday = it.toString()
                                }
                            } else (tempString.toLong() * 1000).let {
                                todo.todorecurringnumberofday = it.toString()
                            }
                        }

                        // Read straight as a Long, so this expects a whole-number value; it is
                        // then scaled from seconds to milliseconds.
                        todo.todorecurringtime =
                            data.child("todorecurringtime").value as Long* 1000

                        todo.todonotify = data.child("todonotify").value as Boolean
                        val notifyTime: String =
                            data.child("todonotifytime").value.toString()
                        // Uses the same rule as the display date: a fractional value keeps its
                        // milliseconds, and a whole value is multiplied by 1000.
                        if (notifyTime.contains(".")) {
                            todo.todonotifytime = (notifyTime.toDouble() * 1000).toLong()
                        } else {
                            todo.todonotifytime = notifyTime.toLong() * 1000
                        }
                        val timestamp = data.child("todotimestamp").value.toString()
                        if (timestamp.contains(".")) {
                            todo.todotimestamp = (timestamp.toDouble() * 1000).toLong()
                        }else{
                            todo.todotimestamp = timestamp.toLong() * 1000
                        }
                        todoList.add(todo)
                    }
                }
                // Runs once after all children are scanned, with an empty list when no task
                // matches.
                callbackCount(todoList)
            }
    }

    /**
     * Starts one independent update per task and waits for none of them. The sheet stays open and
     * myCallback is not called.
     */
    internal fun moveAllTasks(groupId: String) {
        getTodoList { todoList ->
            if (todoList.isNotEmpty()) {
                todoList.forEach { todo ->
                    updateTodoListGroup(todo, groupId)
                }
            }
        }
    }

    private fun updateTodoListGroup(todo: Todo, groupId: String) {
        Utils.isInternetOn(requireContext()) {
            val db = Firebase.database.getReference("TodoList").child(Firebase.auth.currentUser?.uid!!)
                .child(todo.todoid)
            showProgress()
            db.updateChildren(mapOf("todogroupid" to groupId))
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        hideProgress()
                        Log.i("res", "update updateTodoListGroup success")
                    } else {
                        hideProgress()
                        Log.i("res", "update updateTodoListGroup failure")
                    }
                }
        }
    }



    /**
     * The new group gets a random upper-case UUID, used both as groupid and as its node key under
     * the user. The name is taken from the field untrimmed, and defaultgroup is always false for
     * groups made here.
     */
    private fun generateTodoGroupInsertModel(callbackTodoGroupInsertCallback: (TodoGroupInsert) -> Unit) {
        val todoGroupInsert = TodoGroupInsert()
        todoGroupInsert.groupid = UUID.randomUUID().toString().uppercase(Locale.ROOT);
        todoGroupInsert.grouporderid = orderId;
        todoGroupInsert.groupname = binding.editTextGroupNameAddTodoGroup.text.toString(); //edt group name
        todoGroupInsert.groupcolor = selectedColor; //màu sắc group
        todoGroupInsert.defaultgroup = false;
        callbackTodoGroupInsertCallback(todoGroupInsert)

    }

    /**
     * setValue writes the whole model at the new groupid key. Success refreshes the caller and
     * closes the sheet; failure only hides the progress.
     */
    private fun insertGroup() {
        val db = Firebase.database.getReference("TodoGroupList").child(Firebase.auth.currentUser?.uid!!)
        showProgress()
        generateTodoGroupInsertModel { todoGroupInsert ->
            db.child(todoGroupInsert.groupid).setValue(todoGroupInsert).addOnCompleteListener {
                if (it.isSuccessful) {
                    hideProgress()
                    Log.i("res", "insert todoGroup success")
                    myCallback()
                    dismiss()
                } else {
                    hideProgress()
                    Log.i("res", "insert todoGroup failure")
                }
            }
        }
    }

    /**
     * Changes only the name and color. Id, order and default flag keep their stored values.
     */
    private fun updateGroup() {
        val db = Firebase.database.getReference("TodoGroupList")
            .child(Firebase.auth.currentUser?.uid!!)
            .child(todoGroup.groupid)
        showProgress()
        db.updateChildren(
            mapOf(
                "groupname" to binding.editTextGroupNameAddTodoGroup.text.toString(),
                "groupcolor" to selectedColor
            )
        ).addOnCompleteListener {
            if (it.isSuccessful) {
                hideProgress()
                myCallback()
                dismiss()
                Log.i("res", "update group success")
            } else {
                hideProgress()
                Log.i("res", "update group failure")
            }
        }
    }

    /**
     * Wires the clicks, the clear-icon toggle and the tap-to-clear behavior of the name field.
     */
    private fun setListener() {
        binding.imageViewBackAddTodoGroup.setOnClickListener(this)
        binding.textViewMoveAllTaskAddTodoGroup.setOnClickListener(this)
        binding.textViewDeleteGroupAddTodoGroup.setOnClickListener(this)
        binding.buttonAddTodoGroup.setOnClickListener(this)

        val edt: EditText = binding.editTextGroupNameAddTodoGroup
        edt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Shows the clear icon only while the field holds text, so the touch listener finds a
            // right drawable whenever it checks for one.
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().isEmpty()) {
                    edt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    edt.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_baseline_cancel_22,
                        0
                    )
                }
            }
        })

        // Clears the text when the clear icon at the right edge is touched
        edt.setOnTouchListener(View.OnTouchListener { _, event ->
            if (edt.text.toString().isNotBlank()) {
                // Index 2 is the right drawable, matching the third argument of
                // setCompoundDrawablesWithIntrinsicBounds.
                val drawableRightBounds: Rect? = edt.compoundDrawables[2].bounds
                // The touch zone is twice the icon width, measured in from the field's right edge.
                // An icon 22 pixels wide gives a 44-pixel zone.
                val size: Int = drawableRightBounds?.width()!! * 2
                if (event.rawX >= edt.right - size) {
                    edt.setText("")
                    // Returning true consumes the touch, so the field does not also handle it.
                    return@OnTouchListener true
                }
            }
            false
        })
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.imageViewBackAddTodoGroup -> {
                dismiss()
            }
            R.id.textViewMoveAllTaskAddTodoGroup -> {
                // Move checks the connection through the isInternetOn callback. The add/save
                // branch instead tests isInternetAvailable and shows dialogNoInternet when it
                // returns false.
                Utils.isInternetOn(requireContext()) {
                    dialogMoveAllTasks()
                }
            }
            R.id.textViewDeleteGroupAddTodoGroup -> {
                dialogDeleteGroup()
            }
            R.id.buttonAddTodoGroup -> {
                if (Utils.isInternetAvailable(requireContext())) {
                    // Only an empty name is rejected; a name of spaces alone passes.
                    if (binding.editTextGroupNameAddTodoGroup.text!!.isEmpty())
                        binding.root.showSnakbar(getString(R.string.enter_a_group_name))
                    else {
                        // The mode set by the factory decides whether a new node is inserted or
                        // the existing group is updated.
                        if (mode == 0) insertGroup()
                        else updateGroup()
                    }
                } else {
                    Utils.dialogNoInternet(requireContext())
                }
            }
        }
    }

}
