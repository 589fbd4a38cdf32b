/*
 * Shows its layout and, when buttonIntro2 is tapped, records the intro as done by writing 1 under
 * the intro-pending preference key, then opens SignUpActivity and finishes the hosting activity.
 */
package com.app.productive.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.activity.SignUpActivity
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentIntro2Binding
import com.app.productive.util.AppPreference

class Intro2Fragment: BaseFragment() {
    lateinit var binding: FragmentIntro2Binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntro2Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        binding.buttonIntro2.setOnClickListener {
            AppPreference.getInstance(requireContext())!!.writeInt("SharedPreference Intro Pending",1)
            startActivity(
                Intent(
                    requireContext(),
                    SignUpActivity::class.java
                ))
            // Finishing after startActivity takes the host off the back stack, so pressing Back on
            // the sign-up screen does not return here.
            requireActivity().finish()
        }
    }
}
