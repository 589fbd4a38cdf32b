/*
 * Shows a bottom sheet listing sounds, marks the one at the given index as selected, and plays
 * each sound the user taps while remembering its index. getBottomSheetSelectSound stores the
 * starting index and a callback. The view setup then builds the list and adapter, each tap updates
 * soundPosition and replaces the MediaPlayer, and the callback later receives the final index.
 */
package com.app.productive.dialogfragment

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.productive.R
import com.app.productive.adapter.SelectSoundAdapter
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetSelectSoundBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.Sound
import com.app.productive.util.Utils

class BottomSheetSelectSound : BaseBottomSheetDialogFragment(isCancelableOnTouchOutsideEnable = false, fixedHeight = true) {
    lateinit var binding : BottomsheetSelectSoundBinding
    lateinit var selectSoundAdapter: SelectSoundAdapter
    private lateinit var soundList: MutableList<Sound>
    private var soundPosition : Int = 0
    private lateinit var myCallback: (Int) -> Unit
    var mediaPlayer : MediaPlayer? = null

    companion object {
        private var bottomSheetSelectSound: BottomSheetSelectSound? = null
        /**
         * Each call builds a fresh sheet and keeps it in the companion field. The index and
         * callback are set as plain fields rather than arguments, so a sheet the framework
         * recreates lacks them, which is why myCallback is checked with isInitialized before use.
         */
        fun getBottomSheetSelectSound(soundPos : Int,mCallback: (Int) -> Unit): BottomSheetSelectSound? {
            bottomSheetSelectSound = BottomSheetSelectSound()
            bottomSheetSelectSound?.myCallback = mCallback
            bottomSheetSelectSound?.soundPosition = soundPos
            return bottomSheetSelectSound
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleBottomSheet)
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        // This runs on every destroy, including dismissal via the back icon, so the caller gets
        // whichever sound was last tapped; after Done it runs a second time with the same index.
        if (::myCallback.isInitialized) myCallback(soundPosition)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetSelectSoundBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        binding.imageViewBackSelectSound.setOnClickListener {
            dismiss()
        }
        binding.imageViewSelectSoundDone.setOnClickListener {
            if (::myCallback.isInitialized) myCallback(soundPosition)
            dismiss()
        }
        setSoundRecyclerView()
    }

    private fun setSoundRecyclerView() {
        soundList = mutableListOf()
        soundList = Utils.getSoundList()
        // soundPosition must be a valid index into the returned list, or this throws.
        soundList[soundPosition].selected = true
            selectSoundAdapter = SelectSoundAdapter(soundList = soundList,object : OnRecyclerViewItemClick {
                override fun onItemClick(name: String) {
                    // The adapter reports the clicked position as a string
                    soundPosition = name.toInt()
                    // Releasing the previous player first stops any preview still playing, so at
                    // most one sound plays at a time.
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer.create(requireContext(), soundList[soundPosition].sound)
                    mediaPlayer?.start()
                }
            })
        binding.recyclerViewSelectSound.adapter = selectSoundAdapter
    }
}
