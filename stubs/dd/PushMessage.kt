// Stand-in for the chat SDK's PushMessage (renamed package dd; the SDK is proprietary and not on the class path).
package dd

class PushMessage(
    val messageId: String?,
    val payload: String?,
    val campaignInfo: Campaign?,
) {
    /** The proactive campaign a push belongs to. */
    class Campaign(val isInteractive: Boolean)
}
