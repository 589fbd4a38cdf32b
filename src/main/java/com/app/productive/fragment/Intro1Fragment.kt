/*
 * Inflates the FragmentIntro1Binding layout and returns its root; it adds no listeners or logic,
 * so it only displays that layout.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentIntro1Binding

class Intro1Fragment: BaseFragment(){
    lateinit var binding: FragmentIntro1Binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentIntro1Binding.inflate(inflater)
        return binding.root
    }
}
