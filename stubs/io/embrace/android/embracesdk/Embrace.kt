// Stand-in for the Embrace SDK (io.embrace:embrace-android-sdk; Embrace's service is not on this machine and the app
// has no Embrace app id), so starting only marks the SDK as started; nothing is recorded or sent.
package io.embrace.android.embracesdk

import android.content.Context

class Embrace private constructor() {

    @Volatile
    private var isStarted: Boolean = false

    fun start(context: Context) {
        isStarted = true
    }

    companion object {
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance
    }
}
