/*
 * Declares an Apollo ObjectType named UpdateDirectDebitResponse, created once in the companion
 * object.
 */
package app.graphql.schema4

import com.apollographql.apollo3.api.ObjectType

class UpdateDirectDebitResponseType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder(
                name = "UpdateDirectDebitResponse"
            ).build()
    }
}
