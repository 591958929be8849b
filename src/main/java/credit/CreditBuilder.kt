package credit

import app.currency.Money
import datetime.DateTime

/** One credit builder step; payment is null when the reply has none. */
data class CreditBuilder(
    val createdAt: DateTime?,
    val startAt: DateTime?,
    val expiryAt: DateTime?,
    val id: String,
    val type: String,
    val action: CreditAction?,
    val reason: String,
    val payment: Money?,
)
