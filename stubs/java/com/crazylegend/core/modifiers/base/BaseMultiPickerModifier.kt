// Replacement for crazylegend MultiAudioPicker (not served by any registry): settings shared by the multi pickers; only stored.
package com.crazylegend.core.modifiers.base

import com.crazylegend.core.modifiers.ImageModifier
import com.crazylegend.core.modifiers.TitleTextModifier

open class BaseMultiPickerModifier {
    val viewHolderTitleTextModifier = TitleTextModifier()
    val titleTextModifier = TitleTextModifier()
    val selectIconModifier = ImageModifier()
    val unSelectedIconModifier = ImageModifier()
    var indicatorsGravity: Gravity? = null
    var loadingIndicatorTint: Int? = null

    enum class Gravity { BOTTOM_RIGHT }
}
