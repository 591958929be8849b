package raldabex

import android.content.IntentFilter

/** default intent filter, handles TOKEN_EXPIRED and ERROR_TYPE events */
class DefaultIntentFilterProvider() : IntentFilterProvider {
    /**
     * @brief Intent filter to capture token expiry and error messages
     */
    override fun getIntentFilter(): IntentFilter {
        // Receivers registered with this filter get only these two actions, and each string must
        // match the broadcast action exactly.
        val intentFilter = IntentFilter()
        // LP_ON_TOKEN_EXPIRED
        intentFilter.addAction("LP_ON_TOKEN_EXPIRED_INTENT_ACTION")
        // ERROR_TYPE_ACTION
        intentFilter.addAction("LP_ON_ERROR_TYPE_INTENT_ACTION")
        return intentFilter
    }
}
