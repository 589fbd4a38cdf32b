/*
 * One onboarding question page with three image options. Each option stores its choice index (0, 1
 * or 2) under the same preference key and then asks the hosting InitialPagesActivity to show
 * InitialPage5Fragment. The binding is created in onCreateView and read in onViewCreated, so it
 * must exist before the listeners are wired.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.activity.InitialPagesActivity
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentInitialPage4Binding
import com.app.productive.util.AppPreference

class InitialPage4Fragment : BaseFragment() {
    lateinit var binding: FragmentInitialPage4Binding
    lateinit var appPreference: AppPreference
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInitialPage4Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if getInstance returns null, so the preference store must be obtainable
        // before any option can be tapped.
        appPreference = AppPreference.getInstance(requireContext())!!
        binding.imageViewInitial4Option1.setOnClickListener {
            // All three options write this one key, so only the last tap is kept.
            appPreference.writeInt("SharedPreference Temp User HardToFocus", 0)
            (requireActivity() as InitialPagesActivity).replaceFragment(InitialPage5Fragment())
        }
        binding.imageViewInitial4Option2.setOnClickListener {
            appPreference.writeInt("SharedPreference Temp User HardToFocus", 1)
            (requireActivity() as InitialPagesActivity).replaceFragment(InitialPage5Fragment())
        }
        binding.imageViewInitial4Option3.setOnClickListener {
            appPreference.writeInt("SharedPreference Temp User HardToFocus", 2)
            (requireActivity() as InitialPagesActivity).replaceFragment(InitialPage5Fragment())
        }
    }

}
