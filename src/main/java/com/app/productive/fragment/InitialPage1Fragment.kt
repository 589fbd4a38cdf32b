/*
 * First onboarding page: its button asks the host InitialPagesActivity to swap in
 * InitialPage2Fragment. The cast means this fragment works only inside that activity.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.activity.InitialPagesActivity
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentInitialPage1Binding

class InitialPage1Fragment : BaseFragment() {

    lateinit var binding: FragmentInitialPage1Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInitialPage1Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonInitial1.setOnClickListener {
            (requireActivity() as InitialPagesActivity).replaceFragment(InitialPage2Fragment())
        }

    }
}
