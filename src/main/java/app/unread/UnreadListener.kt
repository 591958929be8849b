package app.unread

/**
 * Implemented by a host activity that shows unread markers; the account summary screens report to
 * it.
 */
interface UnreadListener {
    fun onUnreadContent(unreadContent: UnreadContent)

    fun onEStatementsUnreadChanged(hasUnread: Boolean)
}
