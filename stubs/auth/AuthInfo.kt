// Stand-in for the chat SDK's authentication parameters as the app builds them (renamed package auth; the SDK is
// proprietary and not on the class path). Without a type, the consumer signs up anonymously.
package auth

import com.evdedex.infra.auth.LPAuthenticationType

class AuthInfo @JvmOverloads constructor(authType: LPAuthenticationType = LPAuthenticationType.SIGN_UP) {

    private var authKey: String? = null

    fun setAuthKey(authKey: String) {
        this.authKey = authKey
    }
}
