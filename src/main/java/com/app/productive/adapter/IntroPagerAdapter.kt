/*
 * Supplies the two ViewPager2 intro pages. Position 1 builds a new Intro2Fragment, and any other
 * position, in practice 0, builds a new Intro1Fragment.
 */
package com.app.productive.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.app.productive.fragment.Intro1Fragment
import com.app.productive.fragment.Intro2Fragment

class IntroPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 2
    }


    override fun createFragment(position: Int): Fragment {
        if (position == 1)
            return Intro2Fragment()
        return Intro1Fragment()
    }

}
