/*
 * Bundles the three values ChatEngineLogoutUseCase passes to a_2.l.
 */
package uk.co.alviro.creditcard.chat.usecase.engine

import uk.co.alviro.creditcard.chat.usecase.ApplicationId

data class ChatLogoutConfig(
    val chatBrandId: String,
    val appId: ApplicationId,
    val forceLogOut: Boolean,
)
