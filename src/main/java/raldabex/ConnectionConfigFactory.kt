package raldabex

import com.evdedex.infra.auth.LPAuthenticationType
import auth.AuthInfo

/**
 * A factory used to create connection config information.
 */
class ConnectionConfigFactory {

    /**
     * Creates an AuthInfo object with the given auth key.
     * @param authKey AuthKey to use
     * @return AuthInfo object
     */
    fun createAuthenticated(authKey: String): AuthInfo {
        // Define AuthenticationType to AUTH - provide the information via the AuthInfo param
        val authInfo = AuthInfo(LPAuthenticationType.AUTH)
        // The AUTH type alone holds no key, so the key is set before the object is returned.
        authInfo.setAuthKey(authKey)
        return authInfo
    }

    /**
     * @brief Creates a new AuthInfo object.
     * @return AuthInfo object
     */
    fun createDefault(): AuthInfo {
        // Relies on AuthInfo's no-argument defaults. Unlike the other two methods, no
        // authentication type is chosen here.
        return AuthInfo()
    }

    /**
     * @brief Creates an unauthenticated AuthInfo object.
     * @return AuthInfo object
     */
    fun createUnauthenticated(): AuthInfo {
        // Define AuthenticationType to UN_AUTH.
        return AuthInfo(LPAuthenticationType.UN_AUTH)
    }
}
