package app.unread

/**
 * Whether the account has unread statements and unread letters.
 */
data class UnreadContent(
    val unreadStatement: Boolean,
    val unreadLetters: Boolean,
)
