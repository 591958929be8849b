// Stand-in for play-services-safetynet (attestation runs in Google Play services and Google's servers, neither of
// which is on this machine). Answers as a device that cannot attest:
// every attestation request fails with an ApiException, so no JWS result is ever produced.
package com.google.android.gms.safetynet

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object SafetyNet {
    @JvmStatic
    fun getClient(context: Context): SafetyNetClient = SafetyNetClient()
}

class SafetyNetClient internal constructor() {
    fun attest(nonce: ByteArray, apiKey: String): Task<SafetyNetApi.AttestationResponse> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "SafetyNet attestation is not available on this device")))
}

object SafetyNetApi {
    class AttestationResponse(val jwsResult: String?)
}
