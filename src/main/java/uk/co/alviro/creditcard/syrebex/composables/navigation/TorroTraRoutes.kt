package uk.co.alviro.creditcard.syrebex.composables.navigation

/**
 * The destinations of the interest relief nav graph. Details takes its returnedFromTCs flag as an
 * extra path segment.
 */
sealed class TorroTraRoutes(val route: String) {
    object Check : TorroTraRoutes("torrotra_check")
    object Details : TorroTraRoutes("torrotra_details")
    object TermsAndConditions : TorroTraRoutes("torrotra_terms_and_conditions")
    object OptInFailure : TorroTraRoutes("torrotra_opt_in_failure")
    object Success : TorroTraRoutes("torrotra_success")
    object Invalid : TorroTraRoutes("torrotra_invalid")
    object Active : TorroTraRoutes("torrotra_active")
}
