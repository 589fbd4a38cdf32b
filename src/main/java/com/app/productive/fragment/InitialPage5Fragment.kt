/*
 * One onboarding question page: tapping any of three image options saves its index (0, 1 or 2)
 * under a single preference key, then advances to InitialPage8Fragment through the hosting
 * InitialPagesActivity. The activity cast fails with ClassCastException under any other host. The
 * binding is inflated in onCreateView before onViewCreated uses it.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.activity.InitialPagesActivity
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentInitialPage5Binding
import com.app.productive.util.AppPreference

class InitialPage5Fragment : BaseFragment() {
    lateinit var binding: FragmentInitialPage5Binding
    lateinit var appPreference: AppPreference
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInitialPage5Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appPreference = AppPreference.getInstance(requireContext())!!
        binding.imageViewInitial5Option1.setOnClickListener {
            // A second tap on another option overwrites this value, because every option writes
            // the same key.
            appPreference.writeInt("SharedPreference Temp User ExpectToAchieve", 0)
            (requireActivity() as InitialPagesActivity).replaceFragment(InitialPage8Fragment())
        }
        binding.imageViewInitial5Option2.setOnClickListener {
            appPreference.writeInt("SharedPreference Temp User ExpectToAchieve", 1)
            (requireActivity() as InitialPagesActivity).replaceFragment(InitialPage8Fragment())
        }
        binding.imageViewInitial5Option3.setOnClickListener {
            appPreference.writeInt("SharedPreference Temp User ExpectToAchieve", 2)
            (requireActivity() as InitialPagesActivity).replaceFragment(InitialPage8Fragment())
        }
    }
}
