package app.model

import uk.co.alviro.android.dataclasses.alverio.AlveRioUserConsentResponse

/**
 * Wrapper class for [AlveRioUserConsentResponse]
 * @param data Required [AlveRioUserConsentResponse] param for user consent response.
 */
data class AlveRioUserConsent(private val data: AlveRioUserConsentResponse) {

    /**
     * Function which returns if user has consented or not.
     * @return [Boolean] value to check if user has consented.
     */
    fun isConsentGranted(): Boolean {

        // Null counts as not granted, so false here does not mean the user refused; check
        // isConsentMissing to tell them apart.
        return data.consent == true
    }

    /**
     * Function which returns if user consent value is null.
     * @return [Boolean] value to check if consent value is null.
     */
    fun isConsentMissing(): Boolean {

        return data.consent == null
    }
}
