/*
 * Describes the GraphQL object type "CustomerServiceAddress", built from its name alone.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

class CustomerServiceAddressType {
    companion object {
        val type: ObjectType = ObjectType.Builder("CustomerServiceAddress").build()
    }
}
