// Stand-in for the Embrace SDK's click hooks (io.embrace:embrace-android-sdk; Embrace's service is not on this machine).
// Clicks are not recorded: the stand-in SDK has no session to add them to.
package io.embrace.android.embracesdk;

import android.view.View;

public final class ViewSwazzledHooks {
    private ViewSwazzledHooks() {
    }

    public static final class OnClickListener {
        private OnClickListener() {
        }

        public static void _preOnClick(View.OnClickListener listener, View view) {
        }
    }
}
