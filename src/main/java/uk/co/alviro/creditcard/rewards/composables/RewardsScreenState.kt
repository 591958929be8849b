package uk.co.alviro.creditcard.rewards.composables

/**
 * Presentation data for the rewards screen
 *
 * @property screenState [ScreenState]
 * @property errorState [ErrorState]
 * @property totalCashBackPoints The total points the users has accumulated
 * @property cycleToDatePoints The points the user has collected in their current cycle
 * @property pointsValue The monetary value of the points
 * @property pendingNavigation The navigation still to be handled, if any
 */
data class RewardsScreenState(
    val screenState: ScreenState = ScreenState.LOADING,
    val errorState: ErrorState = ErrorState.NONE,
    val totalCashBackPoints: Int = 0,
    val cycleToDatePoints: Int = 0,
    val pointsValue: Double = 0.0,
    val pendingNavigation: LinkTarget? = null
)
