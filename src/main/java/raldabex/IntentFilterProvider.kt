package raldabex

import android.content.IntentFilter

/** interface to get an intent filter for SDK events */
interface IntentFilterProvider {
    /**
     * Getter to the intentfitler
     */
    fun getIntentFilter() : IntentFilter
}
