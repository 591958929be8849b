/*
 * Declares an empty class with no constructor parameters, members or behaviour.
 */
package uk.co.alviro.creditcard.shared_usecases

class PlaceholderUseCase
