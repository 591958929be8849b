package uk.co.alviro.creditcard.feature_statements.navigation

/**
 * Navigation route of the statement details screen; the statement id and date follow as path
 * segments.
 */
object StatementDetailsRoute {
    fun route(): String = "statement_details"
}
