// Replacement for crazylegend MultiAudioPicker (not served by any registry): icon settings of the picker; only stored.
package com.crazylegend.core.modifiers

class ImageModifier {
    var resID: Int? = null
    var tint: Int? = null
}
