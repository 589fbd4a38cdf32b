/*
 * Hosts one frame container that first shows ChooseHabitFragment and can swap in
 * HabitActivityTypeFragment with caller-supplied arguments. The swap goes onto the back stack, so
 * Back returns to the chooser.
 */
package com.app.productive.activity

import android.os.Bundle
import com.app.productive.R
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityChooseHabitBinding
import com.app.productive.fragment.ChooseHabitFragment
import com.app.productive.fragment.HabitActivityTypeFragment

class ChooseHabitActivity : BaseActivity() {

    lateinit var binding: ActivityChooseHabitBinding

    /**
     * Resolved on first access from the launching intent's extras under the "Habit Id List" key.
     */
    val habitIds: ArrayList<String> by lazy { intent.extras?.get("Habit Id List") as ArrayList<String> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChooseHabitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only on a fresh start. After recreation the fragment manager restores the fragment
        // already in the container.
        if (savedInstanceState == null) {
            initData()
        }
    }

    private fun initData() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayoutChooseHabit, ChooseHabitFragment())
            .commit()
    }

    /**
     * The named back stack entry lets Back pop the type fragment and show the previous one again.
     */
    fun replaceActivityTypeFragment(bundle: Bundle) {
        val selectedActivityTypeFragment = HabitActivityTypeFragment()
        selectedActivityTypeFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayoutChooseHabit, selectedActivityTypeFragment)
            .addToBackStack("ActivityTypeFragment")
            .commit()
    }

}
