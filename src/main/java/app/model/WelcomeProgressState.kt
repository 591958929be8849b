package app.model

import uk.co.alviro.android.dataclasses.WelcomeProgressData

/**
 * Class which wraps the boolean values from the welcome progress graphql endpoint.
 */
class WelcomeProgressState(private val data: WelcomeProgressData) {

    /**
     * Each flag is read from the wrapped data on every access; nothing is held here.
     */
    val isPhoneNumberSet: Boolean
        get() = data.phoneNumber

    val isEmailSet: Boolean
        get() = data.email

    val isDirectDebit: Boolean
        get() = data.directDebit

    val isCardActivated: Boolean
        get() = data.cardActivation

    val isStatementPreferencesSet: Boolean
        get() = data.statementPreferences
}
