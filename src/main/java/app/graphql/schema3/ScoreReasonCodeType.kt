package app.graphql.schema3

import com.apollographql.apollo3.api.ObjectType

/**
 * Builds the GraphQL object type named ScoreReasonCode once, shared through its companion object.
 */
class ScoreReasonCodeType {
    companion object {
        val type = ObjectType.Builder("ScoreReasonCode").build()
    }
}
