/*
 * Shows the list of habit categories a user can pick from, loaded from the Firebase Realtime
 * Database node "HabitList", with an extra entry at the top that opens the custom habit screen.
 * onViewCreated sets up the preferences and remote config, then initData wires the back button,
 * builds the RecyclerView around a shared mutable list, and starts the database fetch that fills
 * that list. Tapping a category either swaps in the activity-type fragment of the host activity
 * or, for the custom entry, may show an in-app review prompt and then launches the custom habit
 * activity. A successful result from that activity closes the host activity.
 */
package com.app.productive.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.app.productive.R
import com.app.productive.activity.ChooseHabitActivity
import com.app.productive.activity.CreateCustomHabitActivity
import com.app.productive.adapter.ChooseHabitAdapter
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentChooseHabitBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Habit
import com.app.productive.model.HabitActivityType
import com.app.productive.util.AppOpenManager
import com.app.productive.util.AppPreference
import com.app.productive.util.Utils
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

class ChooseHabitFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it can only be used from onCreateView onward.
     */
    lateinit var binding: FragmentChooseHabitBinding
    /**
     * Assigned in onViewCreated, before initData and any item click read flags from it.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig

    private lateinit var appPreference: AppPreference

    private lateinit var chooseHabitAdapter: ChooseHabitAdapter
    /**
     * The same list instance is handed to the adapter, so the fetch clears and refills it in place
     * rather than replacing it. Assigning a new list here would detach it from the adapter.
     */
    private lateinit var habits: MutableList<Habit>

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires. Only RESULT_OK closes the host activity; any
     * other result returns the user to this list.
     */
    private val createHabitLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult
        ->
        Log.i("res", "createHabitLauncher  ${result.resultCode}")
        if (result.resultCode == Activity.RESULT_OK)
            requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseHabitBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if getInstance returns null.
        appPreference = AppPreference.getInstance(requireContext())!!
        remoteConfig = FirebaseRemoteConfig.getInstance()
        initData()
    }

    /**
     * setHabitRecyclerView must run before getHabitData, because the fetch callback clears and
     * fills habits, which only exists once the recycler setup has created it.
     */
    private fun initData() {
        binding.imageViewBackChooseHabit.setOnClickListener { requireActivity().onBackPressed() }
        setHabitRecyclerView()
        getHabitData()

        val appOpenManager = AppOpenManager.getAppOpenManager(requireActivity().application)
        // The ad is requested only when this remote value is exactly 1; any other number,
        // including the default 0 for an unset key, skips it.
        val adsOn = remoteConfig.getLong("ph_8958")
        Log.i("res", "adsOn chooseHabit $adsOn")
        if (adsOn == 1L) appOpenManager.showAdIfAvailable()
    }

    private fun getHabitData() {
        Utils.isInternetOn(requireContext()) {
            val database = Firebase.database
            val myRef = database.getReference("HabitList")
            showProgress()
            myRef.get().addOnSuccessListener {
                hideProgress()
                // Clearing first keeps a repeated successful fetch from appending duplicate
                // categories.
                habits.clear()
                it.children.forEach { it1 ->

                    val category = it1.child("category").value.toString()
                    val id = it1.child("id").value.toString()
                    val habitColor = it1.child("habitColor").value.toString()
                    val habitIcon = it1.child("habitIcon").value.toString()
                    // These casts throw if the field is missing or stored with another type. Whole
                    // numbers come back from the database as Long, which is why the order ids are
                    // cast to Long.
                    val habitVisible = it1.child("habitVisible").value as Boolean
                    val habitOrderId = (it1.child("orderId").value) as Long
                    val categorySubtitle = (it1.child("categorySubtitle").value).toString()

                    val habitActivityTypeList = ArrayList<HabitActivityType>()
                    it1.child("TypeOfActivity").children.forEach { it2 ->

                        val defaultColor = it2.child("defaultColor").value.toString()
                        // Same cast rule as the category fields: a missing or non-integer value
                        // throws here and aborts the whole listener.
                        val defaultGoal = it2.child("defaultGoal").value as Long
                        val defaultUnit = it2.child("defaultUnit").value.toString()
                        val activityOrderId = it2.child("orderId").value as Long
                        val activityVisible = it2.child("activityVisible").value as Boolean
                        val paidHabit = it2.child("paidHabit").value as Boolean?
                        val icon = it2.child("icon").value.toString()
                        val activityId = it2.child("id").value.toString()
                        val name = it2.child("name").value.toString()
                        val nType = it2.child("notificationType").value.toString()
                        val sType = it2.child("screenType").value.toString()
                        val rTextList = ArrayList<String>()
                        val rTimesList = ArrayList<Long>()
                        // Reminder texts and times keep the order in which the snapshot returns
                        // their children.
                        it2.child("reminderText").children.forEach {
                            rTextList.add(it.value.toString())
                        }
                        it2.child("reminderTimes").children.forEach {
                            val rt = it.value as Long
                            rTimesList.add(rt)
                        }

                        // Every field is still read for hidden activities, so a malformed hidden
                        // entry can still throw before this check drops it.
                        if (activityVisible)
                            habitActivityTypeList.add(
                                HabitActivityType(
                                    defaultColor, defaultGoal, defaultUnit, icon, activityId, name, nType, sType,
                                    rTextList, rTimesList, activityOrderId, activityVisible, paidHabit!!
                                ).apply { hCategory = category; hId = id })

                    }

                    // A hidden category is dropped along with all its activities. Visible
                    // activities are sorted ascending by orderId, so ids 3, 1, 2 end up as 1, 2,
                    // 3.
                    if (habitVisible) {
                        habitActivityTypeList.sortWith { l, r -> (l.orderId.compareTo(r.orderId)) }
                        habits.add(
                            Habit(
                                category, id, habitColor, habitIcon, habitVisible,
                                habitOrderId, categorySubtitle, habitActivityTypeList
                            )
                        )
                    }
                }
                // Sorting happens before the custom entry is inserted at index 0. That entry
                // therefore stays first no matter how its orderId of 0 compares with the real
                // categories.
                habits.sortWith { l, r -> (l.habitOrderId.compareTo(r.habitOrderId)) }
                // Leading entry that opens the custom habit screen
                val habitActivityTypes = ArrayList<HabitActivityType>()
                habits.add(
                    0,
                    Habit("Create Your Own Habit", "-1", "#F1EEE9", "customhabit.png", true, 0, "", habitActivityTypes)
                )
                // A full refresh is used because the list was cleared and rebuilt in place.
                chooseHabitAdapter.notifyDataSetChanged()
            }.addOnFailureListener {
                // On failure the list keeps whatever it held before, which is empty on the first
                // load apart from nothing at all.
                hideProgress()
                Log.i("res", "firebase error: ${it.localizedMessage}")
            }
        }
    }


    private fun setHabitRecyclerView() {
        habits = java.util.ArrayList()
        val itemClick = object : OnRecyclerViewItemClick {
            override fun onItemClick(name: String) {
                // "-1" is the id given to the inserted custom entry, so only that row takes this
                // branch. Every other id is passed on as "Habit Id".
                if (name == "-1") {
                    val dialog = remoteConfig.getLong("ph_8957")
                    Log.i("res", "reviewOn chooseHabit $dialog")
                    // Until a review flow has succeeded once and stored 1, the review prompt is
                    // shown when the remote flag is 1; the custom habit screen opens either way.
                    if (appPreference.readInt("SharedPreference Review Pending",0) == 0 && dialog == 1L) {
                        // The dialog does not block. The launch below runs right away, so the
                        // review prompt and the custom habit screen appear together.
                        dialogReview()
                    }
                    createHabitLauncher.launch(
                        Intent(requireContext(), CreateCustomHabitActivity::class.java).apply {
                            // Passes a default HabitActivityType as JSON under "Habit Activity
                            // Type". Its hCategory is "Custom" and its hId is "-1".
                            putExtra(
                                "Habit Activity Type", Gson().toJson(
                                    HabitActivityType(
                                        "4DC2D0", 1L, "count", "PH_write.png", "-1",
                                        "Custom", "single", "iDidit", ArrayList<String>().apply { add("It's your habit time") },
                                        ArrayList<Long>(), 0, true, false
                                    ).apply { hCategory = "Custom"; hId = "-1" }
                                )
                            )
                        })
                } else {
                    val bundle = Bundle()
                    // The cast throws if this fragment is hosted by any activity other than
                    // ChooseHabitActivity.
                    bundle.putString("Habit Id", name)
                    (requireActivity() as ChooseHabitActivity).replaceActivityTypeFragment(bundle)
                }
            }
        }
        chooseHabitAdapter = ChooseHabitAdapter(habits, itemClick)
        binding.recyclerViewChooseHabits.adapter = chooseHabitAdapter
    }

    /**
     * Cancel does nothing, so the stored flag stays 0 and the prompt can appear again on the next
     * tap of the custom entry.
     */
    private fun dialogReview() {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.review_message))
            .setPositiveButton(getString(R.string.yes)) { _, _ -> reviewInApp() }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .show()
    }

    /**
     * Runs in two steps: it first requests a ReviewInfo and, only if that succeeds, launches the
     * flow with it.
     */
    private fun reviewInApp() {
        val manager = ReviewManagerFactory.create(requireContext())
        manager.requestReviewFlow().addOnCompleteListener { rTask ->
            if (rTask.isSuccessful) {
                val reviewInfo = rTask.result
                Log.i("res", "inAppReview success")
                manager.launchReviewFlow(requireActivity(), reviewInfo).addOnSuccessListener {
                    Log.i("res", "review show success")
                    // Only a successful launch stores 1, which stops the dialog in the click
                    // handler from showing again. A failed request or launch leaves the flag at 0.
                    appPreference.writeInt("SharedPreference Review Pending",1)
                }.addOnFailureListener { Log.i("res", "review show failed ${it.localizedMessage}") }
            } else Log.i("res", "inAppReview fail ${rTask.exception?.message}")
        }
    }

}
