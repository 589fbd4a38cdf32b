/*
 * Shows habit statistics: a horizontal list of habits picks what a pager of analytics tabs
 * displays. On view creation it registers an observer on the habit list data, builds the list
 * adapter, and then requests the habits, but only when online. Each emission refills the shared
 * habitList, sorts it by the stored preference, puts a synthetic "All Habits" entry at index 0,
 * and rebuilds the pager from the whole list as JSON. A click on a list entry rebuilds the pager
 * for either all habits or one habit. The observer calls notifyDataSetChanged on
 * analyticsHabitsAdapter, so initData must build that adapter before any data arrives.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.app.productive.adapter.AnalyticsHabitsAdapter
import com.app.productive.adapter.HabitAnalyticsPagerAdapter
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentHabitAnalyticsBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.HabitDetail
import com.app.productive.util.AppPreference
import com.app.productive.util.AppViewModel
import com.app.productive.util.Utils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

class HabitAnalyticsFragment : BaseFragment() {

    lateinit var binding: FragmentHabitAnalyticsBinding
    lateinit var appViewModel: AppViewModel

    /**
     * The same list object is handed to AnalyticsHabitsAdapter, so it is cleared and refilled in
     * place rather than replaced, and the adapter sees every update.
     */
    var habitList: ArrayList<HabitDetail> = ArrayList()
    lateinit var analyticsHabitsAdapter: AnalyticsHabitsAdapter

    lateinit var habitAnalyticsPagerAdapter: HabitAnalyticsPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHabitAnalyticsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // create() builds the instance directly instead of looking it up in a ViewModelStore, so
        // each view creation gets its own AppViewModel.
        appViewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(AppViewModel::class.java)
        setObserver()
        initData()
    }

    override fun onDestroy() {
        appViewModel.habitReminderListData.removeObservers(requireActivity() as LifecycleOwner)
        super.onDestroy()
    }

    private fun setObserver() {
        // The observer is tied to the fragment view's lifecycle, so it goes with the view.
        appViewModel.habitReminderListData.observe(viewLifecycleOwner) { habitReminders ->
            Log.i("res habitAnalytics", "observer habitReminderListData: " + habitReminders.size)
            hideProgress()
            habitList.clear()
            habitList.addAll(habitReminders)

            // With no stored value the name sort is the default; any other stored value leaves the
            // list in the order it arrived.
            val habitSortType = AppPreference.getInstance(requireContext())?.readString("SharedPreference Habit Sort Type", "SharedPreference Habit By Name Sort")
            if (habitSortType == "SharedPreference Habit By Name Sort") {
                // Case is ignored, so "apple" sorts before "Banana".
                habitList.sortWith { habitDetail: HabitDetail, t1: HabitDetail ->
                    habitDetail.habitname.compareTo(
                            t1.habitname,
                            ignoreCase = true
                    )
                }
            } else if (habitSortType == "SharedPreference Habit Manual Sort") {
                // Ascending by habitOrderId, the order the user arranged by hand.
                habitList.sortWith { habitReminder: HabitDetail, t1: HabitDetail ->
                    habitReminder.habitOrderId.compareTo(
                            t1.habitOrderId
                    )
                }
            }
            // all habit
            val habitDetail = HabitDetail()
            // The id "-1" marks this entry as synthetic rather than a stored habit.
            habitDetail.dbuniqueid = "-1"
            habitDetail.habitname = "All Habits"
            habitDetail.habiticon = "ic_all_habits.png"
            habitDetail.habitcolor = "#4DC2D0"
            habitDetail.selected = true

            // The entry is inserted after sorting, so it stays at index 0 whatever sort type is
            // chosen.
            habitList.add(0, habitDetail)

            // The whole list, including the "All Habits" entry, is serialised with mode 0 and an
            // empty single-habit string, the same call the index 0 click makes.
            habitAnalyticsPagerAdapter = HabitAnalyticsPagerAdapter(requireActivity(), "", 0, Gson().toJson(habitList))
            binding.viewPagerHabitAnalytics.adapter = habitAnalyticsPagerAdapter
            // The mediator is attached again for each new adapter; its empty lambda sets no tab
            // text.
            TabLayoutMediator(binding.tabLayoutHabitAnalytics, binding.viewPagerHabitAnalytics) { tab, position -> }.attach()

            // The list was changed in place, so the recycler must be told to redraw.
            analyticsHabitsAdapter.notifyDataSetChanged()
        }
    }

    private fun initData() {
        setAnalyticsHabitRecyclerView()
        if (Utils.isInternetAvailable(requireContext())) {
            showProgress(false)
            // The progress indicator is hidden by the observer when the list arrives.
            appViewModel.getHabitReminderList()
        } else {
            // Offline, nothing is requested, so habitList stays empty and no progress is shown.
            Utils.dialogNoInternet(requireContext())
        }
    }



    private fun setAnalyticsHabitRecyclerView() {

        analyticsHabitsAdapter = AnalyticsHabitsAdapter(habitList, object : OnRecyclerViewItemClick {
            override fun onItemClick(name: String) {
                // index 0 is the "All Habits" entry, so it shows the stats of all habits
                binding.textViewHabitAnalyticsTitle.text = habitList[name.toInt()].habitname
                if (name == "0") {
                    habitAnalyticsPagerAdapter = HabitAnalyticsPagerAdapter(requireActivity(), "", 0, Gson().toJson(habitList))
                    binding.viewPagerHabitAnalytics.adapter = habitAnalyticsPagerAdapter
                    TabLayoutMediator(binding.tabLayoutHabitAnalytics, binding.viewPagerHabitAnalytics) { tab, position -> }.attach()

                } else {
                    // A single habit is passed as its own JSON with mode 1 and an empty list
                    // string.
                    habitAnalyticsPagerAdapter = HabitAnalyticsPagerAdapter(requireActivity(), Gson().toJson(habitList[name.toInt()]), 1, "")
                    binding.viewPagerHabitAnalytics.adapter = habitAnalyticsPagerAdapter
                    TabLayoutMediator(binding.tabLayoutHabitAnalytics, binding.viewPagerHabitAnalytics) { tab, position -> }.attach()
                }
            }
        })
        binding.recyclerViewHabitAnalytics.adapter = analyticsHabitsAdapter
    }
}
