/*
 * Shows the intro pages. onCreate inflates the view binding and sets it as the content, then
 * initData gives the pager its adapter and links the tab layout to the pager so the tabs follow
 * the current page.
 */
package com.app.productive.activity

import android.os.Bundle
import com.app.productive.adapter.IntroPagerAdapter
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityIntroBinding
import com.google.android.material.tabs.TabLayoutMediator

class IntroActivity : BaseActivity() {

    lateinit var binding: ActivityIntroBinding
    private lateinit var introPagerAdapter: IntroPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initData()
    }

    private fun initData() {
        introPagerAdapter = IntroPagerAdapter(this)
        binding.viewPagerIntro.adapter = introPagerAdapter
        // The adapter must be set before attach(), which fails without one. The empty callback
        // gives the tabs no text or icon.
        binding.let { TabLayoutMediator(binding.tabLayoutIntro, binding.viewPagerIntro){ _, _ -> }.attach() }
    }


}
