package uk.co.alviro.creditcard.core

/**
 * A card payment (checkout) failed.
 */
class CheckoutException : NewDayException()
