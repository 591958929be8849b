/*
 * Wraps a GraphQL failure's cause as a NewDayException with code -1154.
 */
package uk.co.alviro.creditcard.core

class GraphQLException(error: Throwable?) : NewDayException(error = error, code = -1154)
