// Replacement for crazylegend MultiAudioPicker (not served by any registry): the settings block of MultiAudioPicker.showPicker.
package com.crazylegend.audiopicker.modifiers

import com.crazylegend.core.modifiers.base.BaseMultiPickerModifier

class MultiAudioPickerModifier : BaseMultiPickerModifier()
