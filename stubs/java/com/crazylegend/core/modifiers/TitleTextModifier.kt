// Replacement for crazylegend MultiAudioPicker (not served by any registry): text settings of the picker; only stored, textString is the dialog title.
package com.crazylegend.core.modifiers

class TitleTextModifier {
    var textColor: Int? = null
    var textStyle: TextStyle? = null
    var textPadding: Int? = null
    var textAlignment: Int? = null
    var marginBottom: Int? = null
    var textSize: Float? = null
    var textString: String? = null

    enum class TextStyle { BOLD, ITALIC }
}
