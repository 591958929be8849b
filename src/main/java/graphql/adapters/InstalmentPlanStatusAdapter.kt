package graphql.adapters

import a4.d_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import uk.co.alviro.creditcard.graphql.instalment_plans.type.InstalmentPlanStatus

/**
 * Decodes the status from a JSON string and writes it back using its rawValue.
 */
object InstalmentPlanStatusAdapter : Adapter<InstalmentPlanStatus> {
    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): InstalmentPlanStatus {
        // A JSON null makes the !! throw a NullPointerException here.
        return InstalmentPlanStatus.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: d_2,
        customScalarAdapters: CustomScalarAdapters,
        value: InstalmentPlanStatus,
    ) {
        writer.n1(value.rawValue)
    }
}
