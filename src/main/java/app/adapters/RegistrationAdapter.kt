/*
 * Converts the AlveRio object found under the "alveRio" field of Account. Its nullable
 * "registration" field is handed to RegistrationDetailsAdapter, wrapped in obj() and nullable().
 * fromJson and toJson mirror each other with one field name and one nested adapter, so a change to
 * the field list must be made in both methods and in RESPONSE_NAMES.
 */
package app.adapters

import app.alverio.query.AlveRioUserRegistrationQuery.AlveRio
import app.alverio.query.AlveRioUserRegistrationQuery.Registration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for AlveRio, with one nullable nested registration object.
 */
object RegistrationAdapter : Adapter<AlveRio> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlveRio {
        var _registration: Registration? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _registration = RegistrationDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing or null "registration" leaves the field null rather than making decoding fail.
        return AlveRio(
            registration = _registration
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlveRio) {
        writer.name("registration")
        RegistrationDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.registration)
    }

    private val RESPONSE_NAMES = listOf(
            "registration"
    )
}
