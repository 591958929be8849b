/*
 * Holds shared values for the score summary, here a fixed bands array.
 */
package uk.co.alviro.creditcard.credit_coach.summary

object AlveRioConstants {

    val bands = arrayOf(2, 6, 11)

}
