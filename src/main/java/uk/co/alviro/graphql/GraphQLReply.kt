package uk.co.alviro.graphql

/**
 * Models a GraphQL data reply.
 * It may be a complete, partial, missing or errored response.
 * Partial responses happen because we have partial data and errors, or a throwable
 * preventing the data retrieval.
 * Check the instance to know if there is a viable data to use.
 */
data class GraphQLReply<T>(
    val data: T?,
    val errors: List<GraphQLError> = emptyList(),
    val throwable: Throwable? = null,
) {
    /**
     * Evaluated once at construction; every property is a val, so these flags always match errors
     * and throwable, and copy() recomputes them.
     */
    private val hasErrors = errors.isNotEmpty()
    private val hasThrowable = (throwable != null)

    /**
     * if the data object is not null the reply is able to fill the model properly.
     * It might be incomplete as it may miss some requested data fields but it is a healthy
     * reply nevertheless
     */
    val hasData = (data != null)

    /**
     * Models a full healthy response, i.e. data present and no errors or throwable reported
     */
    val isComplete = (hasData && !hasErrors && !hasThrowable)
}
