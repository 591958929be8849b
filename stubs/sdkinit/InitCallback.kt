// Stand-in for the chat SDK's InitCallback (renamed package sdkinit; the SDK is proprietary and not on the class path).
package sdkinit

interface InitCallback {
    fun onSuccess()
    fun onError(e: Exception)
}
