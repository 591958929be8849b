/*
 * Declares an Apollo ObjectType named ProductDetails, built with only its name set.
 */
package app.graphql.schema4

import com.apollographql.apollo3.api.ObjectType

class ProductDetailsType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder(
                name = "ProductDetails"
            ).build()
    }
}
