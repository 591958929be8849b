/*
 * Converts InstalmentPlanStatus values to and from the plain JSON string form Apollo uses, reading
 * and writing each status's rawValue.
 */
package graphql.adapters

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import uk.co.alviro.creditcard.graphql.instalment_plans.type.InstalmentPlanStatus

object InstalmentPlanStatusAdapter : Adapter<InstalmentPlanStatus> {
    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): InstalmentPlanStatus {
        // The string read here is the same rawValue that toJson writes, so a status round-trips
        // unchanged.
        return InstalmentPlanStatus.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InstalmentPlanStatus,
    ) {
        writer.value(value.rawValue)
    }
}
