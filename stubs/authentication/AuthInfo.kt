// Stand-in for the chat SDK's authentication info of a consumer (renamed package authentication; the SDK is
// proprietary and not on the class path): the type, the code sent to sign in and the token received.
package authentication

import com.evdedex.infra.auth.LPAuthenticationType

data class AuthInfo(
    val authType: LPAuthenticationType?,
    val authCode: String?,
    val authToken: String?,
)
