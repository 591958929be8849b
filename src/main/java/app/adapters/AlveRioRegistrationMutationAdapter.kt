/*
 * Converts the registration mutation's response through three nested adapters. The top level reads
 * alveRioRegistration, AlveRioRegistrationAdapter reads registration, and RegistrationAdapter
 * reads registrationDate and consent. Every level uses nullable() or a Nullable adapter and none
 * of the builders uses !!, so a null or missing value at any depth gives null rather than an
 * error. toJson writes every key and writes null values as JSON null.
 */
package app.adapters

import apollo.scalar.DateTimeAdapter
import app.alverio.query.AlveRioRegistrationMutation.AlveRioRegistration
import app.alverio.query.AlveRioRegistrationMutation.Data
import app.alverio.query.AlveRioRegistrationMutation.Registration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import datetime.ExpiryDate

/**
 * Top-level Data of the registration mutation: alveRioRegistration { registration {
 * registrationDate consent } }, where every level may be null.
 */
object AlveRioRegistrationMutationAdapter : Adapter<Data> {
    /**
     * For example, {"alveRioRegistration": null} gives Data(alveRioRegistration = null) without
     * calling the inner adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _alveRioRegistration: AlveRioRegistration? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _alveRioRegistration = AlveRioRegistrationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(alveRioRegistration = _alveRioRegistration)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("alveRioRegistration")
        // Keeps the key in the output even when the value is null.
        AlveRioRegistrationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.alveRioRegistration)
    }

    private val RESPONSE_NAMES = listOf("alveRioRegistration")

    private object AlveRioRegistrationAdapter : Adapter<AlveRioRegistration> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlveRioRegistration {
            var _registration: Registration? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null registration stops the descent here; RegistrationAdapter is only
                    // called for a JSON object.
                    0 -> _registration = RegistrationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AlveRioRegistration(registration = _registration)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlveRioRegistration) {
            writer.name("registration")
            RegistrationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.registration)
        }

        private val RESPONSE_NAMES = listOf("registration")
    }

    private object RegistrationAdapter : Adapter<Registration> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Registration {
            var _registrationDate: ExpiryDate? = null
            var _consent: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // registrationDate is parsed by DateTimeAdapter into an ExpiryDate, and
                    // nullable() lets a JSON null through as null.
                    0 -> _registrationDate = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // consent stays null both when the key is missing and when its value is null,
                    // so callers cannot tell these two cases apart.
                    1 -> _consent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Neither field uses !!, so an empty registration object {} yields Registration(null,
            // null).
            return Registration(registrationDate = _registrationDate, consent = _consent)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Registration) {
            writer.name("registrationDate")
            DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.registrationDate)
            writer.name("consent")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.consent)
        }

        /**
         * Index 0 is registrationDate and index 1 is consent, matching the branches above.
         */
        private val RESPONSE_NAMES = listOf("registrationDate", "consent")
    }
}
