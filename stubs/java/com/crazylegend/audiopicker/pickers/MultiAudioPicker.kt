// Replacement for crazylegend MultiAudioPicker (not served by any registry): lists MediaStore audio in a multi-choice dialog and hands back the chosen files on OK.
package com.crazylegend.audiopicker.pickers

import android.app.AlertDialog
import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.crazylegend.audiopicker.audios.AudioModel
import com.crazylegend.audiopicker.modifiers.MultiAudioPickerModifier

object MultiAudioPicker {

    fun showPicker(
        context: Context,
        modifier: MultiAudioPickerModifier.() -> Unit = {},
        audioList: (List<AudioModel>) -> Unit
    ) {
        val settings = MultiAudioPickerModifier().apply(modifier)
        val audios = loadAudios(context)
        val checked = BooleanArray(audios.size)
        AlertDialog.Builder(context)
            .setTitle(settings.titleTextModifier.textString)
            .setMultiChoiceItems(audios.map { it.displayName }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                audioList(audios.filterIndexed { index, _ -> checked[index] })
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun loadAudios(context: Context): List<AudioModel> {
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ARTIST
        )
        val audios = ArrayList<AudioModel>()
        context.contentResolver.query(collection, projection, null, null, MediaStore.Audio.Media.DISPLAY_NAME)
            ?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    audios.add(
                        AudioModel(id, cursor.getString(1) ?: "", cursor.getString(2),
                            ContentUris.withAppendedId(collection, id))
                    )
                }
            }
        return audios
    }
}
