package com.app.productive.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.app.productive.R
import com.app.productive.adapter.TodoColorAdapter
import com.app.productive.adapter.TodoGroupHomeAdapter
import com.app.productive.adapter.TodoListHomeAdapter
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentTodoBinding
import com.app.productive.dialogfragment.BottomSheetAddTodo
import com.app.productive.dialogfragment.BottomSheetAddTodoGroup
import com.app.productive.dialogfragment.BottomSheetTodoGroup
import com.app.productive.dialogfragment.BottomSheetTodoGroupMGT
import com.app.productive.dialogfragment.BottomSheetTodoRecurringTask
import com.app.productive.dialogfragment.BottomSheetTodoRecurringTaskList
import com.app.productive.dialogfragment.BottomSheetTodoSort
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.interfaces.OnRecyclerViewTodoListHomeItemClick
import com.app.productive.model.Todo
import com.app.productive.model.TodoCompleteData
import com.app.productive.model.TodoGroup
import com.app.productive.util.AppPreference
import com.app.productive.util.AppViewModel
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

/**
 * Acts as the click listener for the toolbar and search controls, so one onClick handles every
 * button by checking its view id.
 */
class TodoFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView. Every method that touches a view relies on onCreateView having run
     * first.
     */
    lateinit var binding: FragmentTodoBinding
    lateinit var appPreference: AppPreference
    lateinit var appViewModel: AppViewModel
    lateinit var todoListHomeAdapter: TodoListHomeAdapter
    /**
     * A second instance of the home adapter class, bound to searchTodoList instead of the day's
     * list, and built with two extra arguments.
     */
    lateinit var todoListSearchAdapter: TodoListHomeAdapter
    lateinit var todoGroupHomeAdapter: TodoGroupHomeAdapter
    lateinit var todoColorSearchAdapter: TodoColorAdapter
    /**
     * Set to true whenever a connectivity check fails. On a later successful check, most handlers
     * call getTodoGroupList and reset the flag. The date listener, dialogOptionTodo and the add
     * button then skip the requested action for that tap.
     */
    var isInternetOf = false

    var auth: FirebaseAuth = Firebase.auth
    /**
     * The groups exactly as the view model delivered them, without the tab entries. Its last
     * element's grouporderid plus one becomes the order id of a newly added group.
     */
    var mGroupList: ArrayList<TodoGroup> = ArrayList()
    /**
     * The backing list of the group tab adapter. It holds "All" (id "1") at index 0 when enabled,
     * then the real groups, then "Done" (id "2") when enabled, and always "Plus" (id "3") last.
     */
    var groupList: ArrayList<TodoGroup> = ArrayList()
    var todoList: ArrayList<Todo> = ArrayList()
    var tempTodoList: ArrayList<Todo> = ArrayList()
    /**
     * The list shown by the home adapter. The adapter holds this same object, so it must be
     * cleared and refilled rather than replaced.
     */
    var currentTodoList: ArrayList<Todo> = ArrayList()
    /**
     * The backing list of the search adapter. updateSearchList clears and refills it.
     */
    var searchTodoList: ArrayList<Todo> = ArrayList()
    /**
     * The colour picked in the colour adapter. It only filters results while
     * imageViewAllOfColorTagSelect is selected.
     */
    var selectedColor = ""
    var first = true
    /**
     * Makes sure the swipe tour on the first row starts at most once per fragment instance, even
     * though setCurrentTodoList runs many times.
     */
    var spotStart = false

    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * The day whose tasks are listed. setCalendar sets it to today when it is null. The many `!!`
     * uses on it depend on setCalendar running at the start of initData.
     */
    var mSelectedDay: CalendarDay? = null

    /**
     * Inflates the binding without a parent. Later methods read the lateinit binding field, so
     * this must run before any of them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.i("res","todo OCV")
        binding = FragmentTodoBinding.inflate(inflater)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        Log.i("res","todo Start")
    }

    override fun onResume() {
        super.onResume()
        Log.i("res","todo Resume")
    }

    override fun onPause() {
        super.onPause()
        Log.i("res","todo Pause")
    }

    override fun onStop() {
        super.onStop()
        Log.i("res","todo Stop")
    }

    /**
     * Order matters here: the preference and view model must exist before setObserver and initData
     * use them. The observers are registered before initData sends the first getTodoGroupList
     * request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("res","todo OVC")
        appPreference = AppPreference.getInstance(requireContext())!!
        // The factory's create method builds a new AppViewModel on each call, so each view
        // creation gets its own instance and its own LiveData.
        appViewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(
            AppViewModel::class.java
        )

        binding.imageViewCreateFirstTodo.visibility = View.GONE

        remoteConfig = FirebaseRemoteConfig.getInstance()

        setObserver()
        initData()
        setListener()

    }

    /**
     * Also passed as the callback of the group management sheet. There it rebuilds the calendar
     * listener and all adapters, re-reads display preferences and reloads the groups.
     */
    fun initData() {
        // Preference value 1 (the default) shows the group tabs and 0 hides them. The same key
        // later decides counting and row filtering.
        if (appPreference.readInt("SharedPreference Todo Show Groups", 1) == 1) {
            binding.groupTodoHomeGroupName.visibility = View.VISIBLE
        } else {
            binding.groupTodoHomeGroupName.visibility = View.GONE
        }

        setCalendar()        //call func before todo adapter set

        // mSelectedDay is non-null here because setCalendar has just assigned it. The label reads
        // "today", or for other days a pattern such as day 5 of month 3 shown as "05 Mar" followed
        // by the year.
        mSelectedDay?.run {
            if (this == CalendarDay.today()) {
                binding.textViewTodoSelectedDate.setText(R.string.today)
            } else {
                val localTime = Calendar.getInstance(Locale.ENGLISH)
                localTime.set(Calendar.DAY_OF_MONTH, mSelectedDay!!.day)
                // The code treats CalendarDay.month as 1-based and Calendar.MONTH as 0-based, so
                // month 3 becomes index 2, which is March.
                localTime.set(Calendar.MONTH, mSelectedDay!!.month - 1)
                localTime.set(Calendar.YEAR, mSelectedDay!!.year)

                binding.textViewTodoSelectedDate.text =
                    SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(localTime.time)
            }

        }


        // All four adapters are created before any list emission is handled, because
        // setCurrentTodoList and updateSearchList use the lateinit adapters and call notify on
        // them.
        setTodoRecyclerView()
        setGroupRecyclerView()
        setTodoSearchRecyclerView()
        setTodoColorSearchRecyclerView()

        if (Utils.isInternetAvailable(requireContext())) {
            showProgress(first)

            //observer
            appViewModel.getTodoGroupList()
        } else {
            Utils.dialogNoInternet(requireContext())
            isInternetOf = true
        }

        // Value 0 means the group-icon tour has not been dismissed yet. The guide listener writes
        // 1, so the tour shows until the user dismisses it once.
        if (appPreference.readInt("SharedPreference Todo SpotView Pending", 0) == 0) {
            setSpotView()
        }

    }

    /**
     * Points a one-time guide at the group icon. It closes on a touch anywhere and records
     * completion in preferences when closed.
     */
    private fun setSpotView() {
        GuideView.Builder(requireContext()).apply {
            setContentText("Click here to create new todo group.")
            setTargetView(binding.imageViewTodoGroup)
            setPointerType(PointerType.circle)
            setContentTextSize(14)
            setTitleTextSize(15)
            setDismissType(DismissType.anywhere)
            setGuideListener {
                appPreference.writeInt("SharedPreference Todo SpotView Pending", 1)
            }
        }.build().show()
    }

    private fun setObserver() {
        // Observing with the view as lifecycle owner means the observers are removed when the
        // view is destroyed, so each call to onViewCreated leaves only one active observer.
        appViewModel.getTodoGroupListData().observe(viewLifecycleOwner) { list ->
            Log.i("res home", "observer todoGroupListData: ${list.size}")
            // Hides the progress indicator shown before the group request.
            hideProgress()

            // Refilled in place because the tab adapter holds groupList. mGroupList keeps only the
            // real groups, before the tab entries are added.
            groupList.clear()
            mGroupList.clear()
            groupList.addAll(list)
            mGroupList.addAll(groupList)

            // Preference 1 (the default) adds an "All" tab at index 0 with id "1".
            // setCurrentTodoList recognises that id.
            if (appPreference.readInt("SharedPreference Todo Group All Enable", 1) == 1) {
                val defaultGroup = TodoGroup()
                defaultGroup.groupid = "1"
                defaultGroup.groupname = "All"
                groupList.add(0, defaultGroup)
            }

            // Preference 1 adds a "Done" tab with id "2" after the real groups. It is added before
            // "Plus", so it ends up at size minus 2.
            if (appPreference.readInt("SharedPreference Todo Group Done Enable", 1) == 1) {
                val defaultGroup2 = TodoGroup()
                defaultGroup2.groupid = "2"
                defaultGroup2.groupname = "Done"
                groupList.add(groupList.size, defaultGroup2)
            }

            // Each group emission resets the selection to index 0. That is "All" when enabled,
            // otherwise the first real group, or "Done" when no real groups exist.
            groupList[0].groupselected = true

            val defaultGroup3 = TodoGroup()
            defaultGroup3.groupid = "3"
            defaultGroup3.groupname = "Plus"
            // "Plus" is always appended last. The tab click handler treats the last index as the
            // add-group action. With 3 real groups and both tabs enabled the list is [All, g1, g2,
            // g3, Done, Plus]: size 6, Done at 4, Plus at 5.
            groupList.add(groupList.size, defaultGroup3)

            //for get todo list
            showProgress(first)
            appViewModel.getTodoList()
        }



        appViewModel.getTodoListData().observe(viewLifecycleOwner) { list ->
            Log.i("res home", "observer todoListData: ${list.size}")
            hideProgress()

            if (list.isNullOrEmpty()) {
                if (binding.groupTodoHome.visibility == View.VISIBLE) {
                    binding.imageViewCreateFirstTodo.visibility = View.VISIBLE
                }
            } else {
                binding.imageViewCreateFirstTodo.visibility = View.GONE
            }

            if (first) {
                first = false
            }

            // Both lists are cleared in place. currentTodoList is refilled by setCurrentTodoList
            // below.
            todoList.clear()
            currentTodoList.clear()

            //default todo count 0 set before recyclerview
            groupList.forEach { group ->
                group.todocount = 0
            }

            todoList.addAll(list)

            // first throws NoSuchElementException when no group is selected. The group observer
            // always marks index 0, which meets this precondition.
            val selectedGroup = groupList.first { it.groupselected }
            setCurrentTodoList(selectedGroup)
        }
    }

    /**
     * "Yes" starts the in-app review. "Cancel" does nothing and leaves the review preference at 0,
     * so the dialog can be offered again after a later add.
     */
    private fun dialogReview() {
        AlertDialog.Builder(requireContext()).setMessage(getString(R.string.review_message))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                reviewInApp()
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->

            }.show()
    }

    /**
     * Uses the two-step Play Core flow: requestReviewFlow returns a ReviewInfo, which
     * launchReviewFlow then uses. The preference is set to 1 only when the launch task succeeds,
     * and that success does not tell whether the user actually left a review.
     */
    private fun reviewInApp() {
        val manager = ReviewManagerFactory.create(requireContext())
        manager.requestReviewFlow()
            .addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo: ReviewInfo = request.result
                    Log.i("res", "inAppReview success")

                    val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                    flow.addOnSuccessListener {
                        Log.i("res", "review show success")
                        appPreference.writeInt("SharedPreference Review Pending", 1)
                    }.addOnFailureListener { e ->
                        Log.i("res", "review show failed ${e.localizedMessage}")
                    }
                } else {
                    Log.i("res", "inAppReview fail ${request.exception?.message}")
                }
            }
    }

    /**
     * Runs before the adapters are built and gives mSelectedDay today's value on the first call. A
     * later initData keeps the current day and re-registers the date listener.
     */
    private fun setCalendar() {
        if (mSelectedDay == null) mSelectedDay = CalendarDay.today()
        val calendar = binding.todoCalender
        calendar.setSelectedDate(mSelectedDay)
        calendar.setTopbarVisible(false)
        // Three outcomes. Online with a pending reload: the groups are reloaded and the tapped
        // date is not applied. Online otherwise: the day, the label and today's decoration are
        // updated and the rows rebuilt. Offline: a dialog is shown and the reload flag is set.
        calendar.setOnDateChangedListener { widget, date, selected ->
            if (Utils.isInternetAvailable(requireContext())) {
                if (isInternetOf) {
                    showProgress()
                    appViewModel.getTodoGroupList()
                    isInternetOf = false
                } else {
                    mSelectedDay = date

                    if (CalendarDay.today() == date) {
                        binding.textViewTodoSelectedDate.setText(R.string.today)
                        // Both decorators mark only today's cell. The "selected" drawable is added
                        // when today is chosen, and the plain one when another day is chosen.
                        calendar.addDecorator(ToDaySelectedDecorator())
                    } else {
                        calendar.addDecorator(ToDayDecorator())
                        val localTime = Calendar.getInstance(Locale.ENGLISH)
                        localTime.set(Calendar.DAY_OF_MONTH, date.day)
                        localTime.set(Calendar.MONTH, date.month - 1)
                        localTime.set(Calendar.YEAR, date.year)

                        binding.textViewTodoSelectedDate.text =
                            SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(localTime.time)
                    }

                    // Rebuilds the rows for the group already selected, so changing the day keeps
                    // the current group tab.
                    val selectedGroup = groupList.first { it.groupselected }
                    setCurrentTodoList(selectedGroup)
                }

            } else {
                Utils.dialogNoInternet(requireContext())
                isInternetOf = true
            }
        }
    }

    /**
     * Sorts tempTodoList in place using the stored criterion, "by Modified" by default. Descending
     * order sorts ascending first and then reverses. Any other stored criterion leaves the order
     * unchanged.
     */
    private fun sortTodoList() {
        val sortOn = appPreference.readString("SharedPreference Todo Sort Criteria", "by Modified")
        if (sortOn == "by Modified") {
            tempTodoList.sortWith(Comparator { todo, todo1 -> todo.todotimestamp.compareTo(todo1.todotimestamp) })

            val sortOrder = appPreference.readString("SharedPreference Todo Sort Order", "Ascending Order")
            if (sortOrder == "Descending Order") {
                tempTodoList.reverse()
            }
        } else if (sortOn == "by Alphabetical Order") {
            // The true argument makes the comparison case-insensitive. "beta", "Alpha", "gamma"
            // sorts to Alpha, beta, gamma, and descending reverses that to gamma, beta, Alpha.
            tempTodoList.sortWith(Comparator { todo, todo1 -> todo.todotask.compareTo(todo1.todotask, true) })

            val sortOrder = appPreference.readString("SharedPreference Todo Sort Order", "Ascending Order")
            if (sortOrder == "Descending Order") {
                tempTodoList.reverse()
            }
        }
    }

    private fun setCurrentTodoList(todoGroup: TodoGroup) {
        tempTodoList.clear()
        todoList.forEach { todo ->
            if (todo.todoCompleteData != null) {
                if (todo.todoCompleteData!!.any { it.todoCompleteDate == Utils.getCalenderDayToStringDate(mSelectedDay!!) }) {
                    todo.todocomplete =
                        todo.todoCompleteData!!.first { it.todoCompleteDate == Utils.getCalenderDayToStringDate(mSelectedDay!!) }.todoComplete!!
                } else {
                    todo.todocomplete = false
                }
            } else {
                todo.todocomplete = false
            }
            if (mSelectedDay == Utils.getCalenderDayFromMillis(todo.tododisplaydate)) {
                tempTodoList.add(todo)
            } else if (Utils.isHabitCreatedBefore(
                    todo.tododisplaydate,
                    mSelectedDay!!
                ) && todo.todorecurring
            ) {
                when (todo.todorecurringpattern) {
                    //check for remind me once
                    "Remind Me Once" -> {
                        if (Utils.getCalenderDayFromMillis(todo.todorecurringnumberofday!!.toLong()) == mSelectedDay) {
                            tempTodoList.add(todo)
                        }
                    }

                    //check week day
                    "Daily" -> {
                        val localTimeOfTodayDay = Calendar.getInstance()
                        localTimeOfTodayDay.timeInMillis =
                            Utils.getMillisOfCalenderDay(mSelectedDay!!)

                        // The field is searched with contains for the selected day's DAY_OF_WEEK
                        // number, which runs from 1 for Sunday to 7 for Saturday. A field
                        // containing "2" and "4" matches Mondays and Wednesdays. Single digits
                        // cannot collide as substrings.
                        if (todo.todorecurringnumberofday!!.contains(
                                localTimeOfTodayDay.get(
                                    Calendar.DAY_OF_WEEK
                                ).toString()
                            )
                        ) {
                            tempTodoList.add(todo)
                        }
                    }

                    //check month
                    "Monthly" -> {
                        // The field holds "$"-separated millisecond timestamps. Only the day of
                        // the month is compared, so a stored date on the 15th matches the 15th of
                        // every month.
                        val dateList = ArrayList<CalendarDay>()
                        todo.todorecurringnumberofday!!.split("$").forEach { day ->
                            dateList.add(Utils.getCalenderDayFromMillis(day.toLong()))
                        }
                        dateList.forEach { day ->
                            if (day.day == mSelectedDay!!.day) {
                                tempTodoList.add(todo)
                            }
                        }
                    }
                }
            }
        }
        //calculate task count
        groupList.forEach { group ->
            group.todocount = 0
        }
        tempTodoList.forEach { todo ->
            if (groupList.any { it.groupid == todo.todogroupid }) {
                groupList.first { it.groupid == todo.todogroupid }.todocount += 1
            }
        }
        if (appPreference.readInt("SharedPreference Todo Show Groups", 1) == 1) {
            if (appPreference.readInt("SharedPreference Todo Group All Enable", 1) == 1) {
                groupList[0].todocount = tempTodoList.size
            }
            if (appPreference.readInt("SharedPreference Todo Group Done Enable", 1) == 1) {
                groupList[groupList.size - 2].todocount =
                    tempTodoList.filter { it.todocomplete }.size
            }
        }
        updateSearchList()
        // In manual mode both adapters are told so and tempTodoList keeps the order delivered by
        // the view model. Otherwise the stored criterion sorts it.
        if (appPreference.readString(
                "SharedPreference Todo Sort Type",
                "SharedPreference Todo Automatic Sort"
            ) == "SharedPreference Todo Manual Sort"
        ) {
            todoListHomeAdapter.changeSortOption(true)
            todoListSearchAdapter.changeSortOption(true)
        } else {
            todoListHomeAdapter.changeSortOption(false)
            todoListSearchAdapter.changeSortOption(false)
            sortTodoList()
        }

        if (appPreference.readInt("SharedPreference Todo Show Groups", 1) == 0) {
            //groups hidden
            currentTodoList.clear()
            currentTodoList.addAll(tempTodoList.filter { it.todopin })
            currentTodoList.addAll(tempTodoList.filter { !it.todopin })
        } else if (todoGroup.groupid == "1") {
            //group all
            currentTodoList.clear()
            currentTodoList.addAll(tempTodoList.filter { it.todopin })
            currentTodoList.addAll(tempTodoList.filter { !it.todopin })
        } else if (todoGroup.groupid == "2") {
            //group done
            currentTodoList.clear()
            currentTodoList.addAll(tempTodoList.filter { it.todocomplete && it.todopin })
            currentTodoList.addAll(tempTodoList.filter { it.todocomplete && !it.todopin })
        } else {
            currentTodoList.clear()
            currentTodoList.addAll(tempTodoList.filter { it.todopin && it.todogroupid == todoGroup.groupid })
            currentTodoList.addAll(tempTodoList.filter { !it.todopin && it.todogroupid == todoGroup.groupid })
        }

        // Whole-list notifications, since both backing lists were rebuilt in place.
        todoListHomeAdapter.notifyDataSetChanged()
        todoGroupHomeAdapter.notifyDataSetChanged()

        if (currentTodoList.size >= 1 && appPreference.readInt("SharedPreference Todo First SpotView Pending", 0) == 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!spotStart) {
                    val holder =
                        binding.recyclerViewTodoListHome.findViewHolderForAdapterPosition(0)
                    // The day's list has no row while it is hidden (search mode); the tour waits.
                    if (holder is TodoListHomeAdapter.TodoListHomeViewHolder) {
                        // Set before the tour starts so later rebuilds do not start it again.
                        spotStart = true
                        todoListHomeAdapter.spotViewSwipeLeft(holder)
                    }
                }
            }, 500)
        }

    }


    /**
     * The tab adapter reports clicks as the position in string form, which is parsed back with
     * toInt.
     */
    private fun setGroupRecyclerView() {
        todoGroupHomeAdapter =
            TodoGroupHomeAdapter(
                appPreference.readInt("SharedPreference Todo Show Count on Group", 1) == 1,
                groupList,
                object : OnRecyclerViewItemClick {
                    override fun onItemClick(name: String) {
                        // The last index is always "Plus", which opens the add-group sheet. A
                        // pending reload is triggered, but the sheet still opens on the same tap.
                        if (name.toInt() == groupList.size - 1) {
                            if (Utils.isInternetAvailable(requireContext())) {
                                if (isInternetOf) {
                                    showProgress()
                                    appViewModel.getTodoGroupList()
                                    isInternetOf = false
                                }
                                // The new group's order id is the last real group's grouporderid
                                // plus 1, so 4 becomes 5. last throws if there are no real groups.
                                BottomSheetAddTodoGroup.getBottomAddTodoGroup(
                                    mGroupList.last().grouporderid + 1,
                                    {}
                                )!!.show(childFragmentManager, "BottomSheetAddTodoGroup")
                            } else {
                                Utils.dialogNoInternet(requireContext())
                                isInternetOf = true
                            }
                        } else {
                            // Any other tab rebuilds the rows for the group at that position. This
                            // handler does not change any groupselected flag.
                            val todoGroup = groupList[name.toInt()]
                            setCurrentTodoList(todoGroup)
                        }

                    }
                })
        binding.recyclerViewTodoHomeGroupName.adapter = todoGroupHomeAdapter
    }

    /**
     * Positions passed to these callbacks are indexes into currentTodoList. The second constructor
     * argument tells the adapter whether the first-row tour is still pending.
     */
    private fun setTodoRecyclerView() {
        todoListHomeAdapter =
            TodoListHomeAdapter(
                currentTodoList,
                appPreference.readInt("SharedPreference Todo First SpotView Pending", 0) == 0,
                object : OnRecyclerViewTodoListHomeItemClick {
                    override fun onTodoDoubleTap(pos: Int) {
                        if (Utils.isSelectedDateBefore(mSelectedDay!!)) {
                            updateTodoCompleteData(currentTodoList[pos])
                        } else {
                            showSnakbar(
                                binding.root,
                                getString(R.string.Future_task_can_not_complete)
                            )
                        }

                    }

                    override fun onTodoRecurringClick(pos: Int) {
                        if (Utils.isInternetAvailable(requireContext())) {
                            if (isInternetOf) {
                                showProgress()
                                appViewModel.getTodoGroupList()
                                isInternetOf = false
                            }
                            val recurringPatternCount =
                                if (currentTodoList[pos].todorecurring) 1 else 0
                            BottomSheetTodoRecurringTask.getBottomSheetTodoRecurringTask(
                                recurringPatternCount,
                                currentTodoList[pos],
                                {}
                            )!!.show(childFragmentManager, "BottomSheetTodoRecurringTask")
                        } else {
                            Utils.dialogNoInternet(requireContext())
                            isInternetOf = true
                        }

                    }

                    // The cast allows a null service, and the safe call then skips the copy. The
                    // snackbar is shown either way.
                    override fun onTodoCopyClick(pos: Int) {
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        clipboard?.setPrimaryClip(ClipData.newPlainText("todo", currentTodoList[pos].todotask))
                        showSnakbar(binding.recyclerViewTodoListHome, getString(R.string.copied))
                    }

                    override fun onTodoEditClick(pos: Int) {
                        if (Utils.isInternetAvailable(requireContext())) {
                            if (isInternetOf) {
                                showProgress()
                                appViewModel.getTodoGroupList()
                                isInternetOf = false
                            }

                            val todoGroup =
                                groupList.first { it.groupid == currentTodoList[pos].todogroupid }
                            BottomSheetAddTodo.getBottomSheetEditTodo(
                                currentTodoList[pos],
                                todoGroup,
                                {}
                            )!!.show(
                                childFragmentManager,
                                "BottomSheetAddTodo"
                            )

                        } else {
                            Utils.dialogNoInternet(requireContext())
                            isInternetOf = true
                        }
                    }

                    override fun onTodoDeleteClick(pos: Int) {
                        deleteTodo(currentTodoList[pos])
                    }

                    override fun onSwapItem(fromPosition: Int, toPosition: Int) {
                        val order = currentTodoList[fromPosition].todoorderid
                        currentTodoList[fromPosition].todoorderid =
                            currentTodoList[toPosition].todoorderid
                        currentTodoList[toPosition].todoorderid = order

                        currentTodoList[fromPosition].isOrderUpdatePending = true
                        currentTodoList[toPosition].isOrderUpdatePending = true
                    }

                    // Called when the drag ends. It writes every row still marked pending in one
                    // pass.
                    override fun onSwappingDone() {
                        updateTodoListOrder(currentTodoList)
                    }

                    override fun onTodoSpotComplete() {
                        appPreference.writeInt("SharedPreference Todo First SpotView Pending", 1)
                    }
                })
        // Sets the initial sort mode for the new adapter. setCurrentTodoList sets it again on each
        // rebuild.
        if (appPreference.readString(
                "SharedPreference Todo Sort Type",
                "SharedPreference Todo Automatic Sort"
            ) == "SharedPreference Todo Manual Sort"
        ) {
            todoListHomeAdapter.changeSortOption(true)
        } else {
            todoListHomeAdapter.changeSortOption(false)
        }
        binding.recyclerViewTodoListHome.adapter = todoListHomeAdapter
    }

    private fun updateTodoListOrder(todoList: ArrayList<Todo>) {
        if (Utils.isInternetAvailable(requireContext())) {
            if (isInternetOf) {
                appViewModel.getTodoGroupList()
                isInternetOf = false
            }
            val database = Firebase.database
            val todoDatabaseReference = database.getReference("TodoList")
            val uid = Firebase.auth.currentUser?.uid

            // `!!` throws when no user is signed in. Every write method below shares this
            // precondition.
            val todoChildReference = todoDatabaseReference.child(uid!!)
            todoList.forEachIndexed { index, todo ->
                if (todo.isOrderUpdatePending) {
                    // Each pending row shows progress and hides it when its own write completes,
                    // whether the write succeeded or failed.
                    showProgress()
                    val updateMap = mapOf("todoorderid" to (todo.todoorderid))
                    todoChildReference.child(todo.todoid).updateChildren(updateMap)
                        .addOnCompleteListener {
                            if (it.isSuccessful) {
                                hideProgress()
                                Log.i("res", "updateTodoListOrder $index success")
                            } else {
                                hideProgress()
                                Log.i("res", "updateTodoListOrder $index failure")
                            }
                        }
                }
                // The flag is cleared right after the request is issued, for written and skipped
                // rows alike. A failed write is not marked pending again.
                todo.isOrderUpdatePending = false
            }

        } else {
            Utils.dialogNoInternet(requireContext())
            isInternetOf = true
        }

    }

    private fun updateTodoCompleteData(todo: Todo, searchOn: Boolean = false) {
        if (Utils.isInternetAvailable(requireContext())) {
            if (isInternetOf) {
                appViewModel.getTodoGroupList()
                isInternetOf = false
            }
            val database = Firebase.database
            val todoDatabaseReference = database.getReference("TodoList")
            val uid = Firebase.auth.currentUser?.uid

            val todoChildReference = todoDatabaseReference.child(uid!!)
            showProgress()

            val todoCompleteData = TodoCompleteData()
            // The stored value is the opposite of the in-memory flag, so that flag must have been
            // computed for the same date used below.
            todoCompleteData.todoComplete = !todo.todocomplete

            if (searchOn) {
                todoCompleteData.todoCompleteDate =
                    Utils.getCalenderDayToStringDate(Utils.getCalenderDayFromMillis(todo.tododisplaydate))
            } else {
                todoCompleteData.todoCompleteDate = Utils.getCalenderDayToStringDate(mSelectedDay!!)
            }

            todoChildReference.child(todo.todoid).child("todoCompleteData")
                .child(todoCompleteData.todoCompleteDate!!).setValue(todoCompleteData)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        hideProgress()
                        Log.i("res", "update updateTodoCompleteData success")
                    } else {
                        hideProgress()
                        Log.i("res", "update updateTodoCompleteData failure")
                    }
                }
        } else {
            Utils.dialogNoInternet(requireContext())
            isInternetOf = true
        }


    }

    private fun deleteTodo(todo: Todo) {
        if (Utils.isInternetAvailable(requireContext())) {
            if (isInternetOf) {
                appViewModel.getTodoGroupList()
                isInternetOf = false
            }

            val database = Firebase.database
            val todoDatabaseReference = database.getReference("TodoList")
            val uid = Firebase.auth.currentUser?.uid

            val todoChildReference = todoDatabaseReference.child(uid!!)
            showProgress()

            todoChildReference.child(todo.todoid).removeValue().addOnCompleteListener {
                if (it.isSuccessful) {
                    ReminderUtils.remindUtils.cancelTodoAlarm(requireContext(), todo)
                    hideProgress()
                    Log.i("res", "delete todo success")
                } else {
                    hideProgress()
                    Log.i("res", "delete todo failure")
                }
            }
        } else {
            Utils.dialogNoInternet(requireContext())
            isInternetOf = true
        }

    }

    private fun updateTodoPinData(todo: Todo) {
        if (Utils.isInternetAvailable(requireContext())) {
            if (isInternetOf) {
                appViewModel.getTodoGroupList()
                isInternetOf = false
            }
            val database = Firebase.database
            val todoDatabaseReference = database.getReference("TodoList")
            val uid = Firebase.auth.currentUser?.uid

            val todoChildReference = todoDatabaseReference.child(uid!!)
            showProgress()
            val updateMap = mapOf(
                "todopin" to !todo.todopin
            )

            todoChildReference.child(todo.todoid).updateChildren(updateMap).addOnCompleteListener {
                if (it.isSuccessful) {
                    hideProgress()
                    Log.i("res", "update updateTodoPinData success")
                } else {
                    hideProgress()
                    Log.i("res", "update updateTodoPinData failure")
                }
            }

        } else {
            Utils.dialogNoInternet(requireContext())
            isInternetOf = true
        }

    }

    private fun updateTodoListGroup(todo: Todo, groupId: String) {
        if (Utils.isInternetAvailable(requireContext())) {
            if (isInternetOf) {
                appViewModel.getTodoGroupList()
                isInternetOf = false
            }
            val database = Firebase.database
            val todoDatabaseReference = database.getReference("TodoList")
            val uid = Firebase.auth.currentUser?.uid

            val todoChildReference = todoDatabaseReference.child(uid!!)
            showProgress()
            val updateMap = mapOf(
                "todogroupid" to groupId
            )

            todoChildReference.child(todo.todoid).updateChildren(updateMap).addOnCompleteListener {
                if (it.isSuccessful) {
                    hideProgress()
                    Log.i("res", "update updateTodoListGroup success")
                } else {
                    hideProgress()
                    Log.i("res", "update updateTodoListGroup failure")
                }
            }

        } else {
            Utils.dialogNoInternet(requireContext())
            isInternetOf = true
        }

    }


    private fun setTodoSearchRecyclerView() {
        todoListSearchAdapter =
            TodoListHomeAdapter(
                searchTodoList,
                false,
                object : OnRecyclerViewTodoListHomeItemClick {
                    override fun onTodoDoubleTap(pos: Int) {
                        if (Utils.isSelectedDateBefore(Utils.getCalenderDayFromMillis(searchTodoList[pos].tododisplaydate))) {
                            updateTodoCompleteData(searchTodoList[pos], true)
                        } else {
                            showSnakbar(
                                binding.root,
                                getString(R.string.Future_task_can_not_complete)
                            )
                        }

                    }

                    override fun onTodoRecurringClick(pos: Int) {
                        if (Utils.isInternetAvailable(requireContext())) {
                            if (isInternetOf) {
                                showProgress()
                                appViewModel.getTodoGroupList()
                                isInternetOf = false
                            }

                            val recurringPatternCount =
                                if (searchTodoList[pos].todorecurring) 1 else 0
                            BottomSheetTodoRecurringTask.getBottomSheetTodoRecurringTask(
                                recurringPatternCount,
                                searchTodoList[pos],
                                {}
                            )!!.show(
                                childFragmentManager,
                                "BottomSheetTodoRecurringTask"
                            )
                        } else {
                            Utils.dialogNoInternet(requireContext())
                            isInternetOf = true
                        }
                    }

                    override fun onTodoCopyClick(pos: Int) {
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        clipboard?.setPrimaryClip(ClipData.newPlainText("todo", searchTodoList[pos].todotask))
                        showSnakbar(binding.recyclerViewTodoListSearch, getString(R.string.copied))
                    }

                    override fun onTodoEditClick(pos: Int) {
                        if (Utils.isInternetAvailable(requireContext())) {
                            if (isInternetOf) {
                                showProgress()
                                appViewModel.getTodoGroupList()
                                isInternetOf = false
                            }

                            val todoGroup =
                                groupList.first { it.groupid == searchTodoList[pos].todogroupid }
                            BottomSheetAddTodo.getBottomSheetEditTodo(
                                searchTodoList[pos],
                                todoGroup,
                                {}
                            )!!.show(
                                childFragmentManager,
                                "BottomSheetAddTodo"
                            )

                        } else {
                            Utils.dialogNoInternet(requireContext())
                            isInternetOf = true
                        }


                    }


                    override fun onTodoDeleteClick(pos: Int) {
                        deleteTodo(searchTodoList[pos])
                    }

                    // Same in-memory swap as the home list. onSwappingDone then writes the pending
                    // rows of searchTodoList.
                    override fun onSwapItem(fromPosition: Int, toPosition: Int) {
                        val order = searchTodoList[fromPosition].todoorderid
                        searchTodoList[fromPosition].todoorderid =
                            searchTodoList[toPosition].todoorderid
                        searchTodoList[toPosition].todoorderid = order

                        searchTodoList[fromPosition].isOrderUpdatePending = true
                        searchTodoList[toPosition].isOrderUpdatePending = true
                    }

                    override fun onSwappingDone() {
                        updateTodoListOrder(searchTodoList)
                    }

                    // The search list never runs the swipe tour, so there is nothing to record.
                    override fun onTodoSpotComplete() {}
                },
                true,
                groupList
            )
        if (appPreference.readString("SharedPreference Todo Sort Type", "SharedPreference Todo Automatic Sort") == "SharedPreference Todo Manual Sort"){
            todoListSearchAdapter.changeSortOption(true)
        } else {
            todoListSearchAdapter.changeSortOption(false)
        }
        binding.recyclerViewTodoListSearch.adapter = todoListSearchAdapter
    }

    /**
     * Picking a colour stores it and selects imageViewAllOfColorTagSelect, whose selected state
     * means "filter by selectedColor". Results then refresh at once.
     */
    private fun setTodoColorSearchRecyclerView() {
        todoColorSearchAdapter =
            TodoColorAdapter(selectedColor, object : OnRecyclerViewItemClick {
                override fun onItemClick(name: String) {
                    selectedColor = name
                    binding.imageViewAllOfColorTagSelect.isSelected = true
                    binding.imageViewAllOfColorTagSelect.setImageResource(R.drawable.ic_outline_circle_30)
                    updateSearchList()
                }
            })
        binding.recyclerViewColorTodoSearch.adapter = todoColorSearchAdapter
    }


    /**
     * With a pending reload, this tap only reloads groups. Otherwise, with tabs shown, the group
     * sheet reports codes 1, 2 or 3 with a group id. With tabs hidden, group management opens
     * directly.
     */
    private fun dialogOptionTodo() {
        if (Utils.isInternetAvailable(requireContext())) {
            if (isInternetOf) {
                showProgress()
                appViewModel.getTodoGroupList()
                isInternetOf = false
            } else {
                if (appPreference.readInt("SharedPreference Todo Show Groups", 1) == 1) {
                    BottomSheetTodoGroup.getBottomSheetTodoGroup(groupList) { clickedItem, groupId ->
                        if (clickedItem == 1) {
                            //add group
                            if (Utils.isInternetAvailable(requireContext())) {
                                if (isInternetOf) {
                                    showProgress()
                                    appViewModel.getTodoGroupList()
                                    isInternetOf = false
                                }
                                // The new group's order id is the last real group's order plus 1,
                                // the same rule as the "Plus" tab.
                                BottomSheetAddTodoGroup.getBottomAddTodoGroup(
                                    mOrderid = mGroupList.last().grouporderid + 1,
                                    {}
                                )!!.show(childFragmentManager, "BottomSheetAddTodoGroup")

                            } else {
                                Utils.dialogNoInternet(requireContext())
                                isInternetOf = true
                            }

                        } else if (clickedItem == 2) {
                            //manage group
                            if (Utils.isInternetAvailable(requireContext())) {
                                if (isInternetOf) {
                                    showProgress()
                                    appViewModel.getTodoGroupList()
                                    isInternetOf = false
                                }
                                // When management finishes, initData reruns. That rebuilds the
                                // adapters and reloads the groups so renamed or removed groups
                                // appear.
                                BottomSheetTodoGroupMGT.getBottomTodoGroupMGT { initData() }!!
                                    .show(childFragmentManager, "BottomSheetTodoGroupMGT")
                            } else {
                                Utils.dialogNoInternet(requireContext())
                                isInternetOf = true
                            }
                        } else if (clickedItem == 3) {
                            //select group
                            var gridNameSelectedIndex = 0

                            // Marks only the group whose id matches. If none matches, no group is
                            // selected and the first call below throws.
                            groupList.forEachIndexed { index, todoGroup ->
                                if (todoGroup.groupid == groupId) {
                                    todoGroup.groupselected = true
                                    gridNameSelectedIndex = index
                                } else {
                                    todoGroup.groupselected = false
                                }
                            }
                            // Scrolls the tab row so the chosen group is visible, then rebuilds
                            // the rows and refreshes the tabs.
                            binding.recyclerViewTodoHomeGroupName.scrollToPosition(
                                gridNameSelectedIndex
                            )
                            val selectedGroup = groupList.first { it.groupselected }
                            setCurrentTodoList(selectedGroup)
                            todoGroupHomeAdapter.notifyDataSetChanged()
                        }

                    }!!.show(childFragmentManager, "BottomSheetTodoGroup")


                } else {
                    //groups hidden, open group management directly
                    if (Utils.isInternetAvailable(requireContext())) {
                        if (isInternetOf) {
                            showProgress()
                            appViewModel.getTodoGroupList()
                            isInternetOf = false
                        }
                        BottomSheetTodoGroupMGT.getBottomTodoGroupMGT { initData() }!!
                            .show(childFragmentManager, "BottomSheetTodoGroupMGT")
                    } else {
                        Utils.dialogNoInternet(requireContext())
                        isInternetOf = true
                    }
                }
            }

        } else {
            Utils.dialogNoInternet(requireContext())
            isInternetOf = true
        }


    }

    /**
     * In search mode, the selected state of imageViewTodoGroup means "hide completed". The menu
     * offers the opposite of the current state.
     */
    private fun dialogOptionSearch() {
        // The themed wrapper gives the popup the app theme whatever the fragment's context theme
        // is.
        val wrapper: Context = ContextThemeWrapper(requireContext(), R.style.AppTheme)
        val popup = PopupMenu(wrapper, binding.imageViewTodoGroup)
        if (binding.imageViewTodoGroup.isSelected) {
            popup.inflate(R.menu.todo_search_menu_show)
        } else {
            popup.inflate(R.menu.todo_search_menu_hide)
        }
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menuTodoHideTask -> {
                    binding.imageViewTodoGroup.isSelected = true
                    updateSearchList()
                }
                R.id.menuTodoShowTask -> {
                    binding.imageViewTodoGroup.isSelected = false
                    updateSearchList()
                }
            }
            true
        }
        popup.show()
    }

    /**
     * With empty text, results appear only while search mode is on (the field is selected),
     * filtered by the done and colour switches. With text, it adds a case-insensitive substring
     * match on the task, so "mil" matches "Buy milk" and "MILESTONE".
     */
    private fun updateSearchList() {
        binding.editTextTodoSearch.let { editText ->
            if (editText.text.toString().isEmpty()) {
                // With no text the clear icon is removed. The touch listener checks for blank text
                // before reading this drawable slot.
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                searchTodoList.clear()
                if (binding.editTextTodoSearch.isSelected) {
                    todoList.forEach { todo ->
                        if (todo.todoCompleteData != null) {
                            if (todo.todoCompleteData!!.any {
                                    it.todoCompleteDate == Utils.getCalenderDayToStringDate(
                                        Utils.getCalenderDayFromMillis(todo.tododisplaydate)
                                    )
                                }
                            ) {
                                todo.todocomplete =
                                    todo.todoCompleteData!!.first { it.todoCompleteDate == Utils.getCalenderDayToStringDate(
                                        Utils.getCalenderDayFromMillis(todo.tododisplaydate)
                                    ) }.todoComplete!!
                            } else {
                                todo.todocomplete = false
                            }
                        } else {
                            todo.todocomplete = false
                        }
                    }

                    if (binding.imageViewTodoGroup.isSelected) {
                        //hide done
                        if (!binding.imageViewAllOfColorTagSelect.isSelected) {
                            searchTodoList.addAll(todoList.filter { !it.todocomplete })
                        } else {
                            searchTodoList.addAll(todoList.filter { it.todocolor == selectedColor && !it.todocomplete })
                        }
                    } else {
                        //show done
                        if (!binding.imageViewAllOfColorTagSelect.isSelected) {
                            searchTodoList.addAll(todoList)
                        } else {
                            searchTodoList.addAll(todoList.filter { it.todocolor == selectedColor })
                        }
                    }
                }
                todoListSearchAdapter.notifyDataSetChanged()
            } else {
                // Non-empty text shows a clear icon in the end drawable slot, which the touch
                // listener uses as a tap target.
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_baseline_cancel_22,
                    0
                )
                searchTodoList.clear()
                todoList.forEach { todo ->
                    if (todo.todoCompleteData != null) {
                        if (todo.todoCompleteData!!.any {
                                it.todoCompleteDate == Utils.getCalenderDayToStringDate(
                                    Utils.getCalenderDayFromMillis(todo.tododisplaydate)
                                )
                            }
                        ) {
                            todo.todocomplete =
                                todo.todoCompleteData!!.first { it.todoCompleteDate == Utils.getCalenderDayToStringDate(
                                    Utils.getCalenderDayFromMillis(todo.tododisplaydate)
                                ) }.todoComplete!!
                        } else {
                            todo.todocomplete = false
                        }
                    } else {
                        todo.todocomplete = false
                    }
                }

                if (binding.imageViewTodoGroup.isSelected) {
                    //hide done
                    if (!binding.imageViewAllOfColorTagSelect.isSelected)
                        searchTodoList.addAll(todoList.filter { it.todotask.contains(editText.text.toString(), true) && !it.todocomplete })
                    else
                        searchTodoList.addAll(todoList.filter { it.todotask.contains(editText.text.toString(), true) && it.todocolor == selectedColor && !it.todocomplete })
                } else {
                    //show done
                    if (!binding.imageViewAllOfColorTagSelect.isSelected)
                        searchTodoList.addAll(todoList.filter { it.todotask.contains(editText.text.toString(), true) })
                    else
                        searchTodoList.addAll(todoList.filter { it.todotask.contains(editText.text.toString(), true) && it.todocolor == selectedColor })
                }

                todoListSearchAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Sends eight views to onClick, refreshes search results after every edit, and turns taps near
     * the field's right edge into a clear action.
     */
    private fun setListener() {
        binding.buttonTodoAdd.setOnClickListener(this)
        binding.imageViewCreateFirstTodo.setOnClickListener(this)
        binding.imageViewTodoGroup.setOnClickListener(this)
        binding.imageViewTodoSearch.setOnClickListener(this)
        binding.imageViewTodoSort.setOnClickListener(this)
        binding.imageViewTodoCalendar.setOnClickListener(this)
        binding.textViewColorTag.setOnClickListener(this)
        binding.imageViewAllOfColorTagSelect.setOnClickListener(this)


        binding.editTextTodoSearch.let { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Runs after every text change, including the programmatic clears, so results and
                // the clear icon always match the text.
                override fun afterTextChanged(s: Editable?) {
                    updateSearchList()
                }
            })
            // Returns false for blank text, so the field keeps normal touch handling. Non-blank
            // text always has the clear icon set by updateSearchList.
            editText.setOnTouchListener { _, event ->
                if (editText.text.toString().isBlank()) {
                    return@setOnTouchListener false
                }

                // The tap zone starts twice the icon's width in from the field's right edge. With
                // right at 1000 and an icon 60 wide, a rawX of 880 or more clears the text.
                // Returning true consumes the touch.
                val right = editText.right -
                        editText.compoundDrawables[2]
                            .bounds
                            .width() * 2

                if (event.rawX >= right) {
                    editText.setText("")
                    return@setOnTouchListener true
                }
                return@setOnTouchListener false
            }
        }
    }

    override fun onClick(view: View?) {
        // Dispatches on view id. A null view matches no branch.
        when (view?.id) {
            R.id.buttonTodoAdd, R.id.imageViewCreateFirstTodo -> {
                if (Utils.isInternetAvailable(requireContext())) {
                    if (isInternetOf) {
                        showProgress()
                        appViewModel.getTodoGroupList()
                        isInternetOf = false
                    } else {
                        val selectedGroup = groupList.first { it.groupselected }
                        val todoGroup: TodoGroup =
                            if (appPreference.readInt("SharedPreference Todo Show Groups", 1) == 0) {
                                groupList.first { it.defaultgroup }
                            } else {
                                if (selectedGroup.groupid == "1" || selectedGroup.groupid == "2") {
                                    groupList.first { it.defaultgroup }
                                } else {
                                    selectedGroup
                                }
                            }

                        //check for review on or off
                        BottomSheetAddTodo.getBottomSheetAddTodo(
                            if (todoList.isNotEmpty()) {
                                todoList.last().todoorderid + 1
                            } else {
                                1
                            },
                            todoGroup,
                            mCallback = {
                                val reviewOn = remoteConfig.getLong("ph_8957")
                                Log.i("res", "reviewOn todo $reviewOn")

                                if (
                                    appPreference.readInt("SharedPreference Review Pending", 0) == 0
                                    && reviewOn == 1L
                                ) {
                                    // Offered only while the review preference is still 0 and the
                                    // remote config value equals 1.
                                    dialogReview()
                                }
                            }
                        )!!.show(childFragmentManager, "BottomSheetAddTodo")
                    }


                } else {
                    Utils.dialogNoInternet(requireContext())
                    isInternetOf = true
                }

            }
            // In search mode the group icon opens the hide or show completed menu, otherwise it
            // opens the group options.
            R.id.imageViewTodoGroup -> {
                if (binding.editTextTodoSearch.isSelected) {
                    dialogOptionSearch()
                } else {
                    dialogOptionTodo()
                }
            }
            R.id.imageViewTodoCalendar -> {
                if (Utils.isInternetAvailable(requireContext())) {
                    if (isInternetOf) {
                        showProgress()
                        appViewModel.getTodoGroupList()
                        isInternetOf = false
                    }
                    BottomSheetTodoRecurringTaskList.getBottomTodoRecurringTaskList(
                        {}
                    )!!.show(childFragmentManager, "BottomSheetTodoRecurringTaskList")
                } else {
                    Utils.dialogNoInternet(requireContext())
                    isInternetOf = true
                }


            }
            //for search ui
            R.id.imageViewTodoSearch -> {
                // Leaving search restores the home views. Clearing the text triggers the watcher,
                // which empties the search list. The colour tag returns to its collapsed
                // (selected) state.
                if (binding.editTextTodoSearch.isSelected) {
                    binding.editTextTodoSearch.isSelected = false
                    binding.groupTodoHome.visibility = View.VISIBLE
                    binding.groupTodoHomeTitle.visibility = View.VISIBLE
                    if (todoList.isEmpty()) {
                        binding.imageViewCreateFirstTodo.visibility = View.VISIBLE
                    } else {
                        binding.imageViewCreateFirstTodo.visibility = View.GONE
                    }
                    binding.imageViewTodoGroup.setImageResource(R.drawable.ic_add_folder)
                    if (appPreference.readInt("SharedPreference Todo Show Groups", 1) == 1) {
                        binding.groupTodoHomeGroupName.visibility = View.VISIBLE
                    } else {
                        binding.groupTodoHomeGroupName.visibility = View.GONE
                    }
                    binding.editTextTodoSearch.text?.clear()
                    binding.groupTodoSearch.visibility = View.GONE
                    binding.groupTodoSearchColor.visibility = View.GONE
                    binding.textViewColorTag.isSelected = true

                } else {
                    // Search mode is entered only when online. updateSearchList still runs
                    // afterwards, and offline it just empties the results because the field stays
                    // unselected.
                    if (Utils.isInternetAvailable(requireContext())) {
                        if (isInternetOf) {
                            showProgress()
                            appViewModel.getTodoGroupList()
                            isInternetOf = false
                        }
                        binding.editTextTodoSearch.isSelected = true
                        binding.groupTodoHome.visibility = View.GONE
                        binding.groupTodoHomeTitle.visibility = View.GONE
                        binding.groupTodoHomeGroupName.visibility = View.GONE
                        binding.imageViewCreateFirstTodo.visibility = View.GONE
                        binding.imageViewTodoGroup.setImageResource(R.drawable.ic_menu_verti)
                        binding.groupTodoSearch.visibility = View.VISIBLE
                        binding.groupTodoSearchColor.visibility = View.VISIBLE
                        binding.textViewColorTag.isSelected = false
                    } else {
                        Utils.dialogNoInternet(requireContext())
                        isInternetOf = true
                    }

                    updateSearchList()
                }
            }
            R.id.imageViewTodoSort -> {

                if (Utils.isInternetAvailable(requireContext())) {
                    if (isInternetOf) {
                        showProgress()
                        appViewModel.getTodoGroupList()
                        isInternetOf = false
                    }
                    // After a new sort choice, the rows for the selected group are rebuilt, which
                    // re-reads the sort preferences.
                    BottomSheetTodoSort.getBottomSheetTodoSort {
                        val selectedGroup = groupList.first { it.groupselected }
                        setCurrentTodoList(selectedGroup)
                    }!!.show(childFragmentManager, "BottomSheetTodoSort")
                } else {
                    Utils.dialogNoInternet(requireContext())
                    isInternetOf = true
                }

            }
            R.id.textViewColorTag -> {
                // A selected colour tag means the colour row is collapsed. Each tap toggles the
                // row and flips the arrow icon.
                if (binding.textViewColorTag.isSelected) {
                    binding.textViewColorTag.isSelected = false
                    binding.groupTodoSearchColor.visibility = View.VISIBLE
                    binding.textViewColorTag.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_baseline_keyboard_arrow_up_30,
                        0
                    )
                } else {
                    binding.textViewColorTag.isSelected = true
                    binding.groupTodoSearchColor.visibility = View.GONE
                    binding.textViewColorTag.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_baseline_keyboard_arrow_down_30,
                        0
                    )
                }
            }
            R.id.imageViewAllOfColorTagSelect -> {
                // Deselecting switches to "all colours" and clears the adapter's choice. Selecting
                // turns on filtering by the stored selectedColor and calls selectNone on the
                // adapter. Results refresh in both cases.
                if (binding.imageViewAllOfColorTagSelect.isSelected) {
                    binding.imageViewAllOfColorTagSelect.isSelected = false
                    binding.imageViewAllOfColorTagSelect.setImageResource(R.drawable.ic_baseline_check_circle_30)
                    todoColorSearchAdapter.clearSelected()
                } else {
                    binding.imageViewAllOfColorTagSelect.isSelected = true
                    binding.imageViewAllOfColorTagSelect.setImageResource(R.drawable.ic_outline_circle_30)
                    todoColorSearchAdapter.selectNone()
                }
                updateSearchList()
            }
        }
    }


    /**
     * Decorates only today's cell with the plain today drawable, used when another day is
     * selected. The drawable is loaded once at construction, which requires an attached fragment.
     */
    inner class ToDayDecorator : DayViewDecorator {

        val drawable: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_today)

        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return CalendarDay.today() == day
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setSelectionDrawable(drawable!!)
        }

    }

    /**
     * Decorates only today's cell with the "selected" drawable, used when today itself is the
     * chosen day. It is loaded once, like the plain decorator.
     */
    inner class ToDaySelectedDecorator : DayViewDecorator {

        val drawable: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_today_selected)

        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return CalendarDay.today() == day
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setSelectionDrawable(drawable!!)
        }

    }


}
