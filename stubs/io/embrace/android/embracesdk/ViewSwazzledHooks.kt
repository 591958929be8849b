// Stand-in for the Embrace SDK's click hooks (io.embrace:embrace-android-sdk, not on the class path).
// Clicks are not recorded: the stand-in SDK has no session to add them to.
package io.embrace.android.embracesdk

import android.view.View

object ViewSwazzledHooks {
    object OnClickListener {
        @JvmStatic
        fun _preOnClick(listener: View.OnClickListener, view: View) {
        }
    }
}
