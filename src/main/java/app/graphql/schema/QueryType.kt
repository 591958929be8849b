package app.graphql.schema

import com.apollographql.apollo3.api.o0_2

class QueryType {
    companion object {
        /**
         * Query is the GraphQL root operation type, so the name must match exactly.
         */
        val queryType = o0_2.a_2("Query").a()
    }
}
