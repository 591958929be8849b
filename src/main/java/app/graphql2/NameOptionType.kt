/*
 * Holds one ObjectType named NameOption, built once in the companion and returned by
 * getNameOptionType.
 */
package app.graphql2

import com.apollographql.apollo3.api.ObjectType

class NameOptionType {
    companion object {
        private val NAME_OPTION_TYPE = ObjectType.Builder("NameOption").build()

        fun getNameOptionType(): ObjectType {
            return NAME_OPTION_TYPE
        }
    }
}
