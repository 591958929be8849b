/*
 * Text of a credit step's action, split into three parts.
 */
package credit

data class CreditAction(
    val callToAction: String,
    val overview: String,
    val detail: String,
)
