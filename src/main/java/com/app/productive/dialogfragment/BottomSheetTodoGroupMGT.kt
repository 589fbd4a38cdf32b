package com.app.productive.dialogfragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import com.app.productive.R
import com.app.productive.adapter.TodoGroupMGTAdapter
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetTodoGroupMgtBinding
import com.app.productive.interfaces.OnRecyclerViewTodoGroupMGTItemClick
import com.app.productive.model.Todo
import com.app.productive.model.TodoCompleteData
import com.app.productive.model.TodoGroup
import com.app.productive.util.AppPreference
import com.app.productive.util.MyItemTouchHelperCallback
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class BottomSheetTodoGroupMGT : BaseBottomSheetDialogFragment(true, false),
    View.OnClickListener {

    companion object {
        /**
         * Holds the instance most recently built by the factory below.
         */
        private var bottomSheetTodoGroupMGT: BottomSheetTodoGroupMGT? = null

        /**
         * Creates a new sheet, records it in the companion field, and stores mCallback so that
         * onDestroy can invoke it when the sheet goes away.
         */
        fun getBottomTodoGroupMGT(mCallback: () -> Unit): BottomSheetTodoGroupMGT? {
            return BottomSheetTodoGroupMGT().apply {
                bottomSheetTodoGroupMGT = this
                bottomSheetTodoGroupMGT?.myCallback = mCallback
            }
        }
    }

    lateinit var binding: BottomsheetTodoGroupMgtBinding

    lateinit var appPreference: AppPreference
    /**
     * Set only by the factory, so a sheet created any other way leaves it uninitialized, and
     * onDestroy checks for that.
     */
    private lateinit var myCallback: () -> Unit

    lateinit var todoGroupMGTAdapter: TodoGroupMGTAdapter
    /**
     * Rows shown by the adapter: real groups sorted by grouporderid, followed by one add-group row
     * that getAllGroup always places last.
     */
    internal val groupList: ArrayList<TodoGroup> = arrayListOf()
    /**
     * Kept together with groupListener so that onDestroyView can detach the listener that
     * getAllGroup attached.
     */
    private var groupRef: DatabaseReference? = null
    private var groupListener: ValueEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it does not apply to this
        // sheet.
        setStyle(STYLE_NORMAL, R.style.styleBottomSheetBgDim)
    }

    override fun onDestroy() {
        // Runs the caller's callback once the sheet is destroyed, but only if the factory supplied
        // one.
        if (::myCallback.isInitialized) myCallback.invoke()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the live group listener so it no longer fires into a binding and adapter whose
        // view is gone.
        groupListener?.let { groupRef?.removeEventListener(it) }
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetTodoGroupMgtBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if AppPreference.getInstance returns null; initData and every switch
        // listener depend on this field.
        appPreference = AppPreference.getInstance(requireContext())!!

        initData()

        setListener()
    }

    /**
     * The switches are set here before setListener attaches their listeners, so loading the saved
     * state does not trigger writes back to the preferences.
     */
    private fun initData() {
        binding.apply {

            // Each preference is an int that defaults to 1, and 1 means on. For this one, any
            // other value also hides groupNoGroup.
            if (appPreference.readInt("SharedPreference Todo Show Groups", 1) == 1) {
                switchShowGroupsTodoGroupMGT.isChecked = true
                groupNoGroup.visibility = View.VISIBLE
            } else {
                switchShowGroupsTodoGroupMGT.isChecked = false
                groupNoGroup.visibility = View.GONE
            }

            switchShowTaskCountTodoGroupMGT.isChecked =
                (appPreference.readInt("SharedPreference Todo Show Count on Group", 1) == 1)

            switchAllTodoGroupMGT.isChecked =
                (appPreference.readInt("SharedPreference Todo Group All Enable", 1) == 1)

            switchDoneTodoGroupMGT.isChecked =
                (appPreference.readInt("SharedPreference Todo Group Done Enable", 1) == 1)

            setRecyclerView()
            getAllGroup()
        }
    }

    private fun getAllGroup() {
        Utils.isInternetOn(requireContext()) {
            val database = Firebase.database
            // The !! throws if no user is signed in.
            val myRef = database.getReference("TodoGroupList").child(Firebase.auth.currentUser?.uid!!)

            showProgress()
            // This listener stays attached until the view is destroyed and fires again on every
            // change under the user's node, including this sheet's own reorders, adds and deletes.
            // Each call rebuilds groupList from scratch.
            groupRef = myRef
            groupListener = myRef.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    hideProgress()
                    groupList.clear()
                    for (snapShot in dataSnapshot.children) {
                        val tempTodoGroup = TodoGroup()
                        tempTodoGroup.groupid = snapShot.child("groupid").value.toString()
                        tempTodoGroup.grouporderid =
                            snapShot.child("grouporderid").value as Long
                        tempTodoGroup.groupname = snapShot.child("groupname").value.toString()
                        tempTodoGroup.groupcolor = snapShot.child("groupcolor").value.toString()
                        tempTodoGroup.defaultgroup = snapShot.child("defaultgroup").value as Boolean

                        groupList.add(tempTodoGroup)
                    }
                    // Rows appear in stored order whatever order the keys arrive in, so orders 2,
                    // 0, 1 display as 0, 1, 2.
                    groupList.sortBy {
                        it.grouporderid
                    }

                    // Appends the add-group row after sorting so it always stays last. Other code
                    // relies on this: onNewGroupClick reads index size - 2, and updateGroupOrder
                    // skips the last index.
                    groupList.add(
                        groupList.size,
                        TodoGroup().apply {
                            groupid = "1"
                            groupname = "+Add a new Group"
                        })

                    // Redraws the whole list, since each callback replaces every row.
                    todoGroupMGTAdapter.notifyDataSetChanged()
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    hideProgress()
                    Log.i("res", "firebase error: " + databaseError.message)
                }
            })
        }
    }

    private fun setRecyclerView() {
        todoGroupMGTAdapter = TodoGroupMGTAdapter(groupList,
            object : OnRecyclerViewTodoGroupMGTItemClick {

                override fun onNewGroupClick() {
                    // The new group's order is one past the last real group's order. With orders
                    // 0, 1, 2 plus the add row, the size is 4, index 2 holds order 2, and the new
                    // group gets 3.
                    BottomSheetAddTodoGroup.getBottomAddTodoGroup(groupList[groupList.size - 2].grouporderid + 1) {

                    }!!.show(childFragmentManager, "BottomSheetAddTodoGroup");
                }

                override fun onDeleteClick(todoGroup: TodoGroup) {
                    dialogDeleteGroup(todoGroup)
                }

                override fun onGroupClick(todoGroup: TodoGroup) {
                    // Passes the same next-order value as for adding, together with the group
                    // being edited.
                    BottomSheetAddTodoGroup.getBottomEditTodoGroup(
                        (groupList[groupList.size - 2].grouporderid + 1),
                        todoGroup
                    ) {

                    }!!.show(childFragmentManager, "BottomSheetAddTodoGroup");
                }

                // Exchanges only the order numbers of the two rows and flags both for saving. For
                // example, if index 1 has order 5 and index 2 has order 7, they end up with 7 and
                // 5. Nothing is written to the database until onSwappingDone.
                override fun onSwapItem(fromPosition: Int, toPosition: Int) {
                    val tmp = groupList[fromPosition].grouporderid
                    groupList[fromPosition].grouporderid = groupList[toPosition].grouporderid
                    groupList[toPosition].grouporderid = tmp

                    groupList[fromPosition].isOrderUpdatePending = true
                    groupList[toPosition].isOrderUpdatePending = true
                }

                override fun onSwappingDone() {
                    updateGroupOrder()
                }
            })

        // MyItemTouchHelperCallback wraps the adapter, which is where the swap and done callbacks
        // above are expected to come from.
        ItemTouchHelper(MyItemTouchHelperCallback(todoGroupMGTAdapter))
            .attachToRecyclerView(binding.recyclerViewTodoGroupMGT)

        binding.recyclerViewTodoGroupMGT.adapter = todoGroupMGTAdapter
    }

    /**
     * Saves only the grouporderid field of each flagged group, leaving the group's other fields
     * untouched.
     */
    private fun updateGroupOrder() {
        Utils.isInternetOn(requireContext()) {

            val database = Firebase.database
            val prefGroup = database.getReference("TodoGroupList").child(Firebase.auth.currentUser?.uid!!)

            groupList.forEachIndexed() { index, todoGroup ->
                if (todoGroup.isOrderUpdatePending) {
                    // The last row is the add-group row, which has no node of its own in the
                    // database, so it is never written.
                    if (index != groupList.size - 1) {
                        // Progress is shown once per write and hidden in each write's completion
                        // listener.
                        showProgress()
                        val uidUpdates: MutableMap<String, Any?> = mutableMapOf(
                            "grouporderid" to todoGroup.grouporderid
                        )
                        prefGroup.child(todoGroup.groupid).updateChildren(uidUpdates)
                            .addOnCompleteListener() {
                                if (it.isSuccessful) {
                                    hideProgress()
                                    Log.i("res", "updateGroupOrder $index success")
                                } else {
                                    hideProgress()
                                    Log.i("res", "updateGroupOrder $index failure")
                                }
                            }
                    }
                }
                // The flag is cleared on every row that this loop visits, whether or not a write
                // was started for it.
                todoGroup.isOrderUpdatePending = false
            }
        }
    }

    private fun getTodoList(todoGroup: TodoGroup, callbackCount: (ArrayList<Todo>) -> Unit) {
        //Fetch the todos that belong to the given group
        val database = Firebase.database
        val prefToDo = database.getReference("TodoList").child(Firebase.auth.currentUser?.uid!!)

        showProgress()
        val todoList: ArrayList<Todo> = arrayListOf()

        prefToDo.get().addOnSuccessListener {

            hideProgress()

            for (todoSnapShot in it.children) {

                if ("${todoSnapShot.child("todogroupid").value}" == todoGroup.groupid) {
                    //to-do tasks details
                    val todo = Todo()
                    todo.todoid = "${todoSnapShot.child("todoid").value}"
                    todo.todogroupid = "${todoSnapShot.child("todogroupid").value}"
                    todo.todonumber = todoSnapShot.child("todonumber").value as Long
                    todo.todoorderid = todoSnapShot.child("todoorderid").value as Long
                    todo.todotask = "${todoSnapShot.child("todotask").value}"

                    //store date in milliseconds
                    val dateConverted: String = "${todoSnapShot.child("tododisplaydate").value}"
                    // A value containing "." is seconds with a fraction, scaled to whole
                    // milliseconds: "1690000000.123456" becomes 1690000000123. A value without a
                    // dot is whole seconds, times 1000: 1690000000 becomes 1690000000000.
                    if (dateConverted.contains(".")) {
                        todo.tododisplaydate = (dateConverted.toDouble() * 1000).toLong()
                    } else {
                        todo.tododisplaydate = dateConverted.toLong() * 1000
                    }

                    todo.todocolor = "${todoSnapShot.child("todocolor").value}"

                    if (todoSnapShot.child("todoCompleteData").exists()) {
                        val todoCompleteList: ArrayList<TodoCompleteData> = arrayListOf()

                        for (todoCompleteDataSnapshot in todoSnapShot.child("todoCompleteData").children) {

                            todoCompleteList.add(TodoCompleteData().apply {

                                todoCompleteDate = todoCompleteDataSnapshot.key

                                todoComplete =
                                    todoCompleteDataSnapshot.child("todoComplete").value as Boolean

                            })

                        }

                        todo.todoCompleteData = todoCompleteList

                    }

                    todo.todopin = todoSnapShot.child("todopin").value as Boolean
                    todo.todorecurring = todoSnapShot.child("todorecurring").value as Boolean

                    todo.todorecurringpattern = "${todoSnapShot.child("todorecurringpattern").value}"

                    //store in millisecond
                    val tempText = "${todoSnapShot.child("todorecurringnumberofday").value}"
                    // Patterns other than Daily, Monthly and Remind Me Once leave this empty.
                    todo.todorecurringnumberofday = ""
                    if (todo.todorecurringpattern == "Daily") {
                        todo.todorecurringnumberofday = tempText
                    } else if (todo.todorecurringpattern == "Monthly") {
                        // Monthly values are whole-second entries separated by "$". Each entry
                        // drops any fraction and is multiplied by 1000, and only the last entry
                        // gets no trailing "$". For example, "100$200.5" becomes "100000$200000".
                        val arr = tempText.split("$")
                        arr.forEachIndexed { index, element ->
                            if (index != arr.size - 1) {
                                if (element.contains(".")) {
                                    val eachRecurr = element.split(".")
                                    todo.todorecurringnumberofday =
                                        todo.todorecurringnumberofday + eachRecurr[0].toLong() * 1000 + "$"
                                } else {
                                    todo.todorecurringnumberofday =
                                        todo.todorecurringnumberofday + element.toLong() * 1000 + "$"
                                }
                            } else {
                                if (element.contains(".")) {
                                    val eachRecurr = element.split(".")
                                    todo.todorecurringnumberofday =
                                        todo.todorecurringnumberofday + eachRecurr[0].toLong() * 1000
                                } else {
                                    todo.todorecurringnumberofday =
                                        todo.todorecurringnumberofday + element.toLong() * 1000
                                }
                            }
                        }
                    } else if (todo.todorecurringpattern == "Remind Me Once") {
                        // Keeps only the whole seconds before the dot, so "1690000000.9" becomes
                        // "1690000000000".
                        if (tempText.contains(".")) {
                            val value = tempText.split(".")
                            todo.todorecurringnumberofday = (value[0].toLong() * 1000).toString()
                        } else {
                            todo.todorecurringnumberofday = (tempText.toLong() * 1000).toString()
                        }
                    }

                    // Stored as whole seconds; the cast throws if the value is not a whole number.
                    todo.todorecurringtime =
                        todoSnapShot.child("todorecurringtime").value as Long * 1000

                    todo.todonotify = todoSnapShot.child("todonotify").value as Boolean

                    val notifyDate: String = "${todoSnapShot.child("todonotifytime").value}"
                    if (notifyDate.contains(".")) {
                        todo.todonotifytime = (notifyDate.toDouble() * 1000).toLong()
                    } else {
                        todo.todonotifytime = notifyDate.toLong() * 1000
                    }

                    val timestampDate: String = "${todoSnapShot.child("todotimestamp").value}"
                    if (timestampDate.contains(".")) {
                        todo.todotimestamp = (timestampDate.toDouble() * 1000).toLong()
                    } else {
                        todo.todotimestamp = timestampDate.toLong() * 1000
                    }

                    todoList.add(todo)
                }
            }

            callbackCount(todoList)
        }
    }

    internal fun deleteGroup(todoGroup: TodoGroup) {

        Utils.isInternetOn(requireContext()) {

            val database = Firebase.database
            val prefGroup = database.getReference("TodoGroupList").child(Firebase.auth.currentUser?.uid!!)

            showProgress()

            // Removing the node also fires the getAllGroup listener, which rebuilds the list
            // without this group.
            prefGroup.child(todoGroup.groupid).removeValue().addOnCompleteListener() {
                if (it.isSuccessful) {
                    hideProgress()
                    Log.i("res", "delete group success")
                } else {
                    hideProgress()
                    Log.i("res", "delete group failure")
                }
            }
        }
    }

    internal fun deleteTodo(todo: Todo, callbackDeleteTodo: () -> Unit) {
        val database = Firebase.database
        val myRef = database.getReference("TodoList").child(Firebase.auth.currentUser?.uid!!)
        // Captured before the asynchronous call so the completion listener does not need
        // requireContext, which throws once the fragment is detached.
        val appContext = requireContext().applicationContext

        myRef.child(todo.todoid).removeValue().addOnCompleteListener {
            if (it.isSuccessful) {
                //cancel the reminder of the deleted todo
                ReminderUtils.remindUtils.cancelTodoAlarm(appContext, todo)
                // On success, progress is left for the caller's chain to hide; only the failure
                // branch hides it here.
                callbackDeleteTodo.invoke()
                Log.i("res", "delete todo success")
            } else {
                hideProgress()
                Log.i("res", "delete todo failure")
            }
        }
    }

    private fun deleteTodoOfGroup(todoGroup: TodoGroup) {
        Utils.isInternetOn(requireContext()) {
            getTodoList(todoGroup) {
                if (it.isEmpty()) {
                    deleteGroup(todoGroup)
                } else {
                    showProgress()
                    it.forEachIndexed { index, todo ->
                        deleteTodo(todo) {
                            if (index == it.size - 1) {
                                deleteGroup(todoGroup)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the positive button starts the deletion; Cancel just closes the dialog.
     */
    private fun dialogDeleteGroup(todoGroup: TodoGroup) {
        AlertDialog.Builder(requireContext())
            .setTitle("Delete group : " + todoGroup.groupname)
            .setMessage(getString(R.string.delete_group_and_all_tasks))
            .setPositiveButton(getString(R.string.delete)) { dialog, _ ->
                deleteTodoOfGroup(todoGroup)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    private fun setListener() {

        binding.apply {

            imageViewBackTodoGroupMGT.setOnClickListener(this@BottomSheetTodoGroupMGT)

            // Updates the visibility and the stored value together, so what the sheet shows
            // matches what initData reads next time.
            switchShowGroupsTodoGroupMGT.setOnCheckedChangeListener() { buttonView, isChecked ->
                if (isChecked) {
                    groupNoGroup.visibility = View.VISIBLE
                    appPreference.apply {
                        writeInt("SharedPreference Todo Show Groups", 1)
                    }
                } else {
                    groupNoGroup.visibility = View.GONE
                    appPreference.apply {
                        writeInt("SharedPreference Todo Show Groups", 0)
                    }
                }
            }

            switchShowTaskCountTodoGroupMGT.setOnCheckedChangeListener() { buttonView, isChecked ->
                appPreference.apply {
                    // Stores 1 for on and 0 for off, the same encoding initData reads.
                    writeInt("SharedPreference Todo Show Count on Group", if (isChecked) 1 else 0)
                }
            }

            switchAllTodoGroupMGT.setOnCheckedChangeListener() { buttonView, isChecked ->
                appPreference.apply {
                    writeInt("SharedPreference Todo Group All Enable", if (isChecked) 1 else 0)
                }
            }

            switchDoneTodoGroupMGT.setOnCheckedChangeListener() { buttonView, isChecked ->
                appPreference.apply {
                    writeInt("SharedPreference Todo Group Done Enable", if (isChecked) 1 else 0)
                }
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Any other click is ignored.
            R.id.imageViewBackTodoGroupMGT -> { // Back
                dismiss()
            }
        }
    }

}
