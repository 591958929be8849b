/*
 * Body for setSpendingCap: a whole-number cap amount, a cap type as text and an integer alert
 * type.
 */
package uk.co.alviro.android.dataclasses

data class SetSpendCapRequest(
    val capAmount: Int,
    val capType: String,
    val alertType: Int,
)
