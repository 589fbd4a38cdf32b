/*
 * Shows the activity types of one habit category, picked by the "Habit Id" fragment argument. On
 * view creation it wires the back button, builds an empty list and its adapter, then reads the
 * whole "HabitList" node from Firebase Realtime Database. For each category it builds
 * HabitActivityType objects, keeps only visible ones and sorts them by orderId. The matching
 * category's items are appended to the list the adapter reads. Tapping an item opens
 * CreateHabitActivity with the item as JSON, unless the host already holds that id. An OK result
 * from that screen finishes the host activity.
 */
package com.app.productive.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.app.productive.R
import com.app.productive.activity.ChooseHabitActivity
import com.app.productive.activity.CreateHabitActivity
import com.app.productive.adapter.ActivityTypeAdapter
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentHabitActivityTypeBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.HabitActivityType
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

class HabitActivityTypeFragment : BaseFragment() {

    lateinit var binding: FragmentHabitActivityTypeBinding
    /**
     * Read lazily on first use. Because of the string template, a missing argument becomes the
     * text "null" rather than a Kotlin null.
     */
    val habitId by lazy { "${arguments?.getString("Habit Id")}" }    //Habit id from fragment arguments
    /**
     * This list is shared with activityTypeAdapter. It is filled in place, so the adapter sees new
     * rows after a notify call.
     */
    lateinit var habitActivityList: MutableList<HabitActivityType>
    lateinit var activityTypeAdapter: ActivityTypeAdapter

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val createHabitLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.i("res", "createHabitLauncher  ${result.resultCode}")
            // Any result other than RESULT_OK leaves the user on this list.
            if (result.resultCode == Activity.RESULT_OK) requireActivity().finish()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHabitActivityTypeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    //Method to init data and set click listener
    private fun initData() {
        binding.imageViewBackActivityType.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Must run before getHabitData, because the fetch callback writes into habitActivityList
        // and notifies activityTypeAdapter.
        setHabitActivityRecyclerView()
        getHabitData()
    }

    //Method to get Habit List
    private fun getHabitData() {
        Utils.isInternetOn(requireContext()) {
            val db = Firebase.database
            val reference = db.getReference("HabitList")

            showProgress()
            // A single read of the whole node. Every category is downloaded and filtered on the
            // device.
            reference
                .get()
                .addOnSuccessListener {
                    hideProgress()
                    it.children.forEach { snapshot ->
                        val category = "${snapshot.child("category").value}"
                        val categoryHabitId = "${snapshot.child("id").value}"

                        // A fresh list is built for each category, so items never mix across
                        // categories.
                        val habitActivityTypeList = mutableListOf<HabitActivityType>()
                        snapshot.child("TypeOfActivity").children.forEach { activitySnapshot ->
                            val defaultColor = "${activitySnapshot.child("defaultColor").value}"
                            val defaultGoal = activitySnapshot.child("defaultGoal").value as Long
                            val defaultUnit = "${activitySnapshot.child("defaultUnit").value}"
                            val orderId = activitySnapshot.child("orderId").value as Long
                            val activityVisible = activitySnapshot.child("activityVisible").value as Boolean?
                            val paidHabit = activitySnapshot.child("paidHabit").value as Boolean?    //[false = Free Habit, true = Paid Habit]
                            val icon = "${activitySnapshot.child("icon").value}"
                            val id = "${activitySnapshot.child("id").value}"
                            val name = "${activitySnapshot.child("name").value}"
                            val notificationType = "${activitySnapshot.child("notificationType").value}"
                            val screenType = "${activitySnapshot.child("screenType").value}"
                            val reminderText = mutableListOf<String>()
                            activitySnapshot.child("reminderText").children.forEach { snapshot1 ->
                                reminderText.add("${snapshot1.value}")
                            }
                            val reminderTime = mutableListOf<Long>()
                            activitySnapshot.child("reminderTimes").children.forEach { snapshot1 ->
                                reminderTime.add(snapshot1.value as Long)
                            }

                            // Only visible types are kept. paidHabit is passed through unchanged.
                            if (activityVisible!!)
                                HabitActivityType(defaultColor, defaultGoal, defaultUnit, icon, id, name, notificationType, screenType, reminderText, reminderTime, orderId, activityVisible, paidHabit!!).also {
                                    it.hCategory = category
                                    it.hId = categoryHabitId
                                    habitActivityTypeList.add(it)
                                }
                        }
                        // Orders the category's items by orderId, e.g. orderIds 3, 1, 2 become 1,
                        // 2, 3.
                        habitActivityTypeList.sortBy { it.orderId } // For Sort Activity List as per OrderId

                        // Only the category whose id equals habitId reaches the UI. If none match,
                        // the list stays empty and the title is unchanged. If several match, their
                        // items are appended one after another.
                        if (categoryHabitId == habitId) {
                            binding.textViewActivityTypeTitle.text = category
                            habitActivityList.addAll(habitActivityTypeList)
                            activityTypeAdapter.notifyDataSetChanged()
                        }
                    }
                }
                .addOnFailureListener {
                    // Failures are only logged after hiding progress; the list stays empty.
                    hideProgress()
                    Log.i("res", "firebase error: ${it.localizedMessage}")
                }
        }
    }

    //Method to set adapter in recycler view
    private fun setHabitActivityRecyclerView() {
        habitActivityList = mutableListOf()
        activityTypeAdapter = ActivityTypeAdapter(habitActivityList, object : OnRecyclerViewItemClick {
            override fun onItemClick(name: String) {
                // The host is cast to ChooseHabitActivity, so this fragment expects to live there.
                // The tapped value is checked against the host's habitIds to block duplicates.
                if ((requireActivity() as ChooseHabitActivity).habitIds.contains(name))
                    binding.root.showSnakbar(getString(R.string.habit_already_exists))
                else {
                    Intent(requireContext(), CreateHabitActivity::class.java).also {
                        val gson = Gson()
                        // Looks up the tapped item by matching its aId against the value from the
                        // adapter.
                        val data = habitActivityList.first { it.aId == name }
                        // The whole object travels as Gson JSON under the "Habit Activity Type"
                        // extra, so CreateHabitActivity must read it with that key.
                        it.putExtra("Habit Activity Type", gson.toJson(data))
                        createHabitLauncher.launch(it)
                    }
                }
            }
        })

        binding.recyclerViewActivityType.adapter = activityTypeAdapter
    }
}
