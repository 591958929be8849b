// Stand-in for Play Integrity's IntegrityManager (com.google.android.play:integrity: tokens come from the Play Store
// app and Google's servers, neither of which is on this machine).
package com.google.android.play.core.integrity

import com.google.android.gms.tasks.Task

interface IntegrityManager {
    fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse>
}
