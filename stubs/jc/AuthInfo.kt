// Stand-in for the chat SDK's authentication info as its analytics read it (renamed package jc; the SDK is
// proprietary and not on the class path).
package jc

import com.evdedex.infra.auth.LPAuthenticationType

class AuthInfo(val authenticationType: LPAuthenticationType?)
