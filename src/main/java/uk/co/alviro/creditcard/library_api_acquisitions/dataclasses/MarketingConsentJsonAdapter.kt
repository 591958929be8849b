/*
 * Converts MarketingConsent to and from a JSON object, reusing one nullable Boolean adapter for
 * all five fields. fromJson fills a local for each known key, skips any other key, and builds the
 * object only after the closing brace. toJson writes the fields in a fixed order, under the same
 * names the options table lists.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Moshi adapter for [MarketingConsent]; "push" is stored under the "online-digital" key.
 */
class MarketingConsentJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingConsent>() {
    /**
     * Order must match the when branches in fromJson: selectName returns 0 for "email" up to 4 for
     * "online-digital", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "post", "sms",
        "phone", "online-digital")

    /**
     * The boxed Boolean type lets this adapter handle JSON null as well as true and false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "email")

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MarketingConsent {
        reader.beginObject()
        var email: Boolean? = null
        var post: Boolean? = null
        var sms: Boolean? = null
        var phone: Boolean? = null
        var push: Boolean? = null
        // A repeated key overwrites the earlier value, and an absent key leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key such as {"fax":true} is dropped with its value, so parsing
                    // carries on.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = this.nullableBooleanAdapter.fromJson(reader)
                1 -> post = this.nullableBooleanAdapter.fromJson(reader)
                2 -> sms = this.nullableBooleanAdapter.fromJson(reader)
                3 -> phone = this.nullableBooleanAdapter.fromJson(reader)
                4 -> push = this.nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MarketingConsent(email, post, sms, phone, push)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MarketingConsent?) {
        // A null consent is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.nullableBooleanAdapter.toJson(writer, value_.email)
        writer.name("post")
        this.nullableBooleanAdapter.toJson(writer, value_.post)
        writer.name("sms")
        this.nullableBooleanAdapter.toJson(writer, value_.sms)
        writer.name("phone")
        this.nullableBooleanAdapter.toJson(writer, value_.phone)
        // Push is written under the same key that fromJson reads, so a round trip fills push
        // again.
        writer.name("online-digital")
        this.nullableBooleanAdapter.toJson(writer, value_.push)
        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder: StringBuilder = StringBuilder(38)
        stringBuilder.append("GeneratedJsonAdapter(").append("MarketingConsent").append(')')
        return stringBuilder.toString()
    }
}
