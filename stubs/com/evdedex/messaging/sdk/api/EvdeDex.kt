// Stand-in for the chat SDK's public push API (the SDK is proprietary and not on the class path). The vendor's
// push service cannot be reached, so registering always fails.
package com.evdedex.messaging.sdk.api

import android.content.Context
import auth.AuthInfo
import com.evdedex.infra.ICallback

object EvdeDex {
    @JvmStatic
    fun registerLPPusher(
        context: Context?,
        brandId: String,
        pushToken: String,
        authInfo: AuthInfo,
        callback: ICallback<Void?, Exception>,
    ) {
        callback.onError(IllegalStateException("The chat push service is not available"))
    }
}
