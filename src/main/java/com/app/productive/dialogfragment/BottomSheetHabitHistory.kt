/*
 * Shows one habit's per-day history in a bottom sheet, lets the user add to today's count and
 * delete single entries, and hands the edited habit back to the caller when the sheet closes. The
 * companion factory sets habitDetail and the callback, and initData then builds habitStatisticList
 * from the habit's stats that have history values. That list is shared with HabitHistoryAdapter
 * and changed in place. Adding goes through BottomSheetAddCount, while deleting rewrites the
 * "$"-joined strings, recomputes the percent and writes three fields to Firebase. onDismiss copies
 * the list into habitDetail before calling back with dataChange.
 */
package com.app.productive.dialogfragment

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.adapter.HabitHistoryAdapter
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetHabitHistoryBinding
import com.app.productive.interfaces.OnRecyclerViewHistoryItemClick
import com.app.productive.model.HabitDetail
import com.app.productive.model.HabitStatisticsDetail
import com.app.productive.util.Utils
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.prolificinteractive.materialcalendarview.CalendarDay

class BottomSheetHabitHistory : BaseBottomSheetDialogFragment(true,false) {
    /**
     * Stays an empty HabitDetail unless getBottomSheetHabitHistory sets it, so create the sheet
     * through the factory before it is shown.
     */
    private var habitDetail = HabitDetail()
    /**
     * Set only by the factory, so onDismiss checks isInitialized before using it.
     */
    private lateinit var myCallback: (HabitDetail, dataChange:Boolean) -> Unit
    /**
     * Today's stat entry, either taken from habitDetail or newly made; it is passed to
     * BottomSheetAddCount and replaced with that sheet's result.
     */
    var habitStatistics = HabitStatisticsDetail()
    /**
     * Becomes true after an add or a successful delete and is passed to the callback on dismiss.
     */
    var dataChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleBottomSheetBgDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetHabitHistoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
    override fun onDismiss(dialog: DialogInterface) {
        // Without a callback nothing is copied back; otherwise habitDetail.habitstatics is
        // overwritten from the list before the caller sees it.
        if (::myCallback.isInitialized) {
            setHabitStatisticsData()
            myCallback(habitDetail,dataChange)
        }
        super.onDismiss(dialog)
    }

    lateinit var binding: BottomsheetHabitHistoryBinding
    lateinit var habitHistoryAdapter: HabitHistoryAdapter
    /**
     * Holds only entries with non-empty history values plus entries added here, so saving it on
     * dismiss drops stats whose values are empty.
     */
    lateinit var habitStatisticList: MutableList<HabitStatisticsDetail>

    /**
     * Also called after a successful delete, so it starts a fresh list, makes a new adapter and
     * rebinds both click listeners each time.
     */
    private fun initData() {
        habitStatisticList = ArrayList()

        if (habitDetail.habitstatics != null && habitDetail.habitstatics!!.any { x -> x.habitstaticcreatedate == Utils.getCalenderDayToStringDate(
                CalendarDay.today()
            ) }) {
            habitStatistics = habitDetail.habitstatics!!.filter { stat -> stat.habitstaticcreatedate == Utils.getCalenderDayToStringDate(
                CalendarDay.today()) }.first()
        } else {
            // A new entry for today is not added to the list until the add sheet returns it.
            habitStatistics = HabitStatisticsDetail().apply {
                habitstaticcreatedate = Utils.getCalenderDayToStringDate(CalendarDay.today())
            }
        }

        setHistoryRecyclerView()
        binding.imageViewBackHabitHistory.setOnClickListener {
            dismiss()
        }
        binding.imageViewAddHabitHistory.setOnClickListener {
            val mBottomSheetAddCount =
                BottomSheetAddCount.getBottomSheetAddCount(habitDetail,habitStatistics) { it ->
                    habitStatistics = it
                    // If today's date is already listed, only the values, percent and timestamp
                    // are copied onto the listed object; otherwise the returned object is
                    // appended.
                    if (habitStatisticList.any { x-> x.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }) {
                        habitStatisticList.filter { x-> x.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }
                            .first().habithistoryvalues = habitStatistics.habithistoryvalues
                        habitStatisticList.filter { x-> x.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }
                            .first().habitcompletionpercent = habitStatistics.habitcompletionpercent
                        habitStatisticList.filter { x-> x.habitstaticcreatedate == habitStatistics.habitstaticcreatedate }
                            .first().habithistorytimestamp = habitStatistics.habithistorytimestamp
                    } else {
                        habitStatisticList.add(habitStatistics)
                    }
                    habitHistoryAdapter.notifyDataSetChanged()
                    dataChange = true
                }
            mBottomSheetAddCount!!.show(
                childFragmentManager,
                "BottomSheetAddCount"
            )
        }
    }

    /**
     * If habitstatics is null a new list is made; otherwise the existing list is cleared and
     * refilled, so any reference the caller holds sees the change.
     */
    private fun setHabitStatisticsData() {
        if (habitDetail.habitstatics == null) {
            val stats = ArrayList<HabitStatisticsDetail>()
            stats.addAll(habitStatisticList)
            habitDetail.habitstatics = stats
        } else {
            habitDetail.habitstatics!!.clear()
            habitDetail.habitstatics!!.addAll(habitStatisticList)
        }
    }

