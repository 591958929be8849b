/*
 * Exposes the schema's InstalmentPlan object type as a shared ObjectType constant.
 */
package app.graphql.schema5

import com.apollographql.apollo3.api.ObjectType

class InstalmentPlanType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "InstalmentPlan").build()
    }
}
