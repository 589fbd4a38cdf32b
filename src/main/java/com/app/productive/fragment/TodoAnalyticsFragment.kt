package com.app.productive.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.app.productive.R
import com.app.productive.adapter.TodoAnalyticsPagerAdapter
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentTodoAnalyticsBinding
import com.app.productive.util.AppViewModel
import com.app.productive.util.Utils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

/**
 * Todo analytics: a pager of summary, day trends and year by month, rebuilt from every todo list
 * the view model delivers.
 */
class TodoAnalyticsFragment : BaseFragment() {

    lateinit var binding: FragmentTodoAnalyticsBinding
    lateinit var appViewModel: AppViewModel
    lateinit var todoAnalyticsPagerAdapter: TodoAnalyticsPagerAdapter

    /**
     * The mediator indexes this array by pager position, so its order is the tab order: 0 is the
     * summary, 1 the day trends and 2 the year by month.
     */
    private val tabTitles = intArrayOf(
        R.string.todo_analytics_summary,
        R.string.todo_analytics_day_trends,
        R.string.todo_analytics_year_by_month
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTodoAnalyticsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calling create on the factory builds a new AppViewModel directly instead of taking one
        // from a ViewModelStore, so this instance belongs to this fragment alone.
        appViewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(AppViewModel::class.java)
        setObserver()
        initData()
    }

    override fun onDestroy() {
        appViewModel.todoListData.removeObservers(requireActivity() as LifecycleOwner)
        super.onDestroy()
    }

    private fun setObserver() {
        appViewModel.todoListData.observe(viewLifecycleOwner) { todoList ->
            Log.i("res todoAnalytics", "observer todoListData: " + todoList.size)
            // This runs on every delivery, including later updates for which no progress indicator
            // was shown.
            hideProgress()
            // The pages take the list as a JSON snapshot, so the pager is rebuilt on every change.
            todoAnalyticsPagerAdapter = TodoAnalyticsPagerAdapter(requireActivity(), Gson().toJson(todoList))
            binding.viewPagerTodoAnalytics.adapter = todoAnalyticsPagerAdapter
            // The adapter was just replaced, so a new mediator is attached; attach() creates one
            // tab per adapter item and runs the lambda for each position.
            TabLayoutMediator(binding.tabLayoutTodoAnalytics, binding.viewPagerTodoAnalytics) { tab, position ->
                tab.setText(tabTitles[position])
            }.attach()
        }
    }

    private fun initData() {
        if (Utils.isInternetAvailable(requireContext())) {
            // The progress indicator stays up until the observer's first delivery hides it.
            showProgress(false)
            appViewModel.getTodoList()
        } else {
            // Offline, no request is made, so the observer never fires and the pager stays empty.
            Utils.dialogNoInternet(requireContext())
        }
    }
}
