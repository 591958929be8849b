/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package uk.co.alviro.creditcard.feature_statements.usecases

class StatementUseCasesHolder
