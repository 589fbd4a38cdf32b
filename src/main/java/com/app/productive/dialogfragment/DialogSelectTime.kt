/*
 * Shows a time picker in a dialog and hands the chosen hour and minute back to a caller-supplied
 * callback. Callers build it through getDialogSelectTime, which stores the callback and starting
 * time on a new instance before it is shown. onViewCreated then loads those values into the picker
 * and wires the buttons. Each picker change overwrites hour and minute; Done passes the latest
 * pair to the callback and dismisses, while Cancel only dismisses. Below API 23 the picker's inner
 * spinners also get transparent dividers through reflection.
 */
package com.app.productive.dialogfragment

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.app.productive.R
import com.app.productive.databinding.DialogSelectTimeBinding

class DialogSelectTime : DialogFragment() {

    lateinit var binding: DialogSelectTimeBinding
    /**
     * Starting values used unless getDialogSelectTime sets others, then replaced on each picker
     * change, so they hold what Done reports.
     */
    var hour=8
    var minute=10
    private lateinit var myCallback: (Int,Int) -> Unit

    companion object{
        /**
         * Holds the most recently built instance; each call to getDialogSelectTime replaces it.
         */
        private var dialogSelectTime:DialogSelectTime?=null
        /**
         * The returned value is the fresh instance assigned on the line before, so callers get a
         * dialog already carrying its callback and time.
         */
        fun getDialogSelectTime(mHour:Int,mMinute:Int,mCallback: (Int,Int) -> Unit):DialogSelectTime?{
            dialogSelectTime=DialogSelectTime()
            dialogSelectTime?.myCallback=mCallback
            dialogSelectTime?.hour=mHour
            dialogSelectTime?.minute=mMinute

            return dialogSelectTime
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleDialogWrapContent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=DialogSelectTimeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData(){



        binding.textViewSelectTimeCancel.setOnClickListener {
            dismiss()
        }

        binding.textViewSelectTimeDone.setOnClickListener {
            // myCallback is lateinit and set only by getDialogSelectTime, so a dialog built any
            // other way has no callback and Done only dismisses it.
            if (::myCallback.isInitialized) myCallback(hour,minute)
            dismiss()
        }

        // setHour and setMinute exist from API 23; older releases use the currentHour and
        // currentMinute properties, and both forms take the hour as 0 to 23.
        if(Build.VERSION.SDK_INT>=23) {
            binding.timePickerSelectTime.setHour(hour)
            binding.timePickerSelectTime.setMinute(minute)
        }else{
            binding.timePickerSelectTime.currentHour=hour
            binding.timePickerSelectTime.currentMinute=minute
            setTimePickerDividerTransparent()
        }

        // Keeps hour and minute in step with what is on screen, so Done reports the shown time;
        // the hour arrives in 0 to 23 form, e.g. 2 PM gives h=14.
        binding.timePickerSelectTime.setOnTimeChangedListener { timePicker, h, m ->
            Log.i("res","r2 $h $m")
            hour=h
            minute=m
        }

    }

    /**
     * Finds the framework's own hour, minute and AM/PM spinners inside the picker; the casts throw
     * if any of them is not found, and this is called only from the pre-23 branch.
     */
    private fun setTimePickerDividerTransparent(){
        val yourTimePicker = binding.timePickerSelectTime

        // System resources resolve ids in the android package, and getIdentifier returns 0 for an
        // unknown name.
        val timePickerClass = Resources.getSystem()

        val id1 = timePickerClass.getIdentifier("hour", "id", "android")
        val id = timePickerClass.getIdentifier("minute", "id", "android")
        val id2 = timePickerClass.getIdentifier("amPm", "id", "android")

        val hourNumberPicker = yourTimePicker.findViewById<View>(id1) as NumberPicker
        val minuteNumberPicker = yourTimePicker.findViewById<View>(id) as NumberPicker
        val midAmPmNumberPicker = yourTimePicker.findViewById<View>(id2) as NumberPicker

        setNumberPickerDividerColour(hourNumberPicker)
        setNumberPickerDividerColour(minuteNumberPicker)
        setNumberPickerDividerColour(midAmPmNumberPicker)
    }

    /**
     * Errors from the field lookup or assignment are only logged, leaving the default divider;
     * requireContext() needs the fragment attached, which holds when called from onViewCreated.
     */
    private fun setNumberPickerDividerColour(number_picker: NumberPicker) {
        val numberPickerChildCount = number_picker.childCount
        for (i in 0 until numberPickerChildCount) {
            // Swap the picker's private divider drawable for a transparent one via reflection
            try {
                val selectionDivider = number_picker.javaClass
                    .getDeclaredField("mSelectionDivider")
                selectionDivider.isAccessible = true
                selectionDivider.set(
                    number_picker,
                    ColorDrawable(ContextCompat.getColor(requireContext(), R.color.color_transparent))
                )
                // Forces a redraw so the new divider shows at once.
                number_picker.invalidate()
            } catch (e: NoSuchFieldException) {
                Log.w("setNumberPickerTxtClr", e)
            } catch (e: IllegalAccessException) {
                Log.w("setNumberPickerTxtClr", e)
            } catch (e: IllegalArgumentException) {
                Log.w("setNumberPickerTxtClr", e)
            }

        }
    }

}
