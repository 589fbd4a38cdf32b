package com.app.productive.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.productive.R
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetTodoSortBinding
import com.app.productive.util.AppPreference

/**
 * Implements View.OnClickListener so the back icon can pass this sheet as its click listener.
 */
class BottomSheetTodoSort : BaseBottomSheetDialogFragment(false), View.OnClickListener {

    /**
     * Sort criterion as a number, 1 for by Modified and 2 for by Alphabetical Order, kept in step
     * with the saved criterion string by enableCriterionAndOrder and the criterion listeners.
     */
    private var criteria = 1
    /**
     * Sort direction as a number, 1 for ascending and 2 for descending, set whenever the saved
     * order string is read or written.
     */
    private var order = 1
    /**
     * Assigned in onViewCreated; initData and every listener read or write through it, so none of
     * them may run before that.
     */
    private lateinit var appPreference: AppPreference
    /**
     * Set only by the companion factory, which is why onDestroy checks isInitialized before
     * calling it.
     */
    private lateinit var myCallback: () -> Unit
    lateinit var binding: BottomsheetTodoSortBinding

    /**
     * create instance
     * @param mCallback invoked when this bottom sheet is destroyed
     */
    companion object {

        /**
         * Holds the most recently built sheet; each factory call replaces it with a new instance.
         */
        private var bottomSheetTodoSort: BottomSheetTodoSort? = null

        /**
         * The callback is set here before the sheet is shown; onDestroy calls it only
         * when it has been set.
         */
        fun getBottomSheetTodoSort(mCallback: () -> Unit): BottomSheetTodoSort? {
            bottomSheetTodoSort = BottomSheetTodoSort()
            bottomSheetTodoSort?.let { it.myCallback = mCallback }
            return bottomSheetTodoSort
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is already in place when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.styleBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetTodoSortBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if getInstance returns null; the store must be set before initData and
        // setListener below use it.
        appPreference = AppPreference.getInstance(requireContext())!!
        // initData runs before setListener, so checking the saved radio buttons here fires no
        // listener and writes nothing back to preferences.
        initData()
        setListener()
    }

    override fun onDestroy() {
        // Runs on every destroy where a callback was set, so the caller re-reads the saved sort
        // settings whatever way the sheet closed.
        if (::myCallback.isInitialized) myCallback()
        super.onDestroy()
    }

    /**
     * Initial data
     */
    private fun initData() {
        // The manual-sort section is hidden whichever sort type is saved.
        binding.constraintLayoutManualSort.visibility = View.GONE
        // Any saved type other than the manual string, including the automatic default used when
        // nothing is saved, takes the automatic branch.
        if (appPreference.readString(
                "SharedPreference Todo Sort Type",
                "SharedPreference Todo Automatic Sort"
            ) == "SharedPreference Todo Manual Sort"
        ) {
            binding.radioButtonManualSorting.isChecked = true
        } else {
            binding.radioButtonAutomaticSorting.isChecked = true
            enableCriterionAndOrder() // enable automatic sort order & criterion
        }
    }

    /**
     * disable automatic sort order & criterion
     */
    private fun disableCriterionAndOrder() {
        // Clears only the labels and the selected and enabled states; the checked buttons and the
        // saved criterion and order stay as they are.
        binding.textViewCriterionInfoTodoSort.text = ""
        binding.textViewOrderInfoTodoSort.text = ""
        binding.textViewCriterionInfoTodoSort.isSelected = false
        binding.textViewCriterionTodoSort.isSelected = false
        binding.textViewOrderInfoTodoSort.isSelected = false
        binding.textViewOrderTodoSort.isSelected = false
        binding.radioButtonByModifiedTodoSortBy.isEnabled = false
        binding.radioButtonByAlphabeticalOrderTodoSortBy.isEnabled = false
        binding.radioButtonByModifiedTodoSortBy.isSelected = false
        binding.radioButtonByAlphabeticalOrderTodoSortBy.isSelected = false
        binding.radioButtonSortOrderAscending.isEnabled = false
        binding.radioButtonSortOrderDescending.isEnabled = false
        binding.radioButtonSortOrderAscending.isSelected = false
        binding.radioButtonSortOrderDescending.isSelected = false
    }

    private fun enableCriterionAndOrder() {
        // A saved value that matches neither branch leaves criteria unchanged and checks no
        // criterion button; the order block below behaves the same way.
        when (appPreference.readString(
            "SharedPreference Todo Sort Criteria",
            "by Modified"
        )) {
            "by Modified" -> {
                criteria = 1
                binding.textViewCriterionInfoTodoSort.setText(R.string.by_modified)
                binding.radioButtonByModifiedTodoSortBy.isChecked = true
            }
            "by Alphabetical Order" -> {
                criteria = 2
                binding.radioButtonByAlphabeticalOrderTodoSortBy.isChecked = true
                binding.textViewCriterionInfoTodoSort.setText(R.string.by_alphabetical_order)
            }
        }
        when (appPreference.readString(
            "SharedPreference Todo Sort Order",
            "Ascending Order"
        )) {
            "Ascending Order" -> {
                order = 1
                binding.radioButtonSortOrderAscending.isChecked = true
            }
            "Descending Order" -> {
                order = 2
                binding.radioButtonSortOrderDescending.isChecked = true
            }
        }
        // The order label shows the saved string as it is, while the order listeners set it from
        // string resources.
        binding.textViewOrderInfoTodoSort.text =
            appPreference.readString(
                "SharedPreference Todo Sort Order",
                "Ascending Order"
            )
        // When called from the automatic listener, listeners are already attached, so the
        // isChecked assignments above can fire a criterion or order listener, which writes back
        // the value just read.
        binding.textViewCriterionInfoTodoSort.isSelected = true
        binding.textViewCriterionTodoSort.isSelected = true
        binding.textViewOrderInfoTodoSort.isSelected = true
        binding.textViewOrderTodoSort.isSelected = true
        binding.radioButtonByModifiedTodoSortBy.isEnabled = true
        binding.radioButtonByAlphabeticalOrderTodoSortBy.isEnabled = true
        binding.radioButtonByModifiedTodoSortBy.isSelected = true
        binding.radioButtonByAlphabeticalOrderTodoSortBy.isSelected = true
        binding.radioButtonSortOrderAscending.isEnabled = true
        binding.radioButtonSortOrderDescending.isEnabled = true
        binding.radioButtonSortOrderAscending.isSelected = true
        binding.radioButtonSortOrderDescending.isSelected = true
    }

    /**
     * Set listeners
     */
    private fun setListener() {
        // The back icon is the only view routed to onClick.
        binding.imageViewBackTodoSort.setOnClickListener(this)
        // These radio buttons are kept exclusive in pairs by hand. Each listener unchecks its
        // partner, whose listener then gets isChecked false and does nothing, which ends the
        // chain. Example: checking manual writes the manual type, unchecks automatic (its listener
        // ignores false), then disables the criterion and order controls.
        binding.radioButtonManualSorting.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                appPreference.writeString(
                    "SharedPreference Todo Sort Type",
                    "SharedPreference Todo Manual Sort"
                )
                binding.radioButtonAutomaticSorting.isChecked = false
                disableCriterionAndOrder()
            }
        }
        binding.radioButtonAutomaticSorting.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                appPreference.writeString(
                    "SharedPreference Todo Sort Type",
                    "SharedPreference Todo Automatic Sort"
                )
                binding.radioButtonManualSorting.isChecked = false
                enableCriterionAndOrder()
            }
        }
        // The criterion is saved at once, so it is kept however the sheet is closed afterwards.
        binding.radioButtonByModifiedTodoSortBy.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                criteria = 1
                binding.textViewCriterionInfoTodoSort.setText(R.string.by_modified)
                appPreference.writeString(
                    "SharedPreference Todo Sort Criteria",
                    "by Modified"
                )
                binding.radioButtonByAlphabeticalOrderTodoSortBy.isChecked = false
            }
        }
        binding.radioButtonByAlphabeticalOrderTodoSortBy.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                criteria = 2
                binding.textViewCriterionInfoTodoSort.setText(R.string.by_alphabetical_order)
                appPreference.writeString(
                    "SharedPreference Todo Sort Criteria",
                    "by Alphabetical Order"
                )
                binding.radioButtonByModifiedTodoSortBy.isChecked = false
            }
        }
        // Same pattern as the criterion pair: the label, the number and the saved order change
        // together, then the opposite button is unchecked.
        binding.radioButtonSortOrderAscending.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                order = 1
                binding.textViewOrderInfoTodoSort.setText(R.string.ascending_order)
                appPreference.writeString(
                    "SharedPreference Todo Sort Order",
                    "Ascending Order"
                )
                binding.radioButtonSortOrderDescending.isChecked = false
            }
        }
        binding.radioButtonSortOrderDescending.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                order = 2
                binding.textViewOrderInfoTodoSort.setText(R.string.descending_order)
                appPreference.writeString(
                    "SharedPreference Todo Sort Order",
                    "Descending Order"
                )
                binding.radioButtonSortOrderAscending.isChecked = false
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageViewBackTodoSort -> {
                // Dismissing leads to onDestroy, which runs the caller's callback.
                this.dismiss()
            }
        }
    }
}
