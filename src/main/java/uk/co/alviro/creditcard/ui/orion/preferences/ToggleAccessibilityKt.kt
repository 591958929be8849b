/*
 * Maps a switch state to the string resource spoken for it, the on label when checked and the off
 * label otherwise.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

import androidx.annotation.StringRes
import com.newday.pulse.R

internal fun getAccessibilityLabel(checked: Boolean) = getAccessibilityLabelRes(checked)

@StringRes
private fun getAccessibilityLabelRes(checked: Boolean) =
    if (checked) R.string.accessibility_on else R.string.accessibility_off
