package com.app.productive.dialogfragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.app.productive.R
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetAddTodoBinding
import com.app.productive.model.Todo
import com.app.productive.model.TodoGroup
import com.app.productive.model.TodoInsert
import com.app.productive.util.AppOpenManager
import com.app.productive.util.AppPreference
import com.app.productive.util.AppViewModel
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class BottomSheetAddTodo : BaseBottomSheetDialogFragment(true , false) , View.OnClickListener {
    /**
     * Runs after a successful save, just before dismiss. Only the factories set it, and
     * onViewCreated checks whether it is initialized.
     */
    private lateinit var myCallback : () -> Unit
    /**
     * Set only in edit mode, so only code behind a mode check other than 0 may read it.
     */
    private lateinit var todo : Todo
    private var orderId : Long = 0L
    /**
     * 0 means add and 1 means edit. It picks the ad check, how the form is filled, the button
     * label and whether insertTodo or updateTodo runs.
     */
    private var mode = 0
    private lateinit var todoGroup: TodoGroup

    lateinit var binding : BottomsheetAddTodoBinding

    lateinit var appPreference : AppPreference

    lateinit var appViewModel : AppViewModel
    lateinit var remoteConfig : FirebaseRemoteConfig

    /**
     * Holds the same groups as groupList. dialogSelectGroup lists these, while groupList serves
     * the empty check and the next group order id.
     */
    var mGroupList = arrayListOf<TodoGroup>()
    var groupList = arrayListOf<TodoGroup>()

    var date: CalendarDay = CalendarDay.today()
    /**
     * "#00000000" is the value meaning no colour: the icon gets the grey tint and is left
     * unselected.
     */
    var color: String = "#00000000"

    /**
     * A null value means no reminder is chosen. It is non-null whenever the alarm icon is
     * selected, and updateTodo's !! relies on that.
     */
    private var notificationCal : Calendar? = null

    companion object {
        /**
         * Only the most recent sheet is kept; each factory call replaces it.
         */
        private var bottomSheetAddTodo: BottomSheetAddTodo? = null

        fun getBottomSheetAddTodo(mOrderid : Long , mTodoGroup: TodoGroup ,mCallback: () -> Unit): BottomSheetAddTodo? {
            bottomSheetAddTodo = BottomSheetAddTodo()
            bottomSheetAddTodo?.myCallback = mCallback
            bottomSheetAddTodo?.todoGroup = mTodoGroup
            bottomSheetAddTodo?.orderId = mOrderid
            return bottomSheetAddTodo
        }

        /**
         * Edit mode leaves orderId at 0, because updateTodo does not write any order fields.
         */
        fun getBottomSheetEditTodo(todo : Todo , mTodoGroup: TodoGroup ,mCallback: () -> Unit): BottomSheetAddTodo? {
            bottomSheetAddTodo = BottomSheetAddTodo()
            bottomSheetAddTodo?.myCallback = mCallback
            bottomSheetAddTodo?.mode = 1
            bottomSheetAddTodo?.todo = todo
            bottomSheetAddTodo?.todoGroup = mTodoGroup
            return bottomSheetAddTodo
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.styleBottomSheetBgDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetAddTodoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated sheet has no callback or group to work with, so it is closed.
        if (!::myCallback.isInitialized) {
            dismiss()
            return
        }
        appPreference = AppPreference.getInstance(requireContext())!!
        // Calling create on the factory directly builds a new AppViewModel for this sheet rather
        // than taking one from a ViewModelStore.
        appViewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(AppViewModel::class.java)

        remoteConfig = FirebaseRemoteConfig.getInstance()

        // The observer is attached first, so the result of the getTodoGroupList call made in
        // initData is caught.
        setObserver()
        initData()
        setListener()
    }

    private fun setObserver() {
        // Observes with the sheet's view as owner, so the observer goes with the sheet. Both lists
        // are refilled from scratch each time so repeated emissions never stack duplicates.
        appViewModel.todoGroupListData.observe(viewLifecycleOwner){
            Log.i("res addTodo","observer todoGroupListData: ${it.size}")
            hideProgress()
            groupList.clear()
            mGroupList.clear()
            groupList.addAll(it)
            mGroupList.addAll(groupList)
        }
    }

    private fun initData() {
        if(mode == 0){
            val appOpenManager = AppOpenManager.getAppOpenManager(requireActivity().application)
            // An app-open ad is tried only in add mode, and only when this remote config value
            // equals 1.
            val adsOn = remoteConfig.getLong("ph_8958")
            Log.i("res","adsOn addTodo $adsOn")
            if(adsOn == 1L){
                appOpenManager.showAdIfAvailable()
            }
        }

        val context: Context = requireContext()

        // Offline, the groups are not fetched. groupList then stays empty, so the new-group option
        // in dialogSelectGroup shows the no-internet dialog as well.
        if(Utils.isInternetAvailable(context)){
            showProgress()
            appViewModel.getTodoGroupList()
        }else{
            Utils.dialogNoInternet(requireContext())
        }

        binding.buttonSelectGroupAddTodo.text = todoGroup.groupname

        if (mode == 0) {
            // add Todo
            color = todoGroup.groupcolor
            setDate()
            if(color == "#00000000"){
                binding.imageViewColorAddTodo.isSelected = false
                binding.imageViewColorAddTodo.imageTintList = ContextCompat.getColorStateList(requireContext() , R.color.color_grey_1)
            }else{
                binding.imageViewColorAddTodo.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
                binding.imageViewColorAddTodo.isSelected = true
            }
        } else {
            // edit task
            binding.buttonAddTaskAddTodo.setText(R.string.save_task)
            binding.editTextAddTodo.setText(todo.todotask)
            // A display date of 0 is treated as no date and falls back to today.
            if(todo.tododisplaydate == 0L){
                date = CalendarDay.today()
                setDate()
            }else{
                date = Utils.getCalenderDayFromMillis(todo.tododisplaydate)
                setDate()
            }
            binding.imageViewPinAddTodo.isSelected = todo.todopin
            // The reminder calendar is restored only when notify is on; otherwise it stays null
            // and the alarm icon keeps its layout state.
            if(todo.todonotify){
                binding.imageViewAlarmAddTodo.isSelected = todo.todonotify
                notificationCal = Calendar.getInstance()
                notificationCal?.timeInMillis = todo.todonotifytime
            }
            todo.todorecurring
            if(todo.todocolor != "#00000000"){
                color = todo.todocolor
                binding.imageViewColorAddTodo.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
                binding.imageViewColorAddTodo.isSelected = true
            }
        }

    }

    fun dialogSelectGroup() {
        val list = arrayListOf<String?>("+Add a new Group")
        val list1 = arrayListOf<TodoGroup>(TodoGroup())

        for(todoGroup1 in mGroupList){
            if(todoGroup1.groupid != todoGroup.groupid){
                list.add(todoGroup1.groupname)
                list1.add(todoGroup1)
            }
        }

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.select_group))
        builder.setItems(list.toTypedArray()) { dialog, position ->
            if (position == 0) {
//                add new group click
                if (groupList.isEmpty()) {
                    Utils.dialogNoInternet(requireContext())
                } else {
                    // The new group's order id is the last listed group's grouporderid plus 1.
                    // When that sheet calls back, the selection dialog opens again.
                    val dialog1 = BottomSheetAddTodoGroup.getBottomAddTodoGroup(groupList.last().grouporderid + 1) {
                        dialogSelectGroup()
                    }
                    dialog1!!.show(childFragmentManager, "BottomSheetAddTodoGroup")
                }
            }else {
                val group = list1[position]
                todoGroup = group
                binding.buttonSelectGroupAddTodo.text = todoGroup.groupname
            }
        }
        builder.create().show()
    }

    private fun setDate() {

        // Tomorrow is worked out here the same way as in the tomorrow click handler, so a date
        // picked by that button matches and gets highlighted.
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, 1)

        val simpleDateFormat = SimpleDateFormat("dd MMM yyyy" , Locale.ENGLISH)
        // Shows the date in the "dd MMM yyyy" pattern with English month names.
        binding.textViewDateAddTodo.setText(simpleDateFormat.format(Utils.getMillisOfCalenderDay(date)))

        if(date == CalendarDay.today()){
            binding.imageViewCalenderAddTodo.isSelected = false
            binding.textViewTodayAddTodo.isSelected = true
            binding.textViewTomorrowAddTodo.isSelected = false
        }else if (date == CalendarDay.from(cal.get(Calendar.YEAR) , cal.get(Calendar.MONTH) + 1 , cal.get(Calendar.DAY_OF_MONTH))){
            binding.imageViewCalenderAddTodo.isSelected = false
            binding.textViewTodayAddTodo.isSelected = false
            binding.textViewTomorrowAddTodo.isSelected = true
        }else{
            // Any date other than today or tomorrow highlights the calendar icon instead.
            binding.imageViewCalenderAddTodo.isSelected = true
            binding.textViewTodayAddTodo.isSelected = false
            binding.textViewTomorrowAddTodo.isSelected = false
        }
    }

    private fun dialogPinTip() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.tip))
        builder.setMessage(getString(R.string.if_you_set_a_pin_task_will_be_fixed))
        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->

        }
        // Writing 0 stops the tip. The pin click reads this key with a default of 1, so the tip
        // shows until then.
        builder.setNegativeButton(getString(R.string.dont_show_again)) { _, _ ->
            appPreference.writeInt("SharedPreference Todo Show Pin Tip", 0)
        }
        builder.show()
    }

    private fun generateTodoListInsertModel(callbackTodoListInsertCallback: (TodoInsert) -> Unit) {
        val todoListInsertModel = TodoInsert()
        todoListInsertModel.todoid = UUID.randomUUID().toString().uppercase()
        todoListInsertModel.todogroupid = todoGroup.groupid
        todoListInsertModel.todonumber = orderId
        todoListInsertModel.todoorderid = orderId
        todoListInsertModel.todotask = binding.editTextAddTodo.text.toString()
        todoListInsertModel.tododisplaydate = Utils.getMillisOfCalenderDay(date) / 1000
        todoListInsertModel.todocolor = color
        todoListInsertModel.todopin = binding.imageViewPinAddTodo.isSelected
        todoListInsertModel.todonotify = binding.imageViewAlarmAddTodo.isSelected
        notificationCal?.let { todoListInsertModel.todonotifytime = it.timeInMillis / 1000 }
        todoListInsertModel.todotimestamp = System.currentTimeMillis() / 1000

        callbackTodoListInsertCallback(todoListInsertModel)
    }

    private fun insertTodo() {
        val databaseReference =
            Firebase.database.getReference("TodoList")
        val currentUser = Firebase.auth.currentUser
        // The !! throws when no user is signed in.
        val todoReference = databaseReference.child(currentUser?.uid!!)

        showProgress()

        generateTodoListInsertModel {
            // The Gson round trip makes a separate object, so scaling its times back to
            // milliseconds leaves it, which is written in seconds, unchanged. Example: 90 s
            // becomes 90000 ms here, while the database still gets 90.
            val todoListInsertModel = Gson().fromJson(Gson().toJson(it) , TodoInsert::class.java)
            todoListInsertModel.tododisplaydate = todoListInsertModel.tododisplaydate * 1000
            todoListInsertModel.todonotifytime = todoListInsertModel.todonotifytime * 1000
            todoListInsertModel.todotimestamp = todoListInsertModel.todotimestamp * 1000

            // Runs before the database write and does not depend on its result.
            ReminderUtils.getRemindUtils().setTodoNotify(requireContext(),todoListInsertModel)

            // On failure, progress is hidden and the sheet stays open with its inputs, so saving
            // can be tried again.
            todoReference.child(it.todoid).setValue(it).addOnCompleteListener { task->
                if (task.isSuccessful) {
                    hideProgress()
                    Log.i("res", "insert todoList success")
                    myCallback.invoke()
                    dismiss()
                } else {
                    hideProgress()
                    Log.i("res", "insert todoList failure")
                }
            }
        }

    }

    private fun updateTodo() {
        val databaseReference =
            Firebase.database.getReference("TodoList")
        val currentUser = Firebase.auth.currentUser
        val todoReference = databaseReference.child(currentUser?.uid!!)

        showProgress()

        todo.todotask = binding.editTextAddTodo.text.toString()
        todo.tododisplaydate = Utils.getMillisOfCalenderDay(date) / 1000
        todo.todopin = binding.imageViewPinAddTodo.isSelected
        todo.todonotify = binding.imageViewAlarmAddTodo.isSelected
        if(binding.imageViewAlarmAddTodo.isSelected){
            todo.todonotifytime = notificationCal!!.timeInMillis / 1000
        }else{
            todo.todonotifytime = 0L
        }
        todo.todocolor = color
        todo.todogroupid = todoGroup.groupid
        todo.todotimestamp = System.currentTimeMillis() / 1000

        // As in insertTodo, a millisecond copy goes to ReminderUtils while the database gets
        // seconds.
        val todoInsert = Gson().fromJson(Gson().toJson(todo) , TodoInsert::class.java)
        todoInsert.tododisplaydate = todoInsert.tododisplaydate * 1000
        todoInsert.todonotifytime = todoInsert.todonotifytime * 1000
        todoInsert.todotimestamp = todoInsert.todotimestamp * 1000

        ReminderUtils.getRemindUtils().setTodoNotify(requireContext(),todoInsert)


        val map: MutableMap<String, Any?> = HashMap()
        map["todotask"] = todo.todotask
        map["tododisplaydate"] = todo.tododisplaydate
        map["todopin"] = todo.todopin
        map["todonotify"] = todo.todonotify
        map["todonotifytime"] = todo.todonotifytime
        map["todocolor"] = todo.todocolor
        map["todogroupid"] = todo.todogroupid
        map["todotimestamp"] = todo.todotimestamp

        // On success, the callback runs before dismiss; on failure, the sheet stays open.
        todoReference.child(todo.todoid).updateChildren(map).addOnCompleteListener { task->
            if (task.isSuccessful) {
                hideProgress()
                myCallback.invoke()
                dismiss()
                Log.i("res", "update Todo success")
            } else {
                hideProgress()
                Log.i("res", "update Todo failure")
            }
        }

    }

    private fun setListener() {
        binding.imageViewBackAddTodo.setOnClickListener(this)
        binding.imageViewCalenderAddTodo.setOnClickListener(this)
        binding.textViewTodayAddTodo.setOnClickListener(this)
        binding.textViewTomorrowAddTodo.setOnClickListener(this)
        binding.imageViewPinAddTodo.setOnClickListener(this)
        binding.imageViewAlarmAddTodo.setOnClickListener(this)
        binding.imageViewColorAddTodo.setOnClickListener(this)
        binding.buttonSelectGroupAddTodo.setOnClickListener(this)
        binding.buttonAddTaskAddTodo.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        // Clicks are dispatched by view id; an id not listed here does nothing.
        when(p0?.id){
            R.id.imageViewBackAddTodo ->{
                dismiss()
            }
            R.id.imageViewCalenderAddTodo ->{
                // The date dialog opens on the current date, and its result is rendered through
                // setDate.
                val dialog = DialogDateSelect.getDialogDateSelect(date){
                    date = it
                    setDate()
                }
                dialog!!.show(childFragmentManager , "DialogDateSelect")
            }
            R.id.textViewTodayAddTodo ->{
                date = CalendarDay.today()
                setDate()
            }
            R.id.textViewTomorrowAddTodo ->{
                val cal = Calendar.getInstance()
                cal.add(Calendar.DAY_OF_MONTH , 1)
                date = CalendarDay.from(cal.get(Calendar.YEAR) , cal.get(Calendar.MONTH) + 1 , cal.get(Calendar.DAY_OF_MONTH))
                setDate()
            }
            R.id.imageViewPinAddTodo ->{
                // Turning the pin on may show the tip first. Turning it off never does.
                if(binding.imageViewPinAddTodo.isSelected){
                    binding.imageViewPinAddTodo.isSelected = false
                }else{
                    if(appPreference.readInt("SharedPreference Todo Show Pin Tip" , 1) == 1){
                        dialogPinTip()
                    }
                    binding.imageViewPinAddTodo.isSelected = true
                }
            }
            R.id.imageViewAlarmAddTodo ->{
                // The first open defaults to one minute from now. Later opens reuse the chosen
                // time until the dialog clears it to null, and the next open then resets it.
                if(notificationCal == null){
                    notificationCal = Calendar.getInstance()
                    notificationCal?.add(Calendar.MINUTE , 1)
                }
                val dialog = DialogTodoNotificationSetting.getDialogTodoNotificationSetting(notificationCal!!){cal , set ->
                    if(set){
                        notificationCal = cal
                        binding.imageViewAlarmAddTodo.isSelected = true
                    }else{
                        notificationCal = null
                        binding.imageViewAlarmAddTodo.isSelected = false
                    }
                }
                dialog!!.show(childFragmentManager , "DialogTodoNotificationSetting")
            }

            R.id.imageViewColorAddTodo ->{
                // The same sentinel check as in initData decides between the grey tint and the
                // picked colour.
                val dialog = DialogTodoColor.getDialogTodoColor(color){
                    color = it
                    if(color == "#00000000"){
                        binding.imageViewColorAddTodo.isSelected = false
                        binding.imageViewColorAddTodo.imageTintList = ContextCompat.getColorStateList(requireContext() , R.color.color_grey_1)
                    }else{
                        binding.imageViewColorAddTodo.imageTintList = ColorStateList.valueOf(Color.parseColor(it))
                        binding.imageViewColorAddTodo.isSelected = true
                    }
                }
                dialog!!.show(childFragmentManager, "DialogTodoColor")
            }
            R.id.buttonSelectGroupAddTodo ->{
                dialogSelectGroup()
            }
            R.id.buttonAddTaskAddTodo ->{
                if(Utils.isInternetAvailable(requireContext())){
                    // Only an empty field is rejected; text made only of spaces passes this check.
                    if(binding.editTextAddTodo.text!!.isEmpty()){
                        binding.buttonAddTaskAddTodo.showSnakbar(getString(R.string.enter_new_task))
                    }else{
                        if(mode == 0){
                            insertTodo()
                        }else{
                            updateTodo()
                        }
                    }
                }else{
                    Utils.dialogNoInternet(requireContext())
                }
            }
        }
    }
}