    /**
     * position indexes the "$"-separated entries of the stat whose date matches; nothing happens
     * if no stat has that date.
     */
    fun deleteHistory(position:Int,date:String){
        if(habitStatisticList.any { x-> x.habitstaticcreatedate == date }){
            val stat = habitStatisticList.filter { x-> x.habitstaticcreatedate == date }.first()
            // History values and timestamps are stored as "$"-separated entries
            var tempValue = ""
            var tempTimeValue = ""
            // Both strings drop the same index, so values and timestamps stay aligned, e.g. values
            // "3$5$2" with position 1 become "3$2"; removing the only entry leaves "".
            for(i in stat.habithistoryvalues!!.split("$").indices){
                if(i!=position){
                    tempValue = if (tempValue.isEmpty()){
                        stat.habithistoryvalues!!.split("$")[i]
                    }else{
                        tempValue + "$" + stat.habithistoryvalues!!.split("$")[i]
                    }
                }
            }
            for (i in stat.habithistorytimestamp!!.split("$").indices){
                if(i!=position){
                    tempTimeValue = if (tempTimeValue.isEmpty()){
                        stat.habithistorytimestamp!!.split("$")[i]
                    }else{
                        tempTimeValue + "$" + stat.habithistorytimestamp!!.split("$")[i]
                    }
                }
            }
            stat.habithistoryvalues = tempValue
            stat.habithistorytimestamp = tempTimeValue

            // The remaining entries are summed as integers; an empty string leaves the sum at 0
            // and the percent at 0.
            var value = 0
            if (stat.habithistoryvalues!!.isNotEmpty()) {
                for (s in stat.habithistoryvalues!!.split("$").indices) {
                    value += stat.habithistoryvalues!!.split("$")[s].toInt()
                }
            }

            // The percent is capped at 100 and uses integer division, so it truncates.
            when (habitDetail.habitviewscreenid) {
                "player", "sessionTrack", "pulseTimer", "relax" -> {

                    // For these screen ids the goal and the sum go through the Utils converters
                    // before they are compared.
                    val mGoal = Utils.changeMinToMilliSecond(habitDetail.habitgoalvalue.trim().toLong())
                    val mTotal = Utils.changeSecToMilliSecond(value).toInt()
                    val completionPercent =
                        if (mTotal >= mGoal) {
                            (100 * mGoal) / mGoal
                        } else {
                            (mTotal * 100) / mGoal
                        }
                    stat.habitcompletionpercent = completionPercent.toLong()
                }
                else -> {
                    // Here the raw sum is compared with habitgoalvalue, e.g. goal "5" and values
                    // "1$2" give 300/5 = 60, and values "2$4" give 100.
                    val completionPercent =
                        if (value >= habitDetail.habitgoalvalue.toInt()) {
                            (100 * habitDetail.habitgoalvalue.toInt()) / habitDetail.habitgoalvalue.toInt()
                        } else {
                            (100 * value) / habitDetail.habitgoalvalue.toInt()
                        }
                    stat.habitcompletionpercent = completionPercent.toLong()
                }
            }

            // stat came from habitDetail.habitstatics by reference, so the in-place edits above
            // already appear in habitDetail before the write.
            deleteStatisticFromDatabase(stat)
        }
    }

    private fun deleteStatisticFromDatabase(it: HabitStatisticsDetail) {
        // Path is HabitReminderList/<uid>/<dbuniqueid>/habitstatics/<create date>; it requires a
        // signed-in user.
        val dbLocation = Firebase.database.getReference("HabitReminderList")
            .child(Firebase.auth.currentUser?.uid!!)
            .child(habitDetail.dbuniqueid).child("habitstatics")

        val mStats = mapOf<String,Any?>(
            "habithistoryvalues" to it.habithistoryvalues,
            "habithistorytimestamp" to it.habithistorytimestamp,
            "habitcompletionpercent" to it.habitcompletionpercent,
        )
        // updateChildren writes only these three fields and leaves the stat's other children
        // untouched.
        dbLocation.child(it.habitstaticcreatedate!!).updateChildren(mStats).addOnCompleteListener {
            if(it.isSuccessful){
                dataChange = true
                Log.i("res","delete habit stat success")
                // Rebuilding from habitDetail hides an entry whose values are now empty, because
                // setHistoryRecyclerView filters it out.
                initData()
            }else{
                Log.i("res","delete habit stat failure")
            }
        }
    }

    private fun setHistoryRecyclerView() {
        // Non-empty values are required; the !! fails if an entry's habithistoryvalues is null.
        if (habitDetail.habitstatics != null) {
            habitStatisticList.addAll(habitDetail.habitstatics!!.filter { it ->
                it.habithistoryvalues!!.isNotEmpty()
            })
        }

        habitHistoryAdapter = HabitHistoryAdapter(
            habitStatisticList,habitDetail.habitviewscreenid,
            object :
                OnRecyclerViewHistoryItemClick {
                override fun onHistoryDelete(position: Int, date: String) {
                    Log.i("res","delete $position $date")
                    // Deletion runs inside the Utils.isInternetOn block and is given the adapter's
                    // position and date.
                    Utils.isInternetOn(requireContext()) {
                        deleteHistory(position,date)
                    }
                }
            }
        )
        binding.recyclerViewHabitHistory.adapter = habitHistoryAdapter
    }

    companion object {
        /**
         * Holds the most recently created sheet; each factory call replaces it with a new
         * instance.
         */
        private var bottomSheetHabitHistory: BottomSheetHabitHistory? = null
        fun getBottomSheetHabitHistory(
            mHabitDetail: HabitDetail,
            mCallback: (HabitDetail,dataChange: Boolean) -> Unit
        ): BottomSheetHabitHistory? {
            bottomSheetHabitHistory = BottomSheetHabitHistory()
            bottomSheetHabitHistory?.habitDetail = mHabitDetail
            bottomSheetHabitHistory?.myCallback = mCallback
            return bottomSheetHabitHistory
        }
    }
}
