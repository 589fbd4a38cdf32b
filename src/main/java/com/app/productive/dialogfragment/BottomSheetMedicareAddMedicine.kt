/*
 * Shows a bottom sheet for adding a medicine reminder or editing an existing one, and saves it
 * under the signed-in user's node in the Firebase Realtime Database "MedicineList" path. The
 * companion factories pick the mode, onViewCreated fills the form in edit mode, and taps on each
 * row open a child picker, an AlertDialog or SetFrequencyActivity, which write back into the form
 * fields and into the hour, minute and frequency fields. The add/update button validates the form
 * and then encodes the schedule as a pattern name plus a string: epoch millis for a single day,
 * DaysOfWeek's string for daily, or "$"-joined millis for monthly. After a successful write the
 * caller's callback runs, the sheet dismisses and ReminderUtils schedules the reminder.
 */
package com.app.productive.dialogfragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType.TYPE_CLASS_TEXT
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog

import com.app.productive.R
import com.app.productive.activity.SetFrequencyActivity
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetMedicareAddMedicineBinding
import com.app.productive.model.Medicine
import com.app.productive.model.MedicineInsert
import com.app.productive.util.AppPreference
import com.app.productive.util.DaysOfWeek
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.app.productive.util.Utils.getCalenderDayFromMillis
import com.app.productive.util.Utils.getHourMinuteFromMillis
import com.app.productive.util.Utils.getMillisOfCalenderDay
import com.app.productive.util.showSnakbar
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

