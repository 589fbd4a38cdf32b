/*
 * Lists the user's habits, sorts them by name or by a manual order, and saves drag-and-drop order
 * changes to Firebase Realtime Database. onCreate registers the LiveData observer, then initData
 * requests the habits if online, sets the toggle from the stored sort type and builds the adapter
 * over the shared habitList. Each delivery refills and re-sorts that list. Drags swap habitOrderId
 * values and flag items, and onSwappingDone writes the flagged ones. A guide tour runs in a chain:
 * the sort buttons, then the adapter's edit guide, then a programmatic manual-sort click that
 * shows the manual-sort guide, whose completion stores a done flag.
 */
package com.app.productive.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.app.productive.R
import com.app.productive.adapter.HabitSortAdapter
import com.app.productive.base.BaseActivity
import com.app.productive.databinding.ActivityHabitSortBinding
import com.app.productive.interfaces.OnRecyclerViewHabitSortItemClick
import com.app.productive.model.HabitDetail
import com.app.productive.util.AppPreference
import com.app.productive.util.AppViewModel
import com.app.productive.util.MyItemTouchHelperCallback
import com.app.productive.util.Utils
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

class HabitSortActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created straight from the factory rather than through a ViewModelProvider, so each onCreate
     * gets a new instance.
     */
    private lateinit var appViewModel: AppViewModel
    lateinit var binding: ActivityHabitSortBinding
    lateinit var appPreference: AppPreference

    /**
     * Shared with the adapter, which displays it. Sorting and order-id swaps act on this list in
     * place.
     */
    val habitList = arrayListOf<HabitDetail>()

    lateinit var habitSortAdapter: HabitSortAdapter

    /**
     * True only between the end of the edit-habit guide and the end of the manual-sort guide, so a
     * manual-button click continues the tour only then.
     */
    var spotOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHabitSortBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            AppViewModel::class.java
        )

        appPreference = AppPreference.getInstance(this)!!

        // Registered before initData creates the adapter. LiveData delivers only once the activity
        // is started, so the lateinit adapter is set by the time the observer runs.
        setObserver()

        initData()

        setListener()
    }

    private fun setObserver() {
        appViewModel.getHabitReminderListData().observe(this) {
            Log.i("res habitsort", "observer habitReminderListData: ${it.size}")
            hideProgressbar()
            habitList.clear()
            habitList.addAll(it)
            val sort = appPreference.readString(
                "SharedPreference Habit Sort Type",
                "SharedPreference Habit By Name Sort"
            )
            // By name compares case-insensitively, so "apple" sorts before "Bike". Manual sorts by
            // ascending habitOrderId. Any other stored value keeps delivery order.
            if (sort == "SharedPreference Habit By Name Sort") {
                habitList.sortWith { t, t2 ->
                    t.habitname.compareTo(
                        t2.habitname,
                        true
                    )
                }
            } else if (sort == "SharedPreference Habit Manual Sort") {
                habitList.sortWith { t, t2 -> t.habitOrderId.compareTo(t2.habitOrderId) }
            }
            habitSortAdapter.notifyDataSetChanged()
            // Needs at least one row, because the guide listener casts the view holder at position
            // 0. The tour repeats on each delivery until completeSpotSortHabit stores 1.
            if (habitList.size >= 1 && appPreference.readInt(
                    "SharedPreference Habit Sort SpotView Pending",
                    0
                ) == 0
            ) {
                spotViewSortButtons()
            }
        }
    }

    private fun initData() {
        // Offline, only the dialog is shown and the list stays empty, since nothing else fetches
        // the habits.
        if (Utils.isInternetAvailable(this)) {
            showProgressbar()
            appViewModel.getHabitReminderList()
        } else {
            Utils.dialogNoInternet(this)
        }
        val sort = appPreference.readString(
            "SharedPreference Habit Sort Type",
            "SharedPreference Habit By Name Sort"
        )
        // Sets the toggle to match the stored choice, defaulting to by-name when nothing is
        // stored.
        if (sort == "SharedPreference Habit By Name Sort") {
            binding.buttonHabitSortByName.isChecked = true
        } else if (sort == "SharedPreference Habit Manual Sort") {
            binding.buttonHabitSortManual.isChecked = true
        }
        setHabitSortRecyclerView()
    }

    private fun spotViewSortButtons() {
        GuideView.Builder(this)
            .setContentText("Choose above option to sort habit by name or manually.")
            .setTargetView(binding.materialToggleGroupHabitSort)
            .setPointerType(PointerType.circle)
            .setContentTextSize(14)
            .setTitleTextSize(15)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                val myVH =
                    binding.recyclerViewHabitSort.findViewHolderForAdapterPosition(0) as HabitSortAdapter.HabitSortViewHolder
                habitSortAdapter.spotViewEditHabits(myVH)
            }
            .build()
            .show()
    }

    private fun setHabitSortRecyclerView() {

        habitSortAdapter = HabitSortAdapter(habitList, object : OnRecyclerViewHabitSortItemClick {
            override fun onHabitClick(habitDetail: HabitDetail) {
                // A category id of "-1" opens the custom-habit editor, and any other id opens the
                // standard editor. Both receive the habit as JSON under "Habit Detail".
                if (habitDetail.habitcategoryid == "-1") {
                    editHabitLauncher.launch(
                        Intent(
                            this@HabitSortActivity,
                            EditCustomHabitActivity::class.java
                        ).apply {
                            putExtra("Habit Detail", Gson().toJson(habitDetail))
                        })
                } else {
                    editHabitLauncher.launch(
                        Intent(
                            this@HabitSortActivity,
                            EditHabitActivity::class.java
                        ).apply {
                            putExtra("Habit Detail", Gson().toJson(habitDetail))
                        })
                }

            }

            // Swaps order ids rather than list entries. With A (order 1) and B (order 2), a swap
            // leaves A with 2 and B with 1, and both are flagged for saving.
            override fun onSwapItem(fromPosition: Int, toPosition: Int) {
                val temp = habitList[fromPosition].habitOrderId
                habitList[fromPosition].habitOrderId = habitList[toPosition].habitOrderId
                habitList[toPosition].habitOrderId = temp
                habitList[fromPosition].isOrderUpdatePending = true
                habitList[toPosition].isOrderUpdatePending = true
            }

            override fun onSwappingDone() {
                updateHabitListOrder()
            }

            // Switching to manual sort with spotOn set makes onClick show the next guide step.
            override fun completeSpotEditHabit() {
                spotOn = true
                binding.buttonHabitSortManual.callOnClick()
            }

            // Storing 1 stops the observer from starting the tour again.
            override fun completeSpotSortHabit() {
                spotOn = false
                appPreference.writeInt("SharedPreference Habit Sort SpotView Pending", 1)
            }
        })

        // Manual mode is on only when the stored type is the manual value.
        habitSortAdapter.changeSortOption(
            appPreference.readString(
                "SharedPreference Habit Sort Type",
                "SharedPreference Habit By Name Sort"
            ) == "SharedPreference Habit Manual Sort"
        )

        // Dragging is wired through a callback built on the adapter, which reports swaps back
        // through onSwapItem and onSwappingDone.
        val myItemTouchHelperCallback = MyItemTouchHelperCallback(habitSortAdapter)
        val itemTouchHelper = ItemTouchHelper(myItemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerViewHabitSort)

        binding.recyclerViewHabitSort.adapter = habitSortAdapter
    }

    /**
     * The body runs as the callback passed to Utils.isInternetOn. It requires a signed-in user
     * because of the non-null assertion on uid.
     */
    private fun updateHabitListOrder() {
        Utils.isInternetOn(this) {
            val database = Firebase.database
            val databaseReference = database.getReference("HabitReminderList")
            val firebaseReference = databaseReference.child(Firebase.auth.currentUser?.uid!!)

            for ((index, element) in habitList.withIndex()) {
                // Writes only the habitOrderId field at HabitReminderList/<uid>/<dbuniqueid>.
                // updateChildren leaves the node's other fields untouched.
                if (element.isOrderUpdatePending) {
                    showProgressbar()
                    val childUpdate = mapOf("habitOrderId" to element.habitOrderId)
                    firebaseReference.child(element.dbuniqueid).updateChildren(childUpdate)
                        .addOnCompleteListener {
                            if (it.isSuccessful) {
                                hideProgressbar()
                                Log.i("res", "updateHabitListOrder $index success")
                            } else {
                                hideProgressbar()
                                Log.i("res", "updateHabitListOrder $index failure")
                            }
                        }
                }
                // Cleared for every element as soon as its write is issued, before the result
                // arrives.
                element.isOrderUpdatePending = false
            }
        }
    }

    private fun setListener() {
        binding.imageViewBackHabitSort.setOnClickListener(this)
        binding.buttonHabitSortManual.setOnClickListener(this)
        binding.buttonHabitSortByName.setOnClickListener(this)
    }

    /**
     * Declared as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. The result is only logged.
     */
    private val editHabitLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.i("res", "editHabitLauncher  ${it.resultCode}")
        }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imageViewBackHabitSort -> finish()
            R.id.buttonHabitSortManual -> {
                appPreference.writeString(
                    "SharedPreference Habit Sort Type",
                    "SharedPreference Habit Manual Sort"
                )
                binding.buttonHabitSortManual.isChecked = true
                binding.buttonHabitSortByName.isChecked = false
                habitSortAdapter.changeSortOption(true)
                // Sorts in place by ascending order id and redraws the whole list.
                habitList.sortWith { t, t2 -> t.habitOrderId.compareTo(t2.habitOrderId) }
                habitSortAdapter.notifyDataSetChanged()

                if (spotOn) {
                    // The 500 ms delay gives the RecyclerView time to lay out after
                    // notifyDataSetChanged, so the holder at position 0 exists when it is looked
                    // up.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val myVH =
                            binding.recyclerViewHabitSort.findViewHolderForAdapterPosition(0) as HabitSortAdapter.HabitSortViewHolder
                        habitSortAdapter.spotViewManualSortHabits(myVH)
                    }, 500)
                }
            }
            R.id.buttonHabitSortByName -> {
                appPreference.writeString(
                    "SharedPreference Habit Sort Type",
                    "SharedPreference Habit By Name Sort"
                )
                binding.buttonHabitSortManual.isChecked = false
                binding.buttonHabitSortByName.isChecked = true
                habitSortAdapter.changeSortOption(false)
                // Same case-insensitive name order as the observer. No guide step follows this
                // button.
                habitList.sortWith { t, t2 -> t.habitname.compareTo(t2.habitname, true) }
                habitSortAdapter.notifyDataSetChanged()
            }
        }
    }
}
