/*
 * Shows the medicare home layout and opens bottom sheets from it: the my-medicine text opens
 * BottomSheetMedicareMyMedicine and the add-medicine text opens BottomSheetMedicareAddMedicine,
 * each through the child fragment manager. Each lifecycle callback from onCreateView through
 * onStop writes a short marker under the res log tag, so the fragment's state changes can be
 * traced in the log.
 */
package com.app.productive.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.base.BaseFragment
import com.app.productive.databinding.FragmentMedicareBinding
import com.app.productive.dialogfragment.BottomSheetMedicareAddMedicine
import com.app.productive.dialogfragment.BottomSheetMedicareMyMedicine

class MedicareFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: FragmentMedicareBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.i("res", "medi OCV")
        binding = FragmentMedicareBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        Log.i("res", "medi Start")
    }

    override fun onResume() {
        super.onResume()
        Log.i("res", "medi Resume")
    }

    override fun onPause() {
        super.onPause()
        Log.i("res", "medi Pause")
    }

    override fun onStop() {
        super.onStop()
        Log.i("res", "medi Stop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("res", "medi OVC")
        // initData has no body, so setListener does all of the view setup.
        initData()
        setListener()
    }

    private fun setListener() {
        binding.textViewMedicareHomeMyMedicine.setOnClickListener(this)
        binding.textViewMedicareHomeAddMedicine.setOnClickListener(this)
        binding.textViewMedicareHomeHealthAdvisory.setOnClickListener(this)
    }

    private fun initData() {
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.textViewMedicareHomeMyMedicine -> {
                // The trailing lambda passed to the factory is empty, so this fragment does
                // nothing with that callback; the factory's nullable result is forced with !!
                // before show.
                BottomSheetMedicareMyMedicine.getBottomSheetMedicareMyMedicine(
                ) {
                }!!.show(
                    childFragmentManager,
                    "BottomSheetMedicareMyMedicine"
                )
            }
            R.id.textViewMedicareHomeAddMedicine ->{
                // This sheet uses a different tag from the my-medicine sheet, so
                // childFragmentManager can tell the two apart by tag.
                BottomSheetMedicareAddMedicine.getBottomSheetMedicareAddMedicine {
                }!!.show(
                    childFragmentManager,
                    "BottomSheetMedicareAddMedicine"
                )
            }
        }
    }
}