class BottomSheetMedicareAddMedicine : BaseBottomSheetDialogFragment(),
    View.OnClickListener {
    /**
     * Each factory builds a new sheet and sets its callback before it is shown; the shared field
     * is overwritten on every call.
     */
    companion object {
        private var bottomSheetMedicareAddMedicine: BottomSheetMedicareAddMedicine? = null
        /**
         * Add mode: mode stays 0 and medicine is never set, so code that reads medicine must only
         * run when mode is 1.
         */
        fun getBottomSheetMedicareAddMedicine(mCallback: () -> Unit): BottomSheetMedicareAddMedicine? {
            bottomSheetMedicareAddMedicine = BottomSheetMedicareAddMedicine()
            bottomSheetMedicareAddMedicine?.myCallback = mCallback
            return bottomSheetMedicareAddMedicine
        }

        /**
         * Edit mode: stores the medicine to prefill and sets mode to 1, which makes the add button
         * call updateMedicine instead of insertMedicine.
         */
        fun getBottomSheetMedicareEditMedicine(
            mMedicine: Medicine,
            mCallback: () -> Unit
        ): BottomSheetMedicareAddMedicine? {
            bottomSheetMedicareAddMedicine = BottomSheetMedicareAddMedicine()
            bottomSheetMedicareAddMedicine?.myCallback = mCallback
            bottomSheetMedicareAddMedicine?.medicine = mMedicine
            bottomSheetMedicareAddMedicine?.mode = 1
            return bottomSheetMedicareAddMedicine
        }
    }

    lateinit var binding: BottomsheetMedicareAddMedicineBinding
    lateinit var appPreference: AppPreference
    /**
     * Set only by getBottomSheetMedicareEditMedicine; reading it in add mode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var medicine: Medicine
    /**
     * 0 means add a new entry, 1 means update the given medicine; the title, button text, prefill
     * and save path all branch on this.
     */
    private var mode = 0
    /**
     * Run after a successful insert or update, before the sheet dismisses.
     */
    private lateinit var myCallback: () -> Unit

    /**
     * Dose time as 24-hour hour and minute; setInitFrequency and the time picker overwrite them,
     * and saving turns them into millis.
     */
    var hour = 8
    var minute = 10
    /**
     * One of "Daily", "Monthly" or "Remind Me Once"; it picks which of the three fields below is
     * encoded on save and is stored as the schedule pattern.
     */
    var frequencyType = "Daily"
    var dailyDOW = 127
    /**
     * Used only when frequencyType is "Monthly"; each day becomes one millis value in the saved
     * schedule.
     */
    var monthlyDates: ArrayList<CalendarDay> = ArrayList()
    /**
     * Used only when frequencyType is "Remind Me Once".
     */
    var remindOnceDate: CalendarDay = CalendarDay.today()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetMedicareAddMedicineBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated sheet has no callback or medicine to work with, so it is closed.
        if (!::myCallback.isInitialized) {
            dismiss()
            return
        }
        // Done after the callback check so a sheet that is about to dismiss does no further setup.
        appPreference = AppPreference.getInstance(requireContext())!!
        initData()
        setListener()
    }

    private fun initData() {
        // In add mode nothing is prefilled and the form keeps its defaults.
        if (mode == 1) {
            binding.textViewAddMedicineTitle.setText(R.string.update_medicine_or_vitamin)
            binding.buttonAddMedicineAddReminder.setText(R.string.update_reminder)
            binding.editTextAddMedicineSetName.setText(medicine.medicinename)
            binding.editTextAddMedicineSetStrength.setText(medicine.medicinestrength)
            binding.editTextAddMedicineSetCount.setText(medicine.medicinecount)
            setInitFrequency()
        }
    }

    /**
     * Decodes the stored schedule string back into the form state; it must stay the inverse of the
     * encoding in generateMedicineInsertModel and updateMedicine. An unknown pattern leaves
     * frequencyType and the schedule text at their defaults, but the time is still loaded.
     */
    private fun setInitFrequency() {
        when (medicine.medicineschedulepattern) {
            "Remind Me Once" -> {
                frequencyType = "Remind Me Once"
                // The stored value is one millis number, converted back to a CalendarDay; the
                // field shows it as year-month-day with month and day padded to two digits.
                remindOnceDate = getCalenderDayFromMillis(medicine.medicineschedulenumberofday.toLong())
                binding.editTextAddMedicineSetDoseSchedule.setText(
                    String.format(
                        "${remindOnceDate.year.toString()}-%02d-%02d",
                        remindOnceDate.month,
                        remindOnceDate.day
                    )
                )
            }
            "Daily" -> {
                frequencyType = "Daily"
                // Turns the stored day string back into the int that DaysOfWeek uses, so the
                // picker can reopen with the same days.
                dailyDOW = DaysOfWeek(0).numerOfDay(medicine.medicineschedulenumberofday)
                binding.editTextAddMedicineSetDoseSchedule.setText(DaysOfWeek(dailyDOW).toString(requireContext()))
            }

            "Monthly" -> {
                frequencyType = "Monthly"
                val dates = ArrayList<CalendarDay>()
                // Splits the "$"-joined list; each part must be a whole number, or toLong throws
                // NumberFormatException.
                medicine.medicineschedulenumberofday.split("$").forEach {
                    dates.add(getCalenderDayFromMillis(it.toLong()))
                }
                monthlyDates = dates
                binding.editTextAddMedicineSetDoseSchedule.setText(R.string.monthly)
            }
        }

        // The lambda sets hour and minute from the stored millis, and the parse below reads them,
        // so the time text relies on these values being set first.
        getHourMinuteFromMillis(medicine.medicinetime) { hours: Int, minutes: Int ->
            hour = hours
            minute = minutes
        }

        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val simpleDateFormat12 = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        // Builds the time text by parsing "H:m" and formatting in 12-hour form, for example hour
        // 14 and minute 5 give "14:5", which shows as "02:05 PM".
        val date = simpleDateFormat.parse("$hour:$minute")
        binding.editTextAddMedicineSetDoseTime.setText(simpleDateFormat12.format(date))
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires; the schedule row launches it.
     */
    private val setFrequencyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            Log.i("res", "setFrequencyLauncher  " + result.resultCode)
            // A cancelled or failed result leaves the current schedule untouched.
            if (result.resultCode == Activity.RESULT_OK) {
                setFrequency(result.data)
            }
        }

    /**
     * Reads the same extra keys that onClick puts in the launch intent; only the value for the
     * returned type is read and the others keep their earlier state. A type other than the three
     * strings changes nothing.
     */
    private fun setFrequency(intent: Intent?) {
        val mfrequencyType = intent?.extras?.get("Frequency Type")
        if (mfrequencyType == "Daily") {
            frequencyType = "Daily"
            dailyDOW = (intent?.extras?.get("Frequency Daily DOW") as Int)
            binding.editTextAddMedicineSetDoseSchedule.setText(
                DaysOfWeek(dailyDOW).toString(
                    requireContext()
                )
            )
        } else if (mfrequencyType == "Monthly") {
            frequencyType = "Monthly"
            // The dates come back as a Serializable list, matching how onClick sent them.
            monthlyDates = intent?.extras?.get("Frequency Monthly Dates") as ArrayList<CalendarDay>
            binding.editTextAddMedicineSetDoseSchedule.setText(R.string.monthly)
        } else if (mfrequencyType == "Remind Me Once") {
            frequencyType = "Remind Me Once"
            remindOnceDate = intent?.extras?.get("Frequency Remind Once Date") as CalendarDay
            binding.editTextAddMedicineSetDoseSchedule.setText(
                String.format(
                    "${remindOnceDate.year.toString()}-%02d-%02d",
                    remindOnceDate.month,
                    remindOnceDate.day
                )
            )
        }
    }

    /**
     * Offers fixed counts that are written into the field as text; the field is not checked, so
     * any text reaches the save code.
     */
    private fun dialogMedicineCount() {
        val listCount = arrayListOf("1", "2", "1/2", "Custom")

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.how_many_are_taken_each_time))
        builder.setItems(listCount.toTypedArray()) { _, which ->
            when (which) {
                0 -> {
                    binding.editTextAddMedicineSetCount.setText("1")
                }
                1 -> {
                    binding.editTextAddMedicineSetCount.setText("2")
                }
                2 -> {
                    binding.editTextAddMedicineSetCount.setText("1/2")
                }
                // "Custom" turns the count field into a normal editable text field.
                3 -> {
                    binding.editTextAddMedicineSetCount.isFocusableInTouchMode = true
                    binding.editTextAddMedicineSetCount.isCursorVisible = true
                    binding.editTextAddMedicineSetCount.inputType = TYPE_CLASS_TEXT
                    // With its own click listener removed, later taps on the field type into it
                    // instead of reopening this dialog; the surrounding row still opens the
                    // dialog.
                    binding.editTextAddMedicineSetCount.setOnClickListener(null)
                }
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Gives the next sequence number by reading the user's whole MedicineList node once; the
     * callback runs only when the read succeeds, so on failure nothing is reported back.
     */
    private fun getMedicineCount(callbackMedicineCount: (Int) -> Unit) {
        val database = Firebase.database
        val ref = database.getReference("MedicineList")
        // Requires a signed-in user; with none, the !! throws NullPointerException.
        val userId = Firebase.auth.currentUser?.uid!!
        ref.child(userId).get().addOnSuccessListener {
            // number for the new entry: existing entries + 1
            var count = 1
            for (child in it.children) {
                count += 1
            }
            callbackMedicineCount(count)
        }
    }

    /**
     * Builds the model asynchronously: every field is filled inside the count callback, so the
     * result arrives only after the database read completes.
     */
    private fun generateMedicineInsertModel(callbackMedicineInsertCallback: (MedicineInsert) -> Unit) {
        var medicineInsert = MedicineInsert()
        getMedicineCount {
            // Each insert gets a new random upper-case UUID, which insertMedicine also uses as the
            // child key.
            medicineInsert.medicineid =
                UUID.randomUUID().toString().uppercase(Locale.ROOT)
            medicineInsert.medicinenumber = it.toLong()
            medicineInsert.medicinename = binding.editTextAddMedicineSetName.text.toString()
            medicineInsert.medicinestrength =
                binding.editTextAddMedicineSetStrength.text.toString()
            var medicineSchedule = ""
            // Encodes the schedule as a string, for example three monthly days give "a$b$c" with
            // no trailing "$", and an empty monthly list gives "". setInitFrequency splits it back
            // apart.
            when (frequencyType) {
                "Remind Me Once" -> {
                    medicineSchedule = getMillisOfCalenderDay(remindOnceDate).toString()
                }
                "Daily" -> {
                    medicineSchedule = DaysOfWeek(dailyDOW).numerOfDay()
                }
                "Monthly" -> {
                    medicineSchedule = ""
                    // The last entry gets no separator, so splitting on "$" yields exactly one
                    // part per day.
                    for ((index, date) in monthlyDates.withIndex()) {
                        medicineSchedule += if (index != monthlyDates.size - 1) {
                            getMillisOfCalenderDay(date).toString() + "$"
                        } else {
                            getMillisOfCalenderDay(date).toString()
                        }
                    }
                }
            }
            medicineInsert.medicineschedulepattern = frequencyType
            medicineInsert.medicineschedulenumberofday = medicineSchedule
            // Parsing only hours and minutes gives millis for that time of day on the formatter's
            // base date in the default time zone; getHourMinuteFromMillis reads it back when
            // editing.
            medicineInsert.medicinetime =
                SimpleDateFormat("HH:mm", Locale.ENGLISH).parse("$hour:$minute").time
            // An empty count field is saved as "1".
            medicineInsert.medicinecount =
                if (binding.editTextAddMedicineSetCount.text!!.isEmpty()) "1" else binding.editTextAddMedicineSetCount.text.toString()
            callbackMedicineInsertCallback(medicineInsert)
        }
    }

    /**
     * Writes a new entry at MedicineList/<uid>/<medicineid>. The reminder is scheduled as soon as
     * the model is built, before the write is confirmed; on failure the progress is hidden and the
     * sheet stays open for a retry.
     */
    private fun insertMedicine() {
        val database = Firebase.database
        val ref = database.getReference("MedicineList")
        val userId = Firebase.auth.currentUser?.uid!!
        // Shown before the count read starts because the whole chain is asynchronous.
        showProgress()
        generateMedicineInsertModel {
            ReminderUtils.remindUtils.setMedicineReminder(requireContext(), it)
            ref.child(userId).child(it.medicineid).setValue(it).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    hideProgress()
                    Log.i("res", "insert medicine success")
                    // The caller is notified before dismiss, so it can refresh while the sheet is
                    // still attached.
                    myCallback()
                    dismiss()
                } else {
                    hideProgress()
                    Log.i("res", "insert medicine failure")
                }
            }
        }

    }

    /**
     * Copies the form into the existing medicine and writes only the six form fields, so
     * medicineid and the stored number stay unchanged. The schedule encoding below repeats the one
     * in generateMedicineInsertModel and must stay identical so that setInitFrequency can decode
     * both.
     */
    private fun updateMedicine() {
        val database = Firebase.database
        val ref = database.getReference("MedicineList")
        val userId = Firebase.auth.currentUser?.uid!!
        showProgress()
        // The medicine object is changed before the write, so after a failed write it already
        // holds the new values.
        medicine.medicinename = binding.editTextAddMedicineSetName.text.toString()
        medicine.medicinestrength = binding.editTextAddMedicineSetStrength.text.toString()

        var medicineSchedule = ""
        when (frequencyType) {
            "Remind Me Once" -> {
                medicineSchedule = getMillisOfCalenderDay(remindOnceDate).toString()
            }
            "Daily" -> {
                medicineSchedule = DaysOfWeek(dailyDOW).numerOfDay()
            }
            "Monthly" -> {
                medicineSchedule = ""
                for ((index, date) in monthlyDates.withIndex()) {
                    medicineSchedule += if (index != monthlyDates.size - 1) {
                        getMillisOfCalenderDay(date).toString() + "$"
                    } else {
                        getMillisOfCalenderDay(date).toString()
                    }
                }
            }
        }
        medicine.medicineschedulepattern = frequencyType
        medicine.medicineschedulenumberofday = medicineSchedule
        medicine.medicinetime =
            SimpleDateFormat("HH:mm", Locale.ENGLISH).parse("$hour:$minute").time
        medicine.medicinecount =
            if (binding.editTextAddMedicineSetCount.text!!.isEmpty()) "1" else binding.editTextAddMedicineSetCount.text.toString()

        // updateChildren changes just these keys under the entry and leaves its other children as
        // they are.
        val childUpdates = mapOf<String, Any?>(
            "medicinename" to medicine.medicinename,
            "medicinestrength" to medicine.medicinestrength,
            "medicinetime" to medicine.medicinetime,
            "medicineschedulepattern" to medicine.medicineschedulepattern,
            "medicineschedulenumberofday" to medicine.medicineschedulenumberofday,
            "medicinecount" to medicine.medicinecount
        )

        ref.child(userId).child(medicine.medicineid).updateChildren(childUpdates)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    hideProgress()
                    myCallback()
                    dismiss()
                    // Converts the Medicine into MedicineInsert through a JSON round trip, which
                    // copies fields with matching names, because the reminder code takes a
                    // MedicineInsert.
                    ReminderUtils.remindUtils.setMedicineReminder(
                        requireContext(),
                        Gson().fromJson(
                            Gson().toJson(medicine),
                            MedicineInsert::class.java
                        )
                    )
                    Log.i("res", "update medicine recurring success")
                } else {
                    hideProgress()
                    Log.i("res", "update medicine recurring failure")
                }
            }
    }

    /**
     * The rows and their text fields share one handler, so a tap on either part of a row does the
     * same thing.
     */
    private fun setListener() {
        binding.imageViewAddMedicineClose.setOnClickListener(this)
        binding.constraintLayoutAddMedicineName.setOnClickListener(this)
        binding.constraintLayoutAddMedicineStrength.setOnClickListener(this)
        binding.constraintLayoutAddMedicineDoseTime.setOnClickListener(this)
        binding.constraintLayoutAddMedicineDoseSchedule.setOnClickListener(this)
        binding.constraintLayoutAddMedicineCount.setOnClickListener(this)

        binding.editTextAddMedicineSetName.setOnClickListener(this)
        binding.editTextAddMedicineSetStrength.setOnClickListener(this)
        binding.editTextAddMedicineSetDoseTime.setOnClickListener(this)
        binding.editTextAddMedicineSetDoseSchedule.setOnClickListener(this)
        binding.editTextAddMedicineSetCount.setOnClickListener(this)

        binding.buttonAddMedicineAddReminder.setOnClickListener(this)
    }

    /**
     * Routes each tap by view id; views not listed are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageViewAddMedicineClose -> {
                dismiss()
            }
            R.id.constraintLayoutAddMedicineName, R.id.editTextAddMedicineSetName -> {
                // The child sheet opens with the current name and writes the chosen value back
                // into the field; the strength row works the same way.
                val bottomSheetMedicareAddMedicineName =
                    BottomSheetMedicareAddMedicineName.getBottomSheetMedicareAddMedicineName(
                        binding.editTextAddMedicineSetName.text.toString()
                    ) {
                        binding.editTextAddMedicineSetName.setText(it)
                    }
                bottomSheetMedicareAddMedicineName!!.show(
                    childFragmentManager,
                    "BottomSheetMedicareAddMedicineName"
                )
            }
            R.id.constraintLayoutAddMedicineStrength, R.id.editTextAddMedicineSetStrength -> {
                val bottomSheetMedicareAddMedicineStrength =
                    BottomSheetMedicareAddMedicineStrength.getBottomSheetMedicareAddMedicineStrength(
                        binding.editTextAddMedicineSetStrength.text.toString()
                    ) {
                        binding.editTextAddMedicineSetStrength.setText(it)
                    }
                bottomSheetMedicareAddMedicineStrength!!.show(
                    childFragmentManager,
                    "BottomSheetMedicareAddMedicineStrength"
                )
            }
            R.id.constraintLayoutAddMedicineDoseTime, R.id.editTextAddMedicineSetDoseTime -> {
                // The picker opens at the current hour and minute; the result updates both the
                // fields and the 12-hour text the same way setInitFrequency does.
                val dialogSelectTime =
                    DialogSelectTime.getDialogSelectTime(hour, minute) { hours, minutes ->
                        hour = hours
                        minute = minutes
                        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                        val simpleDateFormat12 = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                        val date = simpleDateFormat.parse("$hour:$minute")
                        binding.editTextAddMedicineSetDoseTime.setText(simpleDateFormat12.format(date))
                    }
                dialogSelectTime!!.show(childFragmentManager, "BottomSheetSelectTime")
            }
            R.id.constraintLayoutAddMedicineDoseSchedule, R.id.editTextAddMedicineSetDoseSchedule -> {

                // Sends all four parts of the frequency state so the activity can show the current
                // choice; the result comes back under the same keys to setFrequency.
                val intent = Intent(requireContext(), SetFrequencyActivity::class.java)
                intent.putExtra("Frequency Type", frequencyType)
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates as Serializable)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate as Parcelable)
                setFrequencyLauncher.launch(intent)
            }
            R.id.constraintLayoutAddMedicineCount, R.id.editTextAddMedicineSetCount -> {
                dialogMedicineCount()
            }
            R.id.buttonAddMedicineAddReminder -> {
                // Validation and saving run inside the callback passed to Utils.isInternetOn.
                Utils.isInternetOn(requireContext()) {
                    when {
                        // Fields are checked in form order and only the first empty one is
                        // reported; the count field is not checked because an empty count is saved
                        // as "1".
                        binding.editTextAddMedicineSetName.text!!.isEmpty() -> {
                            showSnakbar(
                                binding.root,
                                getString(R.string.enter_medicine_name)
                            )
                        }
                        binding.editTextAddMedicineSetStrength.text!!.isEmpty() -> {
                            showSnakbar(
                                binding.root,
                                getString(R.string.enter_medicine_strength)
                            )
                        }
                        binding.editTextAddMedicineSetDoseTime.text!!.isEmpty() -> {
                            showSnakbar(
                                binding.root,
                                getString(R.string.select_medicine_time)
                            )
                        }
                        binding.editTextAddMedicineSetDoseSchedule.text!!.isEmpty() -> {
                            showSnakbar(
                                binding.root,
                                getString(R.string.select_medicine_schedule)
                            )
                        }
                        else -> {
                            // mode decides the save path: 1 updates the medicine passed to the
                            // edit factory, anything else inserts a new one.
                            if (mode == 1) {
                                updateMedicine()
                            } else {
                                insertMedicine()
                            }
                        }
                    }
                }
            }
        }
    }
}
