/*
 * Backs a three-page ViewPager2 of habit analytics: for each page it creates a new summary,
 * calendar or year-by-month fragment, and every fragment gets the same habitDetail, mode and
 * habitList values that were given to the adapter.
 */
package com.app.productive.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.app.productive.fragment.CalendarFragment
import com.app.productive.fragment.SummaryFragment
import com.app.productive.fragment.YearByMonthFragment

class HabitAnalyticsPagerAdapter(
    fragmentActivity: FragmentActivity,
    val habitDetail: String,
    val mode: Int,
    val habitList: String
) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // Page 0 is the summary, 1 the calendar and 2 the year-by-month view. Any other position
        // also yields a summary, but the pager never asks for one because getItemCount returns 3.
        return when (position) {
            0 -> {
                SummaryFragment.newInstance(habitDetail, mode, habitList)
            }
            1 -> {
                CalendarFragment.newInstance(habitDetail, mode, habitList)
            }
            2 -> {
                YearByMonthFragment.newInstance(habitDetail, mode, habitList)
            }
            else -> {
                SummaryFragment.newInstance(habitDetail, mode, habitList)
            }

        }
    }

    override fun getItemCount(): Int {
        return 3
    }
}
