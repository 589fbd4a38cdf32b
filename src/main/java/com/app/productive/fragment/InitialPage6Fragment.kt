/*
 * Shows a page whose only button moves on to InitialPage8Fragment through the hosting
 * InitialPagesActivity, and it stores nothing.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.activity.InitialPagesActivity
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentInitialPage6Binding

class InitialPage6Fragment : BaseFragment() {
    lateinit var binding: FragmentInitialPage6Binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInitialPage6Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        binding.buttonInitial6.setOnClickListener {
            (requireActivity() as InitialPagesActivity).replaceFragment(InitialPage8Fragment())
        }
    }
}
