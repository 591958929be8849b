/*
 * Stores a token in the container only when it is non-null.
 */
package uk.co.alviro.auth

fun setTokenIfPresent(token: String?, tokenContainer: TokenContainer) {
    token?.let {
        with(tokenContainer) { setToken(it) }
    }
}
