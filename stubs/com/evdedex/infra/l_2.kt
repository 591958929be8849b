// Stand-in for the chat SDK's monitoring init settings (obfuscated name com.evdedex.infra.l_2; the SDK is
// proprietary and not on the class path).
package com.evdedex.infra

class l_2(val appInstallationId: String?)
