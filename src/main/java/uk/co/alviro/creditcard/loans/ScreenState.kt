/*
 * Names the five states of the loans screen, ending in success, error or no offer.
 */
package uk.co.alviro.creditcard.loans

enum class ScreenState {
    INITIALISATION,
    LOADING,
    SUCCESS_SCREEN,
    ERROR_SCREEN,
    NO_VALID_OFFER
}
