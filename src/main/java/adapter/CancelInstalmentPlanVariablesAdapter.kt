/*
 * Serialises the mutation's variables as "input": {"id": ...}; for example, id "p1" gives
 * "input":{"id":"p1"}. Reading variables back from JSON is not supported and throws
 * IllegalStateException.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import instalments.CancelInstalmentPlanMutation

/**
 * Writes the input variable of CancelInstalmentPlanMutation as a CancelInstalmentPlanInput object.
 */
object CancelInstalmentPlanVariablesAdapter : Adapter<CancelInstalmentPlanMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelInstalmentPlanMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelInstalmentPlanMutation) {
    // Only the name and the nested object are written here, so the caller must already have opened
    // the enclosing variables object.
    writer.name("input")
    writer.beginObject()
    writer.name("id").value(value.input.id)
    writer.endObject()
  }
}
