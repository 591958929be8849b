// Stand-in for the chat SDK's LogoutCallback (renamed package logout; the SDK is proprietary and not on the class path).
package logout

interface LogoutCallback {
    fun onSuccess()
    fun onFailure()
}
