/*
 * Names three display modes and packs a chosen value into a Bundle, serialized under
 * EXTRA_DISPLAY_TYPE.
 */
package uk.co.alviro.creditcard.navigation

import android.os.Bundle

enum class DisplayType {
    HELP_AND_SUPPORT, ONBOARDING, VIEW_MY_CARD;

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable(EXTRA_DISPLAY_TYPE, this)
        return bundle
    }

    companion object {
        const val EXTRA_DISPLAY_TYPE = "EXTRA_DISPLAY_TYPE"
    }
}
