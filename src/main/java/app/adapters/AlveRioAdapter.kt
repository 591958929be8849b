/*
 * Reads and writes the Account object found under "account". Its nullable "alveRio" field is
 * passed to RegistrationAdapter through obj() and nullable(), so a JSON null there becomes a
 * Kotlin null, and a Kotlin null is written back as JSON null.
 */
package app.adapters

import app.alverio.query.AlveRioUserRegistrationQuery.Account
import app.alverio.query.AlveRioUserRegistrationQuery.AlveRio
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for Account, holding one nullable nested alveRio object decoded by
 * RegistrationAdapter.
 */
object AlveRioAdapter : Adapter<Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
        var _alveRio: AlveRio? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the "alveRio" key appears more than once, only the last value read is kept.
                0 -> _alveRio = RegistrationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If alveRio never appears, the result holds null.
        return Account(
            alveRio = _alveRio
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
        // The name is written even when value.alveRio is null, so the output always carries the
        // key, possibly with a JSON null value.
        writer.name("alveRio")
        RegistrationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.alveRio)
    }

    private val RESPONSE_NAMES = listOf(
            "alveRio"
    )
}
