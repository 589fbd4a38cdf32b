/*
 * Fetches the habit catalog from the Firebase Realtime Database node "HabitList" and keeps one
 * representative activity per visible category. It shows these in a RecyclerView whose adapter
 * shares the fragment's list. A tapped item is serialized to JSON and passed to
 * CreateHabitActivity, and a RESULT_OK reply makes the host InitialPagesActivity call startApp.
 * The adapter must be built before the fetch, because the success callback notifies it.
 */
package com.app.productive.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.app.productive.activity.CreateHabitActivity
import com.app.productive.activity.InitialPagesActivity
import com.app.productive.adapter.InitialHabitsAdapter
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentInitialPage7Binding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.HabitActivityType
import com.app.productive.util.Utils
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.util.NoSuchElementException

class InitialPage7Fragment : BaseFragment() {
    private lateinit var binding: FragmentInitialPage7Binding
    lateinit var initialHabitsAdapter: InitialHabitsAdapter
    /**
     * The adapter gets this same list instance, so changes made here show after
     * notifyDataSetChanged. Because it is a field, it outlives view recreation.
     */
    private val initialHabitList = ArrayList<HabitActivityType>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInitialPage7Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        // This order matters: the success listener calls notifyDataSetChanged on the lateinit
        // adapter, so the adapter must already exist.
        setIntroHabitRecyclerView()
        getHabitData()
    }

    private fun getHabitData() {
        Utils.isInternetOn(requireContext()) {
            val database = Firebase.database
            val myRef = database.getReference("HabitList")
            // Both the success and the failure listener hide this indicator.
            showProgress()
            myRef.get().addOnSuccessListener { dataSnapShot ->
                hideProgress()
                // The list persists across view recreation, so clearing it prevents a repeat fetch
                // from appending duplicate entries.
                initialHabitList.clear()
                for (dataS1 in dataSnapShot.children) {
                    // Kotlin's toString on a missing (null) child gives the text "null", not an
                    // exception.
                    val category = dataS1.child("category").value.toString()
                    val habitId = dataS1.child("id").value.toString()
                    val hColor = dataS1.child("habitColor").value.toString()
                    val hIcon = dataS1.child("habitIcon").value.toString()
                    val hVisible = dataS1.child("habitVisible").value as Boolean?
                    val orderId = dataS1.child("orderId").value as Long
                    val categorySubtitle = dataS1.child("categorySubtitle").value.toString()

                    val activityList = ArrayList<HabitActivityType>()
                    for (dataS2 in dataS1.child("TypeOfActivity").children) {
                        val defaultColor = dataS2.child("defaultColor").value.toString()
                        // Realtime Database returns whole numbers as Long, but a missing or
                        // non-integer value makes this cast throw.
                        val defaultGoal = dataS2.child("defaultGoal").value as Long
                        val defaultUnit = dataS2.child("defaultUnit").value.toString()
                        val aOrderId = dataS2.child("orderId").value as Long
                        val aVisible = dataS2.child("activityVisible").value as Boolean?
                        val paidHabit = dataS2.child("paidHabit").value as Boolean?
                        val activityIcon = dataS2.child("icon").value.toString()
                        val activityId = dataS2.child("id").value.toString()
                        val activityName = dataS2.child("name").value.toString()
                        val activityNotification = dataS2.child("notificationType").value.toString()
                        val screenType = dataS2.child("screenType").value.toString()
                        val reminderText: ArrayList<String> = ArrayList()
                        val reminderTimes: ArrayList<Long> = ArrayList()
                        for (dataS3 in dataS2.child("reminderText").children) {
                            reminderText.add(dataS3.value.toString())
                        }
                        for (dataS3 in dataS2.child("reminderTimes").children) {
                            reminderTimes.add(dataS3.value as Long)
                        }
                        // The !! throws if activityVisible is absent. Activities marked false are
                        // dropped before sorting.
                        if (aVisible!!) {
                            val habitActivityType = HabitActivityType(
                                defaultColor,
                                defaultGoal,
                                defaultUnit,
                                activityIcon,
                                activityId,
                                activityName,
                                activityNotification,
                                screenType,
                                reminderText,
                                reminderTimes,
                                aOrderId,
                                aVisible,
                                paidHabit!!
                            )
                            // Each activity carries its parent category and its id, because the
                            // constructor takes neither.
                            habitActivityType.hCategory = category
                            habitActivityType.hId = habitId
                            activityList.add(habitActivityType)
                        }
                    }
                    // The !! throws if habitVisible is missing. Since && is short-circuit, the
                    // emptiness check runs only for visible categories.
                    if (hVisible!! && activityList.isNotEmpty()) {
                        // Only the lowest orderId activity represents the category, e.g. orderIds
                        // 3, 1, 2 yield the one with 1. A visible category whose activities are
                        // all hidden leaves the list empty and is skipped.
                        activityList.sortBy { it.orderId }
                        initialHabitList.add(activityList.get(0))
                    }
                }
                // The whole list is refreshed at once, whatever changed.
                initialHabitsAdapter.notifyDataSetChanged()
            }.addOnFailureListener {
                hideProgress()
                // On failure the list keeps its previous contents and the error is only logged.
                Log.i("res", "firebase error: ${it.localizedMessage}")
            }
        }
    }

    /**
     * This is registered as a property initializer, so it happens at construction, before the
     * fragment starts, as registerForActivityResult requires. Any result code other than RESULT_OK
     * is ignored.
     */
    private val createHabitLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.i("res", "createHabitLauncher  ${result.resultCode}")
            when (result.resultCode) {
                RESULT_OK -> {
                    (requireActivity() as InitialPagesActivity).startApp()
                }
            }
        }

    private fun setIntroHabitRecyclerView() {
        initialHabitsAdapter = InitialHabitsAdapter(initialHabitList, object : OnRecyclerViewItemClick {
            // The tapped name is matched against each habit's aId. For example, a name equal to
            // the second item's aId sends that item as JSON.
            override fun onItemClick(name: String) {
                val intent = Intent(requireContext(), CreateHabitActivity::class.java)
                val gson = Gson()
                initialHabitList.forEach { habit ->
                    if (habit.aId == name) {
                        intent.putExtra("Habit Activity Type", gson.toJson(habit))
                        createHabitLauncher.launch(intent)
                        // forEach is inline, so this return leaves onItemClick itself after
                        // launching for the first match.
                        return
                    }
                }
                // This is reached only when no habit's aId equals the tapped name.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
        })
        // The adapter is attached right away, so the list shows empty until the fetch fills it.
        binding.recyclerViewInitial7Habits.adapter = initialHabitsAdapter
    }
}
