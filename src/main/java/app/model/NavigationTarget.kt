package app.model

/**
 * Where the personal loan journey continues: the redirect URL with the loan's application id and
 * token already appended, plus those two values for logging.
 */
data class NavigationTarget(
    val destination: String,
    val appIdentifier: String,
    val token: String,
)
