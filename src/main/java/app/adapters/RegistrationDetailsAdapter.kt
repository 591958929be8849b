/*
 * Handles the innermost Registration object of the registration query. It reads "registrationDate"
 * through DateTimeAdapter into an ExpiryDate and "consent" through NullableBooleanAdapter. Each
 * field stays null unless it is present, so an empty object yields a Registration with both fields
 * null.
 */
package app.adapters

import app.alverio.query.AlveRioUserRegistrationQuery.Registration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import datetime.ExpiryDate
import apollo.scalar.DateTimeAdapter

/**
 * Adapter for Registration, with two optional fields read in any order.
 */
object RegistrationDetailsAdapter : Adapter<Registration> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Registration {
        var _registrationDate: ExpiryDate? = null
        var _consent: Boolean? = null

        loop@ while (true) {
            // selectName returns 0 for "registrationDate" and 1 for "consent", matching their
            // positions in RESPONSE_NAMES. Reordering that list without changing these branches
            // would swap the fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _registrationDate = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> _consent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Registration(
            registrationDate = _registrationDate,
            consent = _consent
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Registration) {
        // Both names are always written, with a JSON null for an absent value, in this fixed order
        // whatever the order of the input was.
        writer.name("registrationDate")
        DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.registrationDate)

        writer.name("consent")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.consent)
    }

    private val RESPONSE_NAMES = listOf(
            "registrationDate",
            "consent"
    )
}
