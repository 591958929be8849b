package uk.co.alviro.creditcard.core

/**
 * The chat session reported an error while opening or running; error is the session's cause.
 */
class ChatStateException(error: Exception) : NewDayException(error = error)
