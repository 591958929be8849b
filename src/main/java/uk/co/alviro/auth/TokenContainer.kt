/*
 * Holds the current JwtToken, replaced by decoding each string passed to setToken.
 */
package uk.co.alviro.auth

class TokenContainer(

) {

    var token = JwtToken("e30.e30.")
        private set

    fun setToken(newToken: String) {
        token = JwtToken(newToken)
    }

    companion object
}
