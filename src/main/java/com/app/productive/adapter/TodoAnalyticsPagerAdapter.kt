package com.app.productive.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.productive.fragment.DayTrendsFragment
import com.app.productive.fragment.TodoSummaryFragment
import com.app.productive.fragment.TodoYearByMonthFragment

class TodoAnalyticsPagerAdapter(fragmentActivity: FragmentActivity, val todoList: String) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Default for any position outside 0–2; getItemCount keeps requested positions within that
        // range.
        var fragment: Fragment = TodoSummaryFragment.newInstance(todoList)
        when (position) {
            0 -> {
                fragment = TodoSummaryFragment.newInstance(todoList)
            }
            1 -> {
                fragment = DayTrendsFragment.newInstance(todoList)
            }
            2 -> {
                fragment = TodoYearByMonthFragment.newInstance(todoList)
            }
        }
        return fragment
    }
}
