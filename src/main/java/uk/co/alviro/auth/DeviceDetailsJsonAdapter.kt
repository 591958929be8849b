/*
 * Converts DeviceDetails to and from a JSON object for Moshi, using appBuildVersion and
 * appReleaseVersion as the JSON names of the two app version properties. fromJson reads the object
 * in one pass: it maps each name to an index in a fixed options table, keeps each value in a
 * nullable local, and rejects any value that decodes to null. Once the object is closed it throws
 * for any field that never appeared, then builds the data class. toJson writes all eleven fields
 * in the table's order. One String adapter and one Int adapter, fetched from Moshi at
 * construction, do all the value-level reading and writing.
 */
package uk.co.alviro.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * Every field is a val and fromJson keeps its working state in locals, so an instance carries
 * nothing from one call to the next.
 */
class DeviceDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceDetails>() {
    /**
     * The position of each name sets the index that selectName returns, so the cases 0 to 10 in
     * fromJson must follow this order. Indices 4 and 5 hold JSON names, not Kotlin property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "hardwareId",
        "osVariant", "osVersion", "appBuildVersion", "appReleaseVersion", "deviceModel",
        "display", "brand", "screenWidth", "screenHeight")
    /**
     * One adapter, requested with no qualifier annotations, serves all nine String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "deviceId")
    /**
     * Requested for the primitive int type and shared by screenWidth and screenHeight.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "screenWidth")

    override fun fromJson(reader: JsonReader): DeviceDetails {
        reader.beginObject()
        var deviceId: String? = null
        var hardwareId: String? = null
        var osVariant: String? = null
        var osVersion: String? = null
        var appVersionName: String? = null
        var appVersionCode: String? = null
        var deviceModel: String? = null
        var display: String? = null
        var brand: String? = null
        var screenWidth: Int? = null
        var screenHeight: Int? = null
        while (reader.hasNext()) {
            // A name that appears twice is read twice and the later value replaces the earlier
            // one. For example, two deviceId entries leave the second one in the result.
            when (reader.selectName(this.options)) {
                0 -> {
                    deviceId = this.stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw JsonUtils.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                1 -> {
                    hardwareId = this.stringAdapter.fromJson(reader)
                    if (hardwareId == null) {
                        throw JsonUtils.unexpectedNull("hardwareId", "hardwareId", reader)
                    }
                }
                2 -> {
                    osVariant = this.stringAdapter.fromJson(reader)
                    if (osVariant == null) {
                        throw JsonUtils.unexpectedNull("osVariant", "osVariant", reader)
                    }
                }
                3 -> {
                    osVersion = this.stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw JsonUtils.unexpectedNull("osVersion", "osVersion", reader)
                    }
                }
                4 -> {
                    appVersionName = this.stringAdapter.fromJson(reader)
                    if (appVersionName == null) {
                        // unexpectedNull takes the Kotlin property name first and the JSON name
                        // second, and for this field the two differ.
                        throw JsonUtils.unexpectedNull("appVersionName", "appBuildVersion", reader)
                    }
                }
                5 -> {
                    appVersionCode = this.stringAdapter.fromJson(reader)
                    if (appVersionCode == null) {
                        throw JsonUtils.unexpectedNull("appVersionCode", "appReleaseVersion", reader)
                    }
                }
                6 -> {
                    deviceModel = this.stringAdapter.fromJson(reader)
                    if (deviceModel == null) {
                        throw JsonUtils.unexpectedNull("deviceModel", "deviceModel", reader)
                    }
                }
                7 -> {
                    display = this.stringAdapter.fromJson(reader)
                    if (display == null) {
                        throw JsonUtils.unexpectedNull("display", "display", reader)
                    }
                }
                8 -> {
                    brand = this.stringAdapter.fromJson(reader)
                    if (brand == null) {
                        throw JsonUtils.unexpectedNull("brand", "brand", reader)
                    }
                }
                9 -> {
                    screenWidth = this.intAdapter.fromJson(reader)
                    if (screenWidth == null) {
                        throw JsonUtils.unexpectedNull("screenWidth", "screenWidth", reader)
                    }
                }
                10 -> {
                    screenHeight = this.intAdapter.fromJson(reader)
                    if (screenHeight == null) {
                        throw JsonUtils.unexpectedNull("screenHeight", "screenHeight", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-field checks run only after the whole object has been consumed, so fields
        // can arrive in any order and unknown ones in between do no harm.
        reader.endObject()
        // The checks run in declaration order, so only the first absent field is reported. An
        // object missing both deviceId and brand fails on deviceId.
        if (deviceId == null) {
            throw JsonUtils.missingProperty("deviceId", "deviceId", reader)
        }
        if (hardwareId == null) {
            throw JsonUtils.missingProperty("hardwareId", "hardwareId", reader)
        }
        if (osVariant == null) {
            throw JsonUtils.missingProperty("osVariant", "osVariant", reader)
        }
        if (osVersion == null) {
            throw JsonUtils.missingProperty("osVersion", "osVersion", reader)
        }
        if (appVersionName == null) {
            throw JsonUtils.missingProperty("appVersionName", "appBuildVersion", reader)
        }
        if (appVersionCode == null) {
            throw JsonUtils.missingProperty("appVersionCode", "appReleaseVersion", reader)
        }
        if (deviceModel == null) {
            throw JsonUtils.missingProperty("deviceModel", "deviceModel", reader)
        }
        if (display == null) {
            throw JsonUtils.missingProperty("display", "display", reader)
        }
        if (brand == null) {
            throw JsonUtils.missingProperty("brand", "brand", reader)
        }
        if (screenWidth == null) {
            throw JsonUtils.missingProperty("screenWidth", "screenWidth", reader)
        }
        // screenWidth is smart-cast to non-null here, and toInt() only unboxes it. A missing
        // screenHeight still throws on the next check.
        val intValue = screenWidth.toInt()
        if (screenHeight == null) {
            throw JsonUtils.missingProperty("screenHeight", "screenHeight", reader)
        }
        // The arguments are positional and must follow the constructor order of DeviceDetails,
        // where the two Int dimensions come last.
        return DeviceDetails(deviceId, hardwareId, osVariant, osVersion, appVersionName,
            appVersionCode, deviceModel, display, brand, intValue, screenHeight.toInt())
    }

    /**
     * The names written here are literals that must match the options table, or a written object
     * would not read back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value: DeviceDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        this.stringAdapter.toJson(writer, value.deviceId)
        writer.name("hardwareId")
        this.stringAdapter.toJson(writer, value.hardwareId)
        writer.name("osVariant")
        this.stringAdapter.toJson(writer, value.osVariant)
        writer.name("osVersion")
        this.stringAdapter.toJson(writer, value.osVersion)
        writer.name("appBuildVersion")
        this.stringAdapter.toJson(writer, value.appVersionName)
        writer.name("appReleaseVersion")
        this.stringAdapter.toJson(writer, value.appVersionCode)
        writer.name("deviceModel")
        this.stringAdapter.toJson(writer, value.deviceModel)
        writer.name("display")
        this.stringAdapter.toJson(writer, value.display)
        writer.name("brand")
        this.stringAdapter.toJson(writer, value.brand)
        writer.name("screenWidth")
        this.intAdapter.toJson(writer, value.screenWidth)
        writer.name("screenHeight")
        this.intAdapter.toJson(writer, value.screenHeight)
        writer.endObject()
    }

    /**
     * 35 is only the builder's starting capacity. The result is
     * GeneratedJsonAdapter(DeviceDetails).
     */
    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("DeviceDetails").append(')')

        return sb.toString()
    }
}
