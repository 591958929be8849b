package responses

/**
 * The account's reward points; both are zero when the account sent none.
 */
data class RewardsResponse(
    val totalCashBackPoints: Int = 0,
    val cycleToDatePoints: Int = 0,
)
