package com.app.productive.dialogfragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.app.productive.R
import com.app.productive.activity.SetFrequencyActivity
import com.app.productive.adapter.TodoColorAdapter
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetTodoRecurringTaskBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Todo
import com.app.productive.model.TodoInsert
import com.app.productive.util.AppPreference
import com.app.productive.util.DaysOfWeek
import com.app.productive.util.ReminderUtils
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BottomSheetTodoRecurringTask : BaseBottomSheetDialogFragment(true, false),
    View.OnClickListener {

    lateinit var binding: BottomsheetTodoRecurringTaskBinding

    lateinit var todoColorAdapter: TodoColorAdapter
    var selectedColor = "#00000000"

    lateinit var appPreference: AppPreference
    private var mode: Int = 0
    /**
     * Assigned only by the factory, so a sheet built any other way leaves it uninitialized;
     * onViewCreated checks for that.
     */
    private lateinit var myCallback: () -> Unit

    private lateinit var todo: Todo
    private var frequencyType: String = "Daily"
    private var dailyDOW: Int = 127
    private var monthlyDates: ArrayList<CalendarDay> = arrayListOf()
    private var remindOnceDate: CalendarDay = CalendarDay.today()
    private var hour: Int = 8
    private var minute: Int = 10

    /**
     * Registered as a property initializer so registration happens before the fragment starts. A
     * cancelled or non-OK result leaves the current frequency untouched.
     */
    private val setFrequencyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.i("res", "setFrequencyLauncher  ${result.resultCode}")
            if (result.resultCode == Activity.RESULT_OK) {
                setFrequency(result.data)
            }
        }

    companion object {
        private var bottomSheetTodoRecurringTask: BottomSheetTodoRecurringTask? = null
        /**
         * The fields are set directly rather than through fragment arguments, so they survive only
         * as long as this instance. The newest instance is also kept in the static field.
         */
        fun getBottomSheetTodoRecurringTask(
            mMode: Int,
            todo: Todo,
            mCallback: () -> Unit
        ): BottomSheetTodoRecurringTask? {
            bottomSheetTodoRecurringTask = BottomSheetTodoRecurringTask()
            bottomSheetTodoRecurringTask?.myCallback = mCallback
            bottomSheetTodoRecurringTask?.mode = mMode
            bottomSheetTodoRecurringTask?.todo = todo
            return bottomSheetTodoRecurringTask
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleBottomSheetBgDim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetTodoRecurringTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated sheet has no callback or todo to work with, so it is closed.
        if (!::myCallback.isInitialized) {
            dismiss()
            return
        }
        // The !! throws if getInstance returns null.
        appPreference = AppPreference.getInstance(requireContext())!!
        initData()
        setListener()
    }

    private fun initData() {
        binding.editTextNameTodoRecurringTask.setText(todo.todotask)
        binding.editTextNameTodoRecurringTask.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_baseline_cancel_22,0)
        selectedColor = todo.todocolor
        binding.switchRecurringPatternTodoRecurringTask.isChecked = true

        if (mode == 0) {
            hour = appPreference.readInt("SharedPreference Default Hour", 8)
            minute = appPreference.readInt("SharedPreference Default Minute", 0)
        } else {
            Utils.getHourMinuteFromMillis(todo.todorecurringtime) { hour, minute ->
                this.hour = hour
                this.minute = minute
            }
            binding.buttonSaveRecurringTask.setText(R.string.save)
            setInitFrequency()
        }

        // Converts the 24-hour pair to a 12-hour label, e.g. hour 8 and minute 0 give "8:0", which
        // parses as 08:00 and shows "08:00 AM".
        val formatOld = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val formatNew = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val date = formatOld.parse("$hour:$minute")
        binding.textViewRecurringTaskTime.text = formatNew.format(date)

        setTagColorRecyclerView()
    }

    /**
     * Restores the frequency state from the stored pattern. A pattern other than these three
     * leaves the field defaults in place.
     */
    private fun setInitFrequency() {
        when (todo.todorecurringpattern) {
            "Remind Me Once" -> {
                frequencyType = "Remind Me Once"
                // The stored value is a single number string, so toLong throws if it holds
                // anything else.
                remindOnceDate = Utils.getCalenderDayFromMillis(todo.todorecurringnumberofday.toLong())
                binding.textViewRecurringPatternSelectTodoRecurringTask.text = String.format(
                    "${remindOnceDate.year}-%02d-%02d",
                    remindOnceDate.month,
                    remindOnceDate.day
                )
            }

            "Daily" -> {
                frequencyType = "Daily"
                val daysOfWeek = DaysOfWeek(0)
                dailyDOW = daysOfWeek.numerOfDay(todo.todorecurringnumberofday)
                binding.textViewRecurringPatternSelectTodoRecurringTask.text = DaysOfWeek(dailyDOW)
                    .toString(requireContext())
            }

            "Monthly" -> {
                frequencyType = "Monthly"
                val list = arrayListOf<CalendarDay>()
                // Monthly dates are stored as numbers joined by "$", and the !! requires the field
                // to be non-null.
                todo.todorecurringnumberofday!!.split("$").forEach { s ->
                    list.add(Utils.getCalenderDayFromMillisOfCurrentMonth(s.toLong()))
                    Log.i("res", "date $s")
                }
                monthlyDates = list
                binding.textViewRecurringPatternSelectTodoRecurringTask.setText(R.string.monthly)
            }
        }
    }

    /**
     * The extra keys match those sent in onClick. An unknown type changes nothing, and a cast
     * throws if the matching extra is missing or has another type.
     */
    private fun setFrequency(data: Intent?) {
        if (data?.extras?.get("Frequency Type") == "Daily") {
            frequencyType = "Daily"
            dailyDOW = data?.extras?.get("Frequency Daily DOW") as Int
            binding.textViewRecurringPatternSelectTodoRecurringTask.text = DaysOfWeek(dailyDOW)
                .toString(requireContext())

        } else if (data?.extras?.get("Frequency Type") == "Monthly") {
            frequencyType = "Monthly"
            monthlyDates = data?.extras?.get("Frequency Monthly Dates") as ArrayList<CalendarDay>
            binding.textViewRecurringPatternSelectTodoRecurringTask.setText(R.string.monthly)
        } else if (data?.extras?.get("Frequency Type") == "Remind Me Once") {
            frequencyType = "Remind Me Once"
            remindOnceDate = data?.extras?.get("Frequency Remind Once Date") as CalendarDay
            binding.textViewRecurringPatternSelectTodoRecurringTask.text = String.format(
                "${remindOnceDate.year}-%02d-%02d",
                remindOnceDate.month,
                remindOnceDate.day
            )
        }
    }

    private fun setTagColorRecyclerView() {
        // The adapter receives the current color for its initial selection. A click only records
        // the new color, which is persisted on save.
        todoColorAdapter = TodoColorAdapter(selectedColor, object : OnRecyclerViewItemClick {
            override fun onItemClick(name: String) {
                selectedColor = name
            }

        })
        binding.recyclerViewColorTodoRecurringTask.adapter = todoColorAdapter
    }

    private fun updateTodoRecurring() {
        // The !! on uid throws when no user is signed in, so saving requires an authenticated
        // user.
        val databaseReference = Firebase.database.getReference("TodoList")
        val firebaseAuth = Firebase.auth
        val uid = firebaseAuth.currentUser?.uid
        val ref = databaseReference.child(uid!!)

        // Progress is hidden in both branches of the completion listener.
        showProgress()

        todo.todotask = binding.editTextNameTodoRecurringTask.text.toString()
        todo.todocolor = selectedColor
        if (binding.switchRecurringPatternTodoRecurringTask.isChecked) {
            todo.todorecurring = true
            todo.todorecurringpattern = frequencyType

            //recurring pattern
            val numberOfDay = when (frequencyType) {
                "Remind Me Once" -> (Utils.getMillisOfCalenderDay(remindOnceDate) / 1000).toString()
                "Daily" -> DaysOfWeek(dailyDOW).numerOfDay()
                "Monthly" -> monthlyDates.joinToString("$") { (Utils.getMillisOfCalenderDay(it) / 1000).toString() }
                else -> ""
            }
            todo.todorecurringnumberofday = numberOfDay

            //modify calendar
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute

            todo.todorecurringtime = calendar.timeInMillis / 1000
            Log.i("res", "time $hour $minute ${calendar.timeInMillis / 1000}")

        } else {
            // The pattern, day string and time keep their earlier values and are still written in
            // the map below.
            todo.todorecurring = false
        }

        val jsonTodo = Gson()
        val todoInsert = Gson().fromJson(jsonTodo.toJson(todo), TodoInsert::class.java)

        todoInsert.todorecurringtime *= 1000

        val recurringNumberOfDay = todoInsert.todorecurringnumberofday
        // Cleared so the Monthly branch can append to it. An unrecognized pattern leaves it empty.
        todoInsert.todorecurringnumberofday = ""

        if (todoInsert.todorecurringpattern == "Daily") {
            todoInsert.todorecurringnumberofday = recurringNumberOfDay
        } else if (todoInsert.todorecurringpattern == "Monthly") {
            recurringNumberOfDay?.split("$")?.forEachIndexed { index, s ->
                val date = if (s.contains(".")) {
                    s.split(".")[0].toLong() * 1000
                } else {
                    s.toLong() * 1000
                }
                // A "$" follows every entry except the last, e.g. "1700000000$1702592000" becomes
                // "1700000000000$1702592000000".
                todoInsert.todorecurringnumberofday += "${date}${if (index == recurringNumberOfDay.split("$").size - 1) "" else "$"}"
            }
        } else if (todoInsert.todorecurringpattern == "Remind Me Once") {
            todoInsert.todorecurringnumberofday = if (recurringNumberOfDay!!.contains(".")) {
                (recurringNumberOfDay.split(".")[0].toLong() * 1000).toString()
            } else {
                (recurringNumberOfDay.toLong() * 1000).toString()
            }
        }

        // Runs before the database write finishes, so the reminder is set even if that write later
        // fails.
        ReminderUtils.remindUtils.setTodoReminder(requireContext(), todoInsert)

        val map = mapOf<String, Any>(
            "todotask" to todo.todotask,
            "todocolor" to todo.todocolor,
            "todorecurring" to todo.todorecurring,
            "todorecurringpattern" to todo.todorecurringpattern,
            "todorecurringnumberofday" to todo.todorecurringnumberofday,
            "todorecurringtime" to todo.todorecurringtime,
        )
        // On failure the sheet stays open, and the only record of it is the log line.
        ref.child(todo.todoid).updateChildren(map).addOnCompleteListener {
            if (it.isSuccessful) {
                hideProgress()
                myCallback.invoke()
                dismiss()
                Log.i("res", "update Todo recurring success")
            } else {
                hideProgress()
                Log.i("res", "update Todo recurring failure")
            }
        }
    }

    private fun setListener() {
        binding.imageViewBackTodoRecurringTask.setOnClickListener(this)
        binding.textViewRecurringPatternSelectTodoRecurringTask.setOnClickListener(this)
        binding.textViewRecurringTaskTime.setOnClickListener(this)
        binding.buttonSaveRecurringTask.setOnClickListener(this)

        // isChecked was set to true in initData before this listener existed, so the group's
        // starting visibility comes from the layout.
        binding.switchRecurringPatternTodoRecurringTask.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.groupRecurringOn.visibility = View.VISIBLE
            } else {
                binding.groupRecurringOn.visibility = View.GONE
            }
        }

        binding.editTextNameTodoRecurringTask.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Shows the clear icon only while the field has text.
                override fun afterTextChanged(s: Editable?) {
                    if(s.toString().isEmpty()){
                        setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    }else{
                        setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_baseline_cancel_22,0)
                    }

                }
            })
            // clears the text when the end drawable is touched
            setOnTouchListener { v, event ->
                if (text.toString().isNotBlank()) {
                    // The hit zone is 1.2 times the drawable's width measured back from the view's
                    // right edge. The blank-text check guards this: non-empty text always has the
                    // end drawable set, so it is not null here.
                    if (event.rawX >= (right - compoundDrawables[2].bounds.width() * 1.2).toInt()) {
                        setText("")
                        // Returning true consumes the touch, so the field does not also handle it
                        // as a tap.
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageViewBackTodoRecurringTask -> dismiss()

            R.id.textViewRecurringPatternSelectTodoRecurringTask -> {
                // Passes the whole current frequency state, so the activity opens on the existing
                // selection. It returns the same keys that setFrequency reads.
                val intent = Intent(requireContext(), SetFrequencyActivity::class.java)
                intent.putExtra("Frequency Type", frequencyType)
                intent.putExtra("Frequency Daily DOW", dailyDOW)
                intent.putExtra("Frequency Monthly Dates", monthlyDates)
                intent.putExtra("Frequency Remind Once Date", remindOnceDate)
                setFrequencyLauncher.launch(intent)
            }

            R.id.textViewRecurringTaskTime -> {
                // The callback updates hour and minute and rebuilds the label the same way
                // initData does.
                val bottomSheetSelectTime = DialogSelectTime.getDialogSelectTime(
                    hour,
                    minute
                ) { hour, minute ->
                    this.hour = hour
                    this.minute = minute
                    val formatOld = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                    val formatNew = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                    val date = formatOld.parse("$hour:$minute")
                    binding.textViewRecurringTaskTime.text = formatNew.format(date)
                }
                bottomSheetSelectTime!!.show(childFragmentManager, "BottomSheetSelectTime")
            }

            R.id.buttonSaveRecurringTask -> {
                if (Utils.isInternetAvailable(requireContext())) {
                    // Only an empty name is rejected, so text made of spaces can still be saved.
                    if (binding.editTextNameTodoRecurringTask.text!!.isEmpty()) {
                        binding.buttonSaveRecurringTask.showSnakbar(getString(R.string.please_enter_a_task))
                    } else {
                        updateTodoRecurring()
                    }
                } else {
                    Utils.dialogNoInternet(requireContext())
                }
            }
        }
    }

}
