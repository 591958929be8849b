package app.graphql.schema

import com.apollographql.apollo3.api.y_2

class StringType {
    companion object {
        /**
         * Pairs the GraphQL scalar name String with kotlin.String.
         */
        val stringType = y_2("String", "kotlin.String")
    }
}
