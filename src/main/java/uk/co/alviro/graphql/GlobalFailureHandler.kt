/*
 * Receives each throwable that GraphQLClient catches, after the caller's callback has run.
 */
package uk.co.alviro.graphql

public interface GlobalFailureHandler {
    public fun onFailure(throwable: Throwable)
}
