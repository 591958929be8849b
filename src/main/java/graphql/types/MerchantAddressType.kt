/*
 * Holds one shared Apollo ObjectType named MerchantAddress, built on first access.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public class MerchantAddressType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("MerchantAddress").build()
    }
}
