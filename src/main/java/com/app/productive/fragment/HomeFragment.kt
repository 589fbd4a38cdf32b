/*
 * Shows the signed-in user's habits for one calendar day and lets the user mark a day done, undo
 * the last entry, or open a detail screen. The view model's habit list arrives through a LiveData
 * observer, which refills habitList and habitIds, sorts them by the saved preference and hands off
 * to filterTodayList. That method picks the habits whose repeat rule matches mSelectedDay into
 * todayHabits, which the adapter displays. Done and undo write one day's statistics node straight
 * to Firebase Realtime Database. onViewCreated must run setObserver, initData and setListener in
 * that order, and setCalendar must give mSelectedDay a value before the adapter is built, because
 * later code force-unwraps it.
 */
package com.app.productive.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.productive.R
import com.app.productive.activity.ChooseHabitActivity
import com.app.productive.activity.HabitDetailActivity
import com.app.productive.activity.HabitDetailChartActivity
import com.app.productive.activity.HabitDetailHydrateActivity
import com.app.productive.activity.HabitDetailPlayerActivity
import com.app.productive.activity.HabitDetailPulseTimerActivity
import com.app.productive.activity.HabitDetailRelaxActivity
import com.app.productive.activity.HabitDetailSessionTrackActivity
import com.app.productive.activity.HabitDetailiDigitActivity
import com.app.productive.activity.SignUpActivity
import com.app.productive.adapter.HomeHabitsAdapter
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentHomeBinding
import com.app.productive.interfaces.OnRecyclerViewHomeHabitItemClick
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.util.AppPreference
import com.app.productive.util.AppViewModel
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HomeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; every view access after that relies on it.
     */
    lateinit var binding: FragmentHomeBinding
    var auth = Firebase.auth
    lateinit var appPreference: AppPreference
    lateinit var appViewModel: AppViewModel
    /**
     * Starts null and is set to today by setCalendar. It lives on the fragment instance, so a
     * recreated view on the same instance returns to the last picked day.
     */
    var mSelectedDay: CalendarDay? = null
    /**
     * Full, sorted list from the latest emission; filterTodayList reads it and the click callbacks
     * look up habits in it by dbuniqueid.
     */
    var habitList = ArrayList<HabitDetail>()
    /**
     * The habitid of each habit in habitList, in the same sorted order, sent to
     * ChooseHabitActivity as "Habit Id List".
     */
    var habitIds = ArrayList<String>()
    /**
     * Size of the previous non-empty emission, or 0 after an empty one; a larger size on the next
     * emission may lead to a review prompt.
     */
    var habitCount = 0
    private lateinit var habitDetailLauncher: ActivityResultLauncher<Intent>
    private lateinit var homeHabitsAdapter: HomeHabitsAdapter
    /**
     * True after a no-internet dialog has been shown; the next action taken while online then
     * requests a reload and clears it.
     */
    var isInternetOf = false
    /**
     * Set once the first-row swipe hint has started, so the delayed check in filterTodayList
     * starts it at most once per fragment instance.
     */
    var spotStart = false
    /**
     * Recreated empty in initData before the adapter is built with it, then cleared and refilled
     * by filterTodayList.
     */
    lateinit var todayHabits: MutableList<HabitDetail>
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * True until the first non-empty emission has been seen, so the habits that exist when the
     * screen loads never trigger a review prompt; also passed to showProgress in initData.
     */
    var first = true

    /**
     * ## Override Method ##
     *
     *
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach because result launchers must be registered before the fragment
        // is created. The result is only logged, so nothing on this screen changes when a detail
        // screen returns.
        habitDetailLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                Log.i("res", "habitDetailLauncher  " + result.resultCode)
                if (result.resultCode == Activity.RESULT_OK) {
                    // There are no request codes
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.i("res", "H OCV")
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        Log.i("res", "H Start")
    }

    override fun onResume() {
        super.onResume()
        Log.i("res", "H Resume")
    }

    override fun onPause() {
        super.onPause()
        Log.i("res", "H Pause")
    }

    override fun onStop() {
        super.onStop()
        Log.i("res", "H Stop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("res", "H OVC")
        // The result of getInstance is force-unwrapped, so a null preference instance throws here.
        appPreference = AppPreference.getInstance(requireContext())!!
        // AndroidViewModelFactory.create builds a new AppViewModel on each call rather than
        // fetching one from a ViewModelStore, so each created view gets its own instance and
        // requests its own list load.
        appViewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(
            AppViewModel::class.java
        )
        // Read only in the observer, through getLong, to decide whether the review prompt may
        // appear.
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // The observer is registered before initData. LiveData delivers to it only once the view
        // lifecycle is started, which is after initData has built the homeHabitsAdapter that
        // filterTodayList needs.
        setObserver()
        initData()
        setListener()
    }

    /**
     * ## Private Support Method ##
     *
     * */
    private fun initData() {
        // A missing Firebase user shows a blocking dialog, but the rest of initData still runs
        // behind it.
        if (Firebase.auth.currentUser == null) {
            dialogSessionExpired()
        }
        // Must exist before setHomeHabitRecyclerView passes it to the adapter.
        todayHabits = arrayListOf()
        setCalendar()
        // Never null here because setCalendar has just set it. If the day is today, the label
        // shows the "today" string; any other day shows a formatted date.
        mSelectedDay?.let {
            if (it == CalendarDay.today()) {
                binding.textViewHomeDate.setText(R.string.today)
            } else {
                val instance = Calendar.getInstance(Locale.ENGLISH)
                instance[Calendar.DAY_OF_MONTH] = it.day
                // CalendarDay months are treated as 1-based and Calendar.MONTH is 0-based, so
                // month 5 from the widget becomes 4 here.
                instance[Calendar.MONTH] = it.month - 1
                instance[Calendar.YEAR] = it.year
                val sdf = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
                binding.textViewHomeDate.text = sdf.format(instance.time)
            }
        }
        setHomeHabitRecyclerView()
        // When online, the progress indicator is shown with the first flag as its argument and a
        // list load is requested; the observer hides the indicator. When offline, no load is made
        // and isInternetOf marks that one is still owed.
        if (Utils.isInternetAvailable(requireContext())) {
            showProgress(first)
            appViewModel.getHabitReminderList()
        } else {
            Utils.dialogNoInternet(requireContext())
            isInternetOf = true
        }
    }

    /**
     * The dialog is non-cancellable, so the only way out is OK: it signs out, opens SignUpActivity
     * with CLEAR_TOP and finishes the host activity.
     */
    private fun dialogSessionExpired() {
        AlertDialog.Builder(requireContext()).setMessage(getString(R.string.your_current_session_expired))
            .setPositiveButton(getString(R.string.ok)) { p0, p1 ->
                Firebase.auth.signOut()
                val intent = Intent(requireContext(), SignUpActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                requireActivity().finish()
            }.setCancelable(false)
            .setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setObserver() {
        // The observer is tied to the fragment view's lifecycle. Every
        // emission rebuilds habitList and habitIds from scratch, sorts them, and then refilters
        // for the selected day.
        appViewModel.getHabitReminderListData().observe(viewLifecycleOwner, Observer {
            Log.i("res home", "observer habitReminderListData: " + it.size)
            // hideProgress is called here and again before filtering; both calls run on every
            // emission.
            hideProgress()
            habitList.clear()
            habitIds.clear()
            // An empty list shows the create-first-habit image and resets habitCount to 0, so the
            // next non-empty list counts as growth.
            if (it.isEmpty()) {
                habitCount = 0
                binding.imageViewCreateFirstHabit.visibility = View.VISIBLE
            } else {
                // Review check, for example: with habitCount 3 and an emission of 4 habits, the
                // prompt appears only if the "Review Pending" preference is still 0 and the remote
                // value is 1. The first non-empty emission only clears the first flag.
                if (first) {
                    first = false
                } else {
                    if (habitCount < it.size) {
                        val reviewOn = remoteConfig.getLong("ph_8957")
                        Log.i("res", "reviewOn home $reviewOn")
                        if (appPreference.readInt("SharedPreference Review Pending", 0) == 0) {
                            if (reviewOn == 1L) {
                                dialogReview()
                            }
                        }
                    }
                }
                habitCount = it.size
                binding.imageViewCreateFirstHabit.visibility = View.GONE
                habitList.addAll(it)
            }
            // The sort key comes from preferences and defaults to name. Name sort ignores case,
            // manual sort uses habitOrderId, and any other stored value keeps the order as
            // received.
            val habitSortType = appPreference.readString(
                "SharedPreference Habit Sort Type",
                "SharedPreference Habit By Name Sort"
            )
            if (habitSortType == "SharedPreference Habit By Name Sort") {
                habitList.sortWith { app1, app2 ->
                    app1.habitname.compareTo(
                        app2.habitname,
                        ignoreCase = true
                    )
                }
            } else if (habitSortType == "SharedPreference Habit Manual Sort") {
                habitList.sortWith { app1, app2 ->
                    app1.habitOrderId.compareTo(
                        app2.habitOrderId
                    )
                }
            }
            // Rebuilt after sorting, so habitIds follows the same order as habitList.
            for (app in habitList) {
                habitIds.add(app.habitid)
            }
            hideProgress()
            // Re-derives the visible list from the new data for whichever day is selected.
            filterTodayList()
        })
    }

    /**
     * ## dialogReview ## ## reviewInApp ##
     * */
    private fun dialogReview() {
        // The cancel button writes nothing, so the prompt can appear again the next time the habit
        // count grows.
        AlertDialog.Builder(requireContext()).setMessage(getString(R.string.review_message))
            .setPositiveButton(getString(R.string.yes)) { p0, p1 ->
                reviewInApp()
            }.setNegativeButton(getString(R.string.cancel)) { p0, p1 ->
            }.show()

    }

    /**
     * Requests review info and, only if that succeeds, launches the Play in-app review flow. Both
     * steps are asynchronous, and each failure is only logged.
     */
    private fun reviewInApp() {
        val reviewManager = ReviewManagerFactory.create(requireContext())
        val reviewInfo = reviewManager.requestReviewFlow()
        reviewInfo.addOnCompleteListener {
            if (it.isSuccessful) {
                val information = it.result
                Log.i("res", "inAppReview success")
                val flow = reviewManager.launchReviewFlow(requireActivity(), information)
                flow.addOnSuccessListener {
                    Log.i("res", "review show success")
                    // Once this is 1, dialogReview is no longer offered. It is written only when
                    // the launch flow reports success.
                    appPreference.writeInt("SharedPreference Review Pending", 1)
                }.addOnFailureListener {
                    Log.i("res", "review show failed " + it.localizedMessage)
                }
            } else {
                Log.i("res", "inAppReview fail " + it.exception?.message)
            }
        }
    }

    /**
     * ## Habit Recyclerview ##
     * */
    private fun setHomeHabitRecyclerView() {
        // Requires setCalendar to have run first. The adapter receives the day in the string form
        // that is also used as the statistics key.
        val date = Utils.getCalenderDayToStringDate(mSelectedDay!!)
        // Read once here, to tell the adapter whether the first-row swipe hint is still owed.
        val isFirstSpotPending =
            appPreference.readInt("SharedPreference Habit First SpotView Pending", 0) == 0
        homeHabitsAdapter =
            HomeHabitsAdapter(todayHabits, date, isFirstSpotPending, object :
                OnRecyclerViewHomeHabitItemClick {
                // Opens the general HabitDetailActivity with the day and the habit as Gson JSON.
                // Each action runs only when Utils.isSelectedDateBefore passes for the selected
                // day; otherwise a snackbar with the Future_date_can_not_edit string is shown.
                override fun onHabitClick(dbUniqueId: String) {
                    if (Utils.isSelectedDateBefore(mSelectedDay!!)) {
                        if (Utils.isInternetAvailable(requireContext())) {
                            // Coming back online after a no-internet dialog requests one reload
                            // before the action goes on. The request is asynchronous, so the
                            // action still uses the current habitList.
                            if (isInternetOf) {
                                showProgress()
                                appViewModel.getHabitReminderList()
                                isInternetOf = false
                            }
                            // first throws if no habit in habitList has this dbuniqueid, so the
                            // adapter's ids must come from the same data.
                            habitDetailLauncher.launch(
                                Intent(
                                    requireContext(),
                                    HabitDetailActivity::class.java
                                ).putExtra(
                                    "Day",
                                    Gson().toJson(mSelectedDay)
                                )
                                    .putExtra(
                                        "Habit Detail",
                                        Gson().toJson(habitList.first { it.dbuniqueid == dbUniqueId })
                                    )
                            )
                        } else {
                            Utils.dialogNoInternet(requireContext())
                            isInternetOf = true
                        }
                    } else {
                        binding.recyclerViewHomeHabits.showSnakbar(getString(R.string.Future_date_can_not_edit))
                    }
                }

                // Marks the habit complete for the selected day, behind the same date and
                // connectivity checks as a plain click.
                override fun onHabitDoneClick(dbUniqueId: String) {
                    if (Utils.isSelectedDateBefore(mSelectedDay!!)) {
                        if (Utils.isInternetAvailable(requireContext())) {
                            if (isInternetOf) {
                                showProgress()
                                appViewModel.getHabitReminderList()
                                isInternetOf = false
                            }
                            onHabitDone(habitList.first { it.dbuniqueid == dbUniqueId })
                        } else {
                            Utils.dialogNoInternet(requireContext())
                            isInternetOf = true
                        }
                    } else {
                        binding.recyclerViewHomeHabits.showSnakbar(getString(R.string.Future_date_can_not_edit))
                    }
                }

                // Opens the screen for the habit's type rather than the general detail screen.
                override fun onHabitAddClick(dbUniqueId: String) {
                    if (Utils.isSelectedDateBefore(mSelectedDay!!)) {
                        if (Utils.isInternetAvailable(requireContext())) {
                            if (isInternetOf) {
                                showProgress()
                                appViewModel.getHabitReminderList()
                                isInternetOf = false
                            }
                            openHabitDetail(habitList.first { it.dbuniqueid == dbUniqueId })
                        } else {
                            Utils.dialogNoInternet(requireContext())
                            isInternetOf = true
                        }
                    } else {
                        binding.recyclerViewHomeHabits.showSnakbar(getString(R.string.Future_date_can_not_edit))
                    }
                }

                // No date check here; the undo dialog applies it when the user confirms.
                override fun onHabitUndoClick(dbUniqueId: String) {
                    if (Utils.isInternetAvailable(requireContext())) {
                        if (isInternetOf) {
                            showProgress()
                            appViewModel.getHabitReminderList()
                            isInternetOf = false
                        }
                        dialogHabitUndo(habitList.first { it.dbuniqueid == dbUniqueId })
                    } else {
                        Utils.dialogNoInternet(requireContext())
                        isInternetOf = true
                    }
                }

                // Saves that the swipe hint has finished, so later filterTodayList runs and
                // adapter builds skip it.
                override fun onHabitSpotComplete() {
                    appPreference.writeInt("SharedPreference Habit First SpotView Pending", 1)
                }

            })
        // Replaces any adapter from an earlier view with one built on the new todayHabits list.
        binding.recyclerViewHomeHabits.adapter = homeHabitsAdapter
    }

    /**
     * ## openHabitDetail ## ## dialogHabitUndo ##
     * */
    private fun openHabitDetail(habitDetail: HabitDetail) {
        val intent: Intent
        // The activity is picked from habitviewscreenid. Any id not listed here, including
        // "caloriechart" and "weightchart", falls through to the same screen as "iDidit".
        when (habitDetail.habitviewscreenid) {
            "iDidit" -> {
                intent = Intent(requireContext(), HabitDetailiDigitActivity::class.java)
            }
            "chart" -> {
                intent = Intent(requireContext(), HabitDetailChartActivity::class.java)
            }
            "player" -> {
                intent = Intent(requireContext(), HabitDetailPlayerActivity::class.java)
            }
            "sessionTrack" -> {
                intent = Intent(requireContext(), HabitDetailSessionTrackActivity::class.java)
            }
            "pulseTimer" -> {
                intent = Intent(requireContext(), HabitDetailPulseTimerActivity::class.java)
            }
            "relax" -> {
                intent = Intent(requireContext(), HabitDetailRelaxActivity::class.java)
            }
            "hydrate" -> {
                intent = Intent(requireContext(), HabitDetailHydrateActivity::class.java)
            }
            else -> {
                intent = Intent(requireContext(), HabitDetailiDigitActivity::class.java)
            }
        }
        // Sends the same two extras as the general detail screen: the selected CalendarDay and the
        // habit, both as Gson JSON.
        intent.putExtra(
            "Day",
            Gson().toJson(mSelectedDay)
        ).putExtra(
            "Habit Detail",
            Gson().toJson(habitDetail)
        )
        // Launched through habitDetailLauncher, whose result is only logged.
        habitDetailLauncher.launch(intent)
    }

    private fun dialogHabitUndo(habitDetail: HabitDetail) {
        // The date and connectivity checks run on confirmation, not when the dialog opens, so they
        // use whatever day is selected at that moment.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.are_you_sure_you_want_to_undo_habit))
            .setPositiveButton(getString(R.string.yes)) { p0, p1 ->
                if (Utils.isSelectedDateBefore(mSelectedDay!!)) {
                    if (Utils.isInternetAvailable(requireContext())) {
                        if (isInternetOf) {
                            showProgress()
                            appViewModel.getHabitReminderList()
                            isInternetOf = false
                        }
                        onHabitUndo(habitDetail)
                    } else {
                        Utils.dialogNoInternet(requireContext())
                        isInternetOf = true
                    }
                } else {
                    binding.recyclerViewHomeHabits.showSnakbar(getString(R.string.Future_date_can_not_edit))
                }
            }.setNegativeButton(getString(R.string.cancel)) { p0, p1 ->
            }.show()
    }

    /**
     * ## onHabitUndo ## ## onHabitDone ##
     * */
    private fun onHabitUndo(habitDetail: HabitDetail) {
        // The path is HabitReminderList/<uid>/<dbuniqueid>/habitstatics. currentUser is
        // force-unwrapped, so this throws if no user is signed in.
        val databaseReference =
            Firebase.database.getReference("HabitReminderList").child(
                Firebase.auth.currentUser?.uid!!
            )
                .child(habitDetail.dbuniqueid).child("habitstatics")
        // Only the types listed in the two branches are handled; any other habitviewscreenid does
        // nothing. Both branches also do nothing when the habit has no statistics entry for the
        // selected day.
        when (habitDetail.habitviewscreenid) {
            "player", "sessionTrack", "pulseTimer", "relax" -> {
                if (habitDetail.habitstatics?.any {
                        it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(
                            mSelectedDay!!
                        )
                    } == true) {
                    // first returns the entry held inside habitDetail itself, so the edits below
                    // change the habit in habitList as well as the value that is written.
                    val habitStaticsList = habitDetail.habitstatics!!.first {
                        it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(
                            mSelectedDay!!
                        )
                    }
                    // History values and timestamps are parallel "$"-joined lists, and undo drops
                    // the last item of each. For example, "30$20$10" becomes "30$20", a single
                    // item "30" becomes "", and an empty history is left alone.
                    if (habitStaticsList.habithistoryvalues!!.contains("$")) {
                        val historyValue = habitStaticsList.habithistoryvalues!!
                        habitStaticsList.habithistoryvalues =
                            historyValue.substring(0, historyValue.lastIndexOf("$"))
                        habitStaticsList.habithistorytimestamp =
                            habitStaticsList.habithistorytimestamp!!
                                .substring(
                                    0,
                                    habitStaticsList.habithistorytimestamp!!.lastIndexOf("$")
                                )
                    } else if (habitStaticsList.habithistoryvalues!!.isNotEmpty()) {
                        habitStaticsList.habithistoryvalues = ""
                        habitStaticsList.habithistorytimestamp = ""
                    }
                    // Timed types: the goal goes through Utils.changeMinToMilliSecond and the
                    // summed history through Utils.changeSecToMilliSecond before the two are
                    // compared.
                    var pending = Utils.changeMinToMilliSecond(habitDetail.habitgoalvalue.trim().toLong())
                    var doneValues = 0
                    // Each remaining history item must parse as an Int; an empty history sums to
                    // 0.
                    if (habitStaticsList.habithistoryvalues!!.isNotEmpty()) {
                        for (completed in habitStaticsList.habithistoryvalues!!.split("$")) {
                            doneValues += completed.toInt()
                        }
                    }
                    doneValues = Utils.changeSecToMilliSecond(doneValues).toInt()
                    val percent: Long
                    // The percent is capped at 100 and uses integer division, so 1 of 3 gives 33;
                    // the first branch always yields 100.
                    percent = if (doneValues >= pending) {
                        100 * pending / pending
                    } else {
                        100 * doneValues / pending
                    }
                    habitStaticsList.habitcompletionpercent = percent

                    // setValue replaces the whole day node with the edited entry, and the outcome
                    // is only logged.
                    databaseReference.child(Utils.getCalenderDayToStringDate(mSelectedDay!!))
                        .setValue(habitStaticsList)
                        .addOnCompleteListener {
                            if (it.isSuccessful) {
                                Log.i("res", "home undo success")
                            } else {
                                Log.i("res", "home undo failure")
                            }
                        }
                }
            }
            "iDidit", "chart", "hydrate", "caloriechart", "weightchart" -> {
                // Count types get the same undo, but the goal and the history sum are compared as
                // plain numbers. For example, a goal of 8 with history "3$2" left after undo gives
                // 5 of 8, which is 62 percent.
                if (habitDetail.habitstatics?.any {
                        it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(
                            mSelectedDay!!
                        )
                    } == true) {
                    val habitStaticsList = habitDetail.habitstatics!!.first {
                        it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(
                            mSelectedDay!!
                        )
                    }
                    if (habitStaticsList.habithistoryvalues!!.contains("$")) {
                        val historyValue = habitStaticsList.habithistoryvalues!!
                        habitStaticsList.habithistoryvalues =
                            historyValue.substring(0, historyValue.lastIndexOf("$"))
                        habitStaticsList.habithistorytimestamp =
                            habitStaticsList.habithistorytimestamp!!
                                .substring(
                                    0,
                                    habitStaticsList.habithistorytimestamp!!.lastIndexOf("$")
                                )
                    } else if (habitStaticsList.habithistoryvalues!!.isNotEmpty()) {
                        habitStaticsList.habithistoryvalues = ""
                        habitStaticsList.habithistorytimestamp = ""
                    }
                    val pending = habitDetail.habitgoalvalue.toLong()
                    var doneValues = 0
                    if (habitStaticsList.habithistoryvalues!!.isNotEmpty()) {
                        for (completed in habitStaticsList.habithistoryvalues!!.split("$")) {
                            doneValues += completed.toInt()
                        }
                    }
                    val percent: Long
                    percent = if (doneValues >= pending) {
                        100 * pending / pending
                    } else {
                        100 * doneValues / pending
                    }
                    habitStaticsList.habitcompletionpercent = percent

                    databaseReference.child(Utils.getCalenderDayToStringDate(mSelectedDay!!))
                        .setValue(habitStaticsList)
                        .addOnCompleteListener {
                            if (it.isSuccessful) {
                                Log.i("res", "home undo success")
                            } else {
                                Log.i("res", "home undo failure")
                            }
                        }
                }
            }
        }
    }

    /**
     * Records the rest of the goal as one more history item, so the day reaches 100 percent; does
     * nothing if the day is already at 100.
     */
    private fun onHabitDone(habitDetail: HabitDetail) {
        val databaseReference =
            Firebase.database.getReference("HabitReminderList").child(
                Firebase.auth.currentUser?.uid!!
            )
                .child(habitDetail.dbuniqueid).child("habitstatics")
        var mHabitStaticsDetail = HabitStatisticsDetail()
        // Uses the day's existing entry when there is one; otherwise it uses a new
        // HabitStatisticsDetail dated to the selected day.
        if (habitDetail.habitstatics?.any {
                it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(
                    mSelectedDay!!
                )
            } == true) {
            mHabitStaticsDetail = habitDetail.habitstatics!!.first {
                it.habitstaticcreatedate == Utils.getCalenderDayToStringDate(
                    mSelectedDay!!
                )
            }
        } else {
            mHabitStaticsDetail.habitstaticcreatedate =
                Utils.getCalenderDayToStringDate(mSelectedDay!!)
        }
        when (habitDetail.habitviewscreenid) {
            "player", "sessionTrack", "pulseTimer", "relax" -> {
                // Skips the write when the day is already complete, so a second done tap adds no
                // further item.
                if (mHabitStaticsDetail.habitcompletionpercent != 100.toLong()) {
                    val completed: Long
                    // Timed types: the remainder is the goal minus the summed history, both taken
                    // through the Utils conversions. It is then converted back with
                    // Utils.changeMillisToSeconds before being appended.
                    var pending = Utils.changeMinToMilliSecond(habitDetail.habitgoalvalue.trim().toLong())
                    var doneValues = 0
                    if (mHabitStaticsDetail.habithistoryvalues!!.isNotEmpty()) {
                        for (completed_ in mHabitStaticsDetail.habithistoryvalues!!.split("$")) {
                            doneValues += completed_.toInt()
                        }
                    }
                    pending -= Utils.changeSecToMilliSecond(doneValues).toInt()
                    completed = Utils.changeMillisToSeconds(pending).toLong()

                    // An empty history gets the value on its own. Otherwise the value and the
                    // current timestamp are each appended after a "$", which keeps both lists the
                    // same length.
                    if (mHabitStaticsDetail.habithistoryvalues!!.isEmpty()) {
                        mHabitStaticsDetail.habithistoryvalues = "" + completed
                        mHabitStaticsDetail.habithistorytimestamp = System.currentTimeMillis()
                            .toString()
                    } else {
                        mHabitStaticsDetail.habithistoryvalues =
                            mHabitStaticsDetail.habithistoryvalues + "$" + completed
                        mHabitStaticsDetail.habithistorytimestamp =
                            mHabitStaticsDetail.habithistorytimestamp + "$" + System.currentTimeMillis()
                    }
                    // Set to 100 without recomputing, since the appended value covers the rest of
                    // the goal.
                    mHabitStaticsDetail.habitcompletionpercent = 100

                    databaseReference.child(Utils.getCalenderDayToStringDate(mSelectedDay!!))
                        .setValue(mHabitStaticsDetail)
                        .addOnCompleteListener {
                            if (it.isSuccessful) {
                                Log.i("res", "home done success")
                            } else {
                                Log.i("res", "home done failure")
                            }
                        }
                }
            }
            "iDidit", "chart", "hydrate", "caloriechart", "weightchart" -> {
                if (mHabitStaticsDetail.habitcompletionpercent != 100.toLong()) {
                    val completed: Long
                    val pending = habitDetail.habitgoalvalue.toLong()
                    var doneValues = 0
                    if (mHabitStaticsDetail.habithistoryvalues!!.isNotEmpty()) {
                        for (completed_ in mHabitStaticsDetail.habithistoryvalues!!.split("$")) {
                            doneValues += completed_.toInt()
                        }
                    }
                    // Count types, for example: a goal of 8 with history "3$2" gives completed 3,
                    // history "3$2$3" and percent 100.
                    completed = pending - doneValues

                    if (mHabitStaticsDetail.habithistoryvalues!!.isEmpty()) {
                        mHabitStaticsDetail.habithistoryvalues = completed.toString() + ""
                        mHabitStaticsDetail.habithistorytimestamp = System.currentTimeMillis()
                            .toString()
                    } else {
                        mHabitStaticsDetail.habithistoryvalues =
                            mHabitStaticsDetail.habithistoryvalues + "$" + completed
                        mHabitStaticsDetail.habithistorytimestamp =
                            mHabitStaticsDetail.habithistorytimestamp + "$" + System.currentTimeMillis()
                    }
                    mHabitStaticsDetail.habitcompletionpercent = 100

                    databaseReference.child(Utils.getCalenderDayToStringDate(mSelectedDay!!))
                        .setValue(mHabitStaticsDetail)
                        .addOnCompleteListener {
                            if (it.isSuccessful) {
                                Log.i("res", "home done success")
                            } else {
                                Log.i("res", "home done failure")
                            }
                        }
                }
            }
        }
    }

    /**
     * ## setCalendar ## ## filterTodayList ## ## setListener ##
     * */
    @SuppressLint("SetTextI18n")
    private fun setCalendar() {
        // Fills mSelectedDay only when it is null, so a recreated view keeps the day chosen
        // earlier.
        mSelectedDay ?: let {
            mSelectedDay = CalendarDay.today()
        }
        binding.homeCalender.setSelectedDate(mSelectedDay)
        binding.homeCalender.setTopbarVisible(false)
        // Picking a day updates the label and refilters the current habitList for that day. It
        // then checks connectivity and requests a reload only if a no-internet dialog was shown
        // earlier.
        binding.homeCalender.setOnDateChangedListener { widget, date, selected ->
            mSelectedDay = date
            // A decorator is added on each pick: the selected style when today is picked, the
            // plain style otherwise. Both styles decorate only today's cell.
            if (CalendarDay.today() == date) {
                binding.homeCalender.addDecorator(ToDaySelectedDecorator())
                binding.textViewHomeDate.setText(R.string.today)
            } else {
                binding.homeCalender.addDecorator(ToDayDecorator())
                val instance = Calendar.getInstance(Locale.ENGLISH)
                instance[Calendar.DAY_OF_MONTH] = date.day
                instance[Calendar.MONTH] = date.month - 1
                instance[Calendar.YEAR] = date.year
                val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                binding.textViewHomeDate.text = sdf.format(instance.time)
            }
            filterTodayList()
            if (Utils.isInternetAvailable(requireContext())) {
                if (isInternetOf) {
                    showProgress()
                    appViewModel.getHabitReminderList()
                    isInternetOf = false
                }
            } else {
                Utils.dialogNoInternet(requireContext())
                isInternetOf = true
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterTodayList() {
        // Tells the adapter the new day string before its rows are rebuilt.
        homeHabitsAdapter.changeDate(Utils.getCalenderDayToStringDate(mSelectedDay!!))
        todayHabits.clear()
        for (app in habitList) {
            val longValue = app.habitcreatedate!!
            // Habits created after the selected day are skipped. For the rest, repeatcat decides,
            // and any value other than the three below never shows.
            if (Utils.isHabitCreatedBefore(longValue, mSelectedDay!!)) {
                when (app.repeatcat) {
                    "Remind Me Once" -> {
                        // For a one-time habit, numberofday holds a millisecond time, and the
                        // habit shows only on the CalendarDay that time converts to.
                        val date1 = app.numberofday!!
                        if (Utils.getCalenderDayFromMillis(date1.toLong()) == mSelectedDay) {
                            todayHabits.add(app)
                        }
                    }
                    "Daily" -> {
                        val instance = Calendar.getInstance()
                        instance.timeInMillis = Utils.getMillisOfCalenderDay(mSelectedDay!!)
                        // numberofday lists weekdays as Calendar.DAY_OF_WEEK numbers, from Sunday
                        // 1 to Saturday 7, checked with a plain substring test. For example, a
                        // Monday (2) matches "2$4$6".
                        if (app.numberofday!!.contains(instance[Calendar.DAY_OF_WEEK].toString())) {
                            todayHabits.add(app)
                        }
                    }
                    "Monthly" -> {
                        // numberofday is a "$"-joined list of millisecond times, and only their
                        // day of month counts. A time on the 15th shows the habit on the 15th of
                        // every month.
                        val dates = ArrayList<CalendarDay>()
                        for (day in app.numberofday!!.split("$")) {
                            dates.add(Utils.getCalenderDayFromMillis(day.toLong()))
                        }
                        for (day in dates) {
                            if (day.day == mSelectedDay!!.day) {
                                todayHabits.add(app)
                            }
                        }
                    }
                }
            }
        }
        homeHabitsAdapter.notifyDataSetChanged()
        // The swipe hint runs only when the day has at least one habit and the hint preference is
        // still 0.
        if (todayHabits.size >= 1 && appPreference.readInt(
                "SharedPreference Habit First SpotView Pending",
                0
            ) == 0
        ) {
            // Delayed 500 ms so the first row has time to get a view holder. If it has none yet,
            // the hint is not shown this time and spotStart stays false.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!spotStart) {
                    val holder =
                        binding.recyclerViewHomeHabits.findViewHolderForAdapterPosition(0) as? HomeHabitsAdapter.HomeHabitsViewHolder
                    if (holder != null) {
                        spotStart = true
                        homeHabitsAdapter.spotViewSwipeLeft(holder)
                    }
                }
            }, 500)
        }
    }

    /**
     * The add button and the empty-state image both lead to the same onClick branch.
     */
    private fun setListener() {
        binding.buttonHomeAdd.setOnClickListener(this)
        binding.imageViewCreateFirstHabit.setOnClickListener(this)
        binding.imageViewHomeCalendar.setOnClickListener(this)
    }

    /**
     * Opens ChooseHabitActivity with the current habitIds, behind the same online check and owed
     * reload as the list actions. It is started directly, not through habitDetailLauncher.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.buttonHomeAdd, R.id.imageViewCreateFirstHabit -> {
                if (Utils.isInternetAvailable(requireContext())) {
                    if (isInternetOf) {
                        showProgress()
                        appViewModel.getHabitReminderList()
                        isInternetOf = false
                    }
                    startActivity(
                        Intent(
                            requireContext(),
                            ChooseHabitActivity::class.java
                        ).putExtra("Habit Id List", habitIds)
                    )
                } else {
                    Utils.dialogNoInternet(requireContext())
                    isInternetOf = true
                }
            }
        }
    }

    /**
     * ## Decorator ##
     * */
    inner class ToDayDecorator : DayViewDecorator {
        /**
         * Loaded when the decorator is built, so the decorator must be created while the fragment
         * is attached; decorate force-unwraps it.
         */
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.background_today)
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return CalendarDay.today() == day
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setSelectionDrawable(drawable!!)
        }
    }

    /**
     * Uses the same test as ToDayDecorator and differs only in its drawable; it is added when
     * today is the selected day.
     */
    inner class ToDaySelectedDecorator : DayViewDecorator {
        val drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_today_selected)

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return CalendarDay.today() == day
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setSelectionDrawable(drawable!!)
        }
    }

}
