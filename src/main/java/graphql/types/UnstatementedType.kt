/*
 * Holds one shared Apollo ObjectType named Unstatemented, built on first access.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public class UnstatementedType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("Unstatemented").build()
    }
}
