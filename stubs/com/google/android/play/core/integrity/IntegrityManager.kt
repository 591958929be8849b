// Stand-in for Play Integrity's IntegrityManager (com.google.android.play:integrity is not on the class path).
package com.google.android.play.core.integrity

import com.google.android.gms.tasks.Task

interface IntegrityManager {
    fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse>
}
