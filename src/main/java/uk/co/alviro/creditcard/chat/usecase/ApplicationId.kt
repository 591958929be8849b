package uk.co.alviro.creditcard.chat.usecase

/**
 * The application id the chat SDK is called with.
 */
data class ApplicationId(val applicationId: String)
