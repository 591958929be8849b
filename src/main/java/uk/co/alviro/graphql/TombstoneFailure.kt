package uk.co.alviro.graphql

/**
 * Thrown by GraphQLClient when the server reports that this app version is no longer supported.
 */
public class TombstoneFailure(message: String) : Exception(message)
