/*
 * Declares EmptyUseCase, a class with no members or constructor parameters.
 */
package uk.co.alviro.creditcard.core.ui.usecases

class EmptyUseCase
