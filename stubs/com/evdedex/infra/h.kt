// Stand-in for the chat SDK's init settings (obfuscated name com.evdedex.infra.h; the SDK is proprietary and not on
// the class path): brand account, application id, monitoring settings and the init callback.
package com.evdedex.infra

import sdkinit.InitCallback

class h(
    val brandId: String?,
    val applicationId: String,
    val monitoringParams: l_2?,
    val initCallback: InitCallback?,
)
