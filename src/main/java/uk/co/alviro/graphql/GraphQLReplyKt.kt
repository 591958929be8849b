package uk.co.alviro.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/**
 * creates an instance of [uk.co.alviro.graphql.GraphQLReply] with the given [T] data
 */
fun <T : Operation.Data> ApolloResponse<T>.toGraphQLReply(): GraphQLReply<T> {
    // Apollo gives null when there are no errors; mapping that to an empty list keeps hasErrors
    // false.
    val errors = this.errors?.map(::GraphQLError) ?: emptyList()
    return GraphQLReply(
        data = this.data,
        errors = errors
    )
}

/**
 * Creates an instance of [uk.co.alviro.graphql.GraphQLReply] based on a [Throwable]
 */
fun <T> Throwable.fromThrowable(): GraphQLReply<T> {
    // With no data, hasData and isComplete are always false here.
    return GraphQLReply(
        data = null,
        throwable = this
    )
}
