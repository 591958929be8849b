// Stand-in for Play Integrity's IntegrityManagerFactory (com.google.android.play:integrity: tokens come from the Play
// Store app and Google's servers, neither of which is on this machine). Without the Play Integrity service every token
// request fails, as it does on a device without Play services; [requests] keeps the requests that the app made.
package com.google.android.play.core.integrity

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Collections

object IntegrityManagerFactory {
    val requests: MutableList<IntegrityTokenRequest> = Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun create(context: Context): IntegrityManager = object : IntegrityManager {
        override fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse> {
            requests += request
            return Tasks.forException(IllegalStateException("Play Integrity is not available"))
        }
    }
}
