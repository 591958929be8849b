/*
 * Converts between JSON objects and WelcomeProgressData, which holds six boolean flags. One
 * boolean adapter serves every flag. fromJson matches keys against a fixed option list, stores
 * each flag in its own nullable local, skips keys it does not know, and builds the object only
 * after the whole JSON object has been read, so the keys may come in any order. Every flag is
 * required and none may be null. toJson always writes all six keys in the same order as the option
 * list.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class WelcomeProgressDataJsonAdapter(moshi: Moshi) : JsonAdapter<WelcomeProgressData>() {
    /**
     * Each name's position here is the index that selectName returns and that the when branches
     * below depend on: 0 is email and 5 is cardActivation. Adding a field means adding a name here
     * and a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phoneNumber",
        "statementPreferences", "directDebit", "alertsAndNotifications", "cardActivation")
    /**
     * This single adapter reads and writes all six flags; "email" is only the field name passed
     * when it is looked up.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "email")
    override fun toString(): String = "GeneratedJsonAdapter(WelcomeProgressData)"
    override fun fromJson(reader: JsonReader): WelcomeProgressData {
        reader.beginObject()
        var email: Boolean? = null
        var phoneNumber: Boolean? = null
        var statementPreferences: Boolean? = null
        var directDebit: Boolean? = null
        var alertsAndNotifications: Boolean? = null
        var cardActivation: Boolean? = null
        // Keys may arrive in any order, and a repeated key overwrites the flag read before it.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    email = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("email", "email", reader)
                1 ->
                    phoneNumber = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("phoneNumber",
                            "phoneNumber", reader)
                2 ->
                    statementPreferences = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("statementPreferences",
                            "statementPreferences", reader)
                3 ->
                    directDebit = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("directDebit", "directDebit", reader)
                4 ->
                    alertsAndNotifications = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("alertsAndNotifications",
                            "alertsAndNotifications", reader)
                5 ->
                    cardActivation = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("cardActivation", "cardActivation", reader)
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value are skipped; {"email":true,"extra":[1,2]} moves past the whole array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Flags are checked in constructor order, so when several keys are missing, the error
        // names the first of them; an object holding only email fails for phoneNumber.
        return WelcomeProgressData(
            email ?: throw JsonUtils.missingProperty("email", "email", reader),
            phoneNumber ?: throw JsonUtils.missingProperty("phoneNumber", "phoneNumber", reader),
            statementPreferences ?: throw JsonUtils.missingProperty("statementPreferences",
                "statementPreferences", reader),
            directDebit ?: throw JsonUtils.missingProperty("directDebit", "directDebit", reader),
            alertsAndNotifications ?: throw JsonUtils.missingProperty("alertsAndNotifications",
                "alertsAndNotifications", reader),
            cardActivation ?: throw JsonUtils.missingProperty("cardActivation",
                "cardActivation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WelcomeProgressData?) {
        // A null value is refused here; nullSafe must wrap this adapter before a null can be
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the option list, so output from toJson reads
        // back through the same index branches.
        writer.beginObject()
        writer.name("email")
        booleanAdapter.toJson(writer, value_.email)
        writer.name("phoneNumber")
        booleanAdapter.toJson(writer, value_.phoneNumber)
        writer.name("statementPreferences")
        booleanAdapter.toJson(writer, value_.statementPreferences)
        writer.name("directDebit")
        booleanAdapter.toJson(writer, value_.directDebit)
        writer.name("alertsAndNotifications")
        booleanAdapter.toJson(writer, value_.alertsAndNotifications)
        writer.name("cardActivation")
        booleanAdapter.toJson(writer, value_.cardActivation)
        writer.endObject()
    }
}
