// Stand-in for the chat SDK's authentication parameters as the app builds them (renamed package auth; the SDK is
// proprietary and not on the class path). Without a type, the consumer signs up anonymously.
package auth

import com.evdedex.infra.auth.LPAuthenticationType

class AuthInfo @JvmOverloads constructor(private val authType: LPAuthenticationType = LPAuthenticationType.SIGN_UP) {

    private var authKey: String? = null

    fun authType(): LPAuthenticationType = authType

    fun authKey(): String? = authKey

    fun setAuthKey(authKey: String) {
        this.authKey = authKey
    }
}
