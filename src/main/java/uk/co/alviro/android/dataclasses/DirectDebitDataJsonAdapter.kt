/*
 * Maps between a JSON object and DirectDebitData in both directions using Moshi. The constructor
 * gets five value adapters from the given Moshi instance once, and both directions share them.
 * fromJson matches keys against a fixed name table in any order, keeps each value in a local, and
 * checks the required fields only after the whole object has been read. toJson writes all fourteen
 * properties in one fixed order, and each key is written just before its value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DirectDebitDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DirectDebitData>() {

    /**
     * Each name's position is the index that selectName returns, and that index picks a branch in
     * fromJson. Reordering or inserting a name here without renumbering those branches would store
     * values in the wrong fields.
     */
    private val options = JsonReader.Options.of("accountName", "accountNumber", "sortCode",
        "amountType", "otherAmount", "exists", "hasAuthorised", "hasPromoPlan", "startDate",
        "interimPayments", "paymentRequested", "dueDate", "balance", "issuedDate")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "accountName")
    /**
     * This asks Moshi for the same String type as stringAdapter, so the two adapters read alike.
     * Which fields may be null is decided by the throw checks in fromJson, not by the adapter.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "accountNumber")
    private val amountTypeAdapter = moshi.adapter<AmountType>(AmountType::class.java, emptySet(), "amountType")
    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "otherAmount")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "exists")

    /**
     * Each local starts as null and stays null until its key is read. A required field still null
     * at the end means the key never appeared; an explicit JSON null on a required key fails
     * earlier.
     */
    override fun fromJson(reader: JsonReader): DirectDebitData {
        reader.beginObject()
        var accountName: String? = null
        var accountNumber: String? = null
        var sortCode: String? = null
        var amountType: AmountType? = null
        var otherAmount: Float? = null
        var exists: Boolean? = null
        var hasAuthorised: Boolean? = null
        var hasPromoPlan: Boolean? = null
        var startDate: String? = null
        var interimPayments: Boolean? = null
        var paymentRequested: Float? = null
        var dueDate: String? = null
        var balance: Float? = null
        var issuedDate: String? = null
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one. For example, "balance": 1 followed by "balance": 2 gives a balance of 2.0.
            when (reader.selectName(options)) {
                // An explicit "accountName": null is rejected here with unexpectedNull. If the key
                // is missing, the same field fails later with missingProperty instead.
                0 -> accountName = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("accountName", "accountName", reader)
                // These three string fields and startDate take JSON null, and also an absent key,
                // and stay null in the result.
                1 -> accountNumber = nullableStringAdapter.fromJson(reader)
                2 -> sortCode = nullableStringAdapter.fromJson(reader)
                3 -> amountType = amountTypeAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("amountType", "amountType", reader)
                4 -> otherAmount = floatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("otherAmount", "otherAmount", reader)
                5 -> exists = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("exists", "exists", reader)
                6 -> hasAuthorised = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("hasAuthorised", "hasAuthorised", reader)
                7 -> hasPromoPlan = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("hasPromoPlan", "hasPromoPlan", reader)
                8 -> startDate = nullableStringAdapter.fromJson(reader)
                9 -> interimPayments = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("interimPayments", "interimPayments", reader)
                10 -> paymentRequested = floatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("paymentRequested", "paymentRequested", reader)
                11 -> dueDate = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("dueDate", "dueDate", reader)
                12 -> balance = floatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("balance", "balance", reader)
                13 -> issuedDate = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("issuedDate", "issuedDate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This closes the object before any required-field check runs. So a malformed object fails
        // here before a missing-field error can be raised.
        reader.endObject()
        // Required fields are checked in constructor-argument order. The first one absent in the
        // JSON raises missingProperty, which names that field and the reader's position.
        return DirectDebitData(
            accountName = accountName ?: throw JsonUtils.missingProperty("accountName", "accountName", reader),
            accountNumber = accountNumber,
            sortCode = sortCode,
            amountType = amountType ?: throw JsonUtils.missingProperty("amountType", "amountType", reader),
            otherAmount = otherAmount ?: throw JsonUtils.missingProperty("otherAmount", "otherAmount", reader),
            exists = exists ?: throw JsonUtils.missingProperty("exists", "exists", reader),
            hasAuthorised = hasAuthorised ?: throw JsonUtils.missingProperty("hasAuthorised", "hasAuthorised", reader),
            hasPromoPlan = hasPromoPlan ?: throw JsonUtils.missingProperty("hasPromoPlan", "hasPromoPlan", reader),
            startDate = startDate,
            interimPayments = interimPayments ?: throw JsonUtils.missingProperty("interimPayments", "interimPayments", reader),
            paymentRequested = paymentRequested ?: throw JsonUtils.missingProperty("paymentRequested", "paymentRequested", reader),
            dueDate = dueDate ?: throw JsonUtils.missingProperty("dueDate", "dueDate", reader),
            balance = balance ?: throw JsonUtils.missingProperty("balance", "balance", reader),
            issuedDate = issuedDate ?: throw JsonUtils.missingProperty("issuedDate", "issuedDate", reader)
        )
    }

    /**
     * A null value_ is rejected, and nothing is written for it. Nullable fields are passed to
     * their adapter as they are, so the writer's own null settings decide what a null looks like
     * in the output.
     */
    override fun toJson(writer: JsonWriter, value_: DirectDebitData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountName")
        stringAdapter.toJson(writer, value_.accountName)
        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value_.accountNumber)
        writer.name("sortCode")
        nullableStringAdapter.toJson(writer, value_.sortCode)
        writer.name("amountType")
        amountTypeAdapter.toJson(writer, value_.amountType)
        writer.name("otherAmount")
        floatAdapter.toJson(writer, value_.otherAmount)
        writer.name("exists")
        booleanAdapter.toJson(writer, value_.exists)
        writer.name("hasAuthorised")
        booleanAdapter.toJson(writer, value_.hasAuthorised)
        writer.name("hasPromoPlan")
        booleanAdapter.toJson(writer, value_.hasPromoPlan)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("interimPayments")
        booleanAdapter.toJson(writer, value_.interimPayments)
        writer.name("paymentRequested")
        floatAdapter.toJson(writer, value_.paymentRequested)
        writer.name("dueDate")
        stringAdapter.toJson(writer, value_.dueDate)
        writer.name("balance")
        floatAdapter.toJson(writer, value_.balance)
        writer.name("issuedDate")
        stringAdapter.toJson(writer, value_.issuedDate)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is the exact length of the result: "GeneratedJsonAdapter(" is 21
        // characters, "DirectDebitData" is 15, and ")" is 1.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("DirectDebitData").append(')').toString()
    }
}
