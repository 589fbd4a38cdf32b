/*
 * Onboarding page with three options. Clicking any of them gives that option the highlighted
 * background and moves on to InitialPage4Fragment through the host InitialPagesActivity. The
 * choice itself is not stored here, so all three lead to the same next page.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.activity.InitialPagesActivity
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentInitialPage3Binding

class InitialPage3Fragment : BaseFragment() {

    lateinit var binding: FragmentInitialPage3Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInitialPage3Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The background is changed before the replacement, and the other two listeners follow the
        // same pattern.
        binding.initial3Option1.setOnClickListener {
            binding.initial3Option1.setBackgroundResource(R.drawable.background_habit_add_time)
            (requireActivity() as InitialPagesActivity).replaceFragment(InitialPage4Fragment())
        }

        binding.initial3Option2.setOnClickListener {
            binding.initial3Option2.setBackgroundResource(R.drawable.background_habit_add_time)
            (requireActivity() as InitialPagesActivity).replaceFragment(InitialPage4Fragment())
        }

        binding.initial3Option3.setOnClickListener {
            binding.initial3Option3.setBackgroundResource(R.drawable.background_habit_add_time)
            (requireActivity() as InitialPagesActivity).replaceFragment(InitialPage4Fragment())
        }
    }
}
