package com.app.productive.dialogfragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.adapter.TodoRecurringTaskListAdapter
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetTodoRecurringTaskListBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Todo
import com.app.productive.model.TodoCompleteData
import com.app.productive.util.Utils
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class BottomSheetTodoRecurringTaskList : BaseBottomSheetDialogFragment(true, false), View.OnClickListener {

    companion object {
        /**
         * Holds the most recent instance built by the factory; each call replaces it.
         */
        private var bottomSheetTodoRecurringTaskList: BottomSheetTodoRecurringTaskList? = null

        /**
         * Creates a fresh sheet on every call and stores the given callback on that instance
         * before returning it.
         */
        fun getBottomTodoRecurringTaskList(mCallback: () -> Unit): BottomSheetTodoRecurringTaskList {
            bottomSheetTodoRecurringTaskList = BottomSheetTodoRecurringTaskList()
            bottomSheetTodoRecurringTaskList?.myCallback = mCallback
            return bottomSheetTodoRecurringTaskList!!
        }
    }

    lateinit var binding: BottomsheetTodoRecurringTaskListBinding
    private var myCallback: (() -> Unit)? = null
    lateinit var todoRecurringTaskListAdapter: TodoRecurringTaskListAdapter
    /**
     * The adapter receives this same list object, so it is only ever cleared and refilled in
     * place, never swapped for a new list.
     */
    val recurringTodoList = ArrayList<Todo>()
    /**
     * The reference and listener are kept as a pair so onDestroyView can detach exactly the
     * listener registered here; both stay null until getAllTodoList registers one.
     */
    private var todoListRef: DatabaseReference? = null
    private var todoListListener: ValueEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the dimmed-background style is applied
        // to it.
        setStyle(STYLE_NORMAL, R.style.styleBottomSheetBgDim);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetTodoRecurringTaskListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setListener()
    }

    override fun onDestroyView() {
        // Detaching here stops onDataChange from firing after the view is gone, when it would
        // still touch binding and the adapter.
        todoListListener?.let { todoListRef?.removeEventListener(it) }
        todoListListener = null
        todoListRef = null
        super.onDestroyView()
    }

    private fun initData() {
        // Order matters: onDataChange calls notifyDataSetChanged on the lateinit adapter, so the
        // adapter must exist before the listener is attached.
        setRecyclerView()
        getAllTodoList()
    }

    private fun getAllTodoList() {
        // The query is built and registered only inside the block passed to Utils.isInternetOn.
        Utils.isInternetOn(requireContext()) {
            val database = Firebase.database
            // The !! throws if no user is signed in.
            val refer = database.getReference("TodoList").child(Firebase.auth.currentUser?.uid!!)
            showProgress()
            todoListRef = refer
            todoListListener = refer.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    hideProgress()
                    // A value listener delivers the whole node on every change, so the list is
                    // rebuilt from scratch rather than appended to.
                    recurringTodoList.clear()
                    for (data in snapshot.children) {
                        val todo = Todo()
                        todo.todoid = data.child("todoid").value.toString()
                        todo.todogroupid = data.child("todogroupid").value.toString()
                        // These casts throw if the field is missing or is not stored as the cast
                        // type.
                        todo.todonumber = data.child("todonumber").value as Long
                        todo.todoorderid = data.child("todoorderid").value as Long
                        todo.todotask = data.child("todotask").value.toString()
                        // Stored times are seconds, possibly fractional; convert to milliseconds
                        val tododisplaydate =
                            data.child("tododisplaydate").value.toString()
                        if (tododisplaydate.contains(".")) {
                            // Fractional seconds are scaled to whole milliseconds, for example
                            // "1700000000.123456" becomes 1700000000123.
                            todo.tododisplaydate =
                                (tododisplaydate.toDouble() * 1000).toLong()
                        } else {
                            // Whole seconds are multiplied directly, for example "1700000000"
                            // becomes 1700000000000.
                            todo.tododisplaydate =
                                tododisplaydate.toLong() * 1000
                        }
                        todo.todocolor = data.child("todocolor").value.toString()
                        if (data.child("todoCompleteData").exists()) {
                            val todoCompleteDataList = ArrayList<TodoCompleteData>()
                            for (completeData in data.child("todoCompleteData").children) {
                                val todoCompleteData = TodoCompleteData()
                                todoCompleteData.todoCompleteDate = completeData.key
                                todoCompleteData.todoComplete = completeData.child("todoComplete").value as Boolean
                                todoCompleteDataList.add(todoCompleteData)
                            }
                            todo.todoCompleteData = todoCompleteDataList
                        }
                        todo.todopin = data.child("todopin").value as Boolean
                        todo.todorecurring = data.child("todorecurring").value as Boolean
                        todo.todorecurringpattern = data.child("todorecurringpattern").value.toString()
                        val todorecurringnumberofday = data.child("todorecurringnumberofday").value.toString()
                        // Reset to empty so any pattern other than the three handled below leaves
                        // it empty.
                        todo.todorecurringnumberofday = ""
                        // The Daily value is copied unchanged, with no seconds-to-milliseconds
                        // scaling.
                        if(todo.todorecurringpattern == "Daily") {
                            todo.todorecurringnumberofday = todorecurringnumberofday
                        } else if(todo.todorecurringpattern == "Monthly") {
                            // For Monthly, the value is a "$"-separated list of seconds. Each
                            // entry has its fraction dropped (truncated, not rounded), is
                            // multiplied by 1000, and is rejoined with "$". No separator is added
                            // after the last entry, so "1700000000.9$1702592000" becomes
                            // "1700000000000$1702592000000".
                            val recurringArray = todorecurringnumberofday.split("$")
                            recurringArray.forEachIndexed { index, s ->
                                if(index != recurringArray.size - 1) {
                                    if (s.contains(".")) {
                                        val str = s.split(".")
                                        todo.todorecurringnumberofday = todo.todorecurringnumberofday + ((str[0].toLong()) * 1000).toString() + "$"
                                    } else {
                                        todo.todorecurringnumberofday = todo.todorecurringnumberofday + ((s.toLong()) * 1000).toString() + "$"
                                    }
                                } else {
                                    if (s.contains(".")) {
                                        val str = s.split(".")
                                        todo.todorecurringnumberofday = todo.todorecurringnumberofday + ((str[0].toLong()) * 1000).toString()
                                    } else {
                                        todo.todorecurringnumberofday = todo.todorecurringnumberofday + ((s.toLong()) * 1000).toString()
                                    }
                                }
                            }
                        } else if(todo.todorecurringpattern == "Remind Me Once") {
                            // Remind Me Once holds a single value, also truncated to whole seconds
                            // and then scaled, so "1700000000.9" becomes "1700000000000".
                            if (todorecurringnumberofday.contains(".")) {
                                val str = todorecurringnumberofday.split(".")
                                todo.todorecurringnumberofday = ((str[0].toLong()) * 1000).toString()
                            } else {
                                todo.todorecurringnumberofday = ((todorecurringnumberofday.toLong()) * 1000).toString()
                            }
                        }
                        todo.todorecurringtime = data.child("todorecurringtime").value as Long
                        // Scales the stored seconds to milliseconds, like the other time fields.
                        todo.todorecurringtime *= 1000
                        todo.todonotify = data.child("todonotify").value as Boolean
                        val todonotifytime =
                            data.child("todonotifytime").value.toString()
                        if (todonotifytime.contains(".")) {
                            todo.todonotifytime =
                                (todonotifytime.toDouble() * 1000).toLong()
                        } else {
                            todo.todonotifytime =
                                todonotifytime.toLong() * 1000
                        }
                        val todotimestamp = data.child("todotimestamp").value.toString()
                        if (todotimestamp.contains(".")) {
                            todo.todotimestamp = (todotimestamp.toDouble() * 1000).toLong()
                        } else {
                            todo.todotimestamp = todotimestamp.toLong() * 1000
                        }
                        if (todo.todorecurring) {
                            recurringTodoList.add(todo)
                        }
                    }
                    recurringTodoList.sortBy { it.todoorderid }
                    if(recurringTodoList.isEmpty()) {
                        binding.textViewNoRecurringTask.visibility = View.VISIBLE
                    } else {
                        binding.textViewNoRecurringTask.visibility = View.GONE
                    }
                    todoRecurringTaskListAdapter.notifyDataSetChanged()
                }

                override fun onCancelled(error: DatabaseError) {
                    // Errors are only logged, and the list keeps whatever it last held.
                    hideProgress()
                    Log.i("res", "firebase error: ${error.message}")
                }
            })
        }
    }

    private fun setRecyclerView() {
        todoRecurringTaskListAdapter =
            TodoRecurringTaskListAdapter(recurringTodoList, object : OnRecyclerViewItemClick {
                override fun onItemClick(name: String) {
                    // The click passes a string that is parsed as an index into recurringTodoList;
                    // a non-numeric or out-of-range value would throw here.
                    val todo = recurringTodoList[name.toInt()]
                    val bottomSheetTodoRecurringTask = BottomSheetTodoRecurringTask.getBottomSheetTodoRecurringTask(1, todo) {
                    }
                    // Shown through childFragmentManager, so its lifetime is tied to this sheet.
                    bottomSheetTodoRecurringTask!!.show(childFragmentManager, "BottomSheetTodoRecurringTask")
                }
            })
        binding.recyclerViewTodoRecurringTaskList.adapter = todoRecurringTaskListAdapter
    }

    private fun setListener() {
        binding.imageViewBackTodoRecurringTaskList.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back icon closes the sheet, and clicks from any other view are ignored.
            R.id.imageViewBackTodoRecurringTaskList -> dismiss()
            else -> {
            }
        }
    }
}
