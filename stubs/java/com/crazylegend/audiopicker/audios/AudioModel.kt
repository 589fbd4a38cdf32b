// Replacement for crazylegend MultiAudioPicker (not served by any registry): one audio file of MediaStore.
package com.crazylegend.audiopicker.audios

import android.net.Uri

data class AudioModel(
    val id: Long,
    val displayName: String,
    val artist: String?,
    val contentUri: Uri
)
