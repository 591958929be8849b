/*
 * Converts InterstitialData to and from a JSON object with four string fields, an actionLinks list
 * of NotificationAction and an isDismissible boolean. fromJson reads keys in any order into
 * nullable locals, skips unknown keys and rejects explicit nulls. A bitmask records whether
 * actionLinks was present. If it was, fromJson calls the constructor directly. Otherwise it
 * reflectively calls the default-argument constructor, cached in constructorRef, so the class's
 * default for actionLinks applies. The other five fields are required on both paths, and toJson
 * writes all six keys in declaration order.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class InterstitialDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<InterstitialData>() {

    /**
     * Order matters: selectName returns indexes 0 to 5 from this list, and index 4 (actionLinks)
     * is also the bit position cleared in mask0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "interstitialId",
            "heading",
            "subHeading",
            "content",
            "actionLinks",
            "isDismissible",
        )

    /**
     * Shared by interstitialId, heading, subHeading and content.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "interstitialId",
        )

    /**
     * Built from the parameterized List<NotificationAction> type so that moshi supplies an adapter
     * that decodes the list elements, not a raw List.
     */
    private val listOfNotificationActionAdapter:
            JsonAdapter<List<NotificationAction>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NotificationAction::class.java,
            ),
            emptySet(),
            "actionLinks",
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isDismissible",
    )

    @Volatile
    private var constructorRef:
            Constructor<InterstitialData>? = null

    override fun fromJson(reader: JsonReader): InterstitialData {
        reader.beginObject()

        var interstitialId: String? = null
        var heading: String? = null
        var subHeading: String? = null
        var content: String? = null
        var actionLinks: List<NotificationAction>? = null
        var isDismissible: Boolean? = null
        // Every bit starts set; a set bit tells the default-argument constructor to use that
        // parameter's default instead of the value passed in.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> interstitialId = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull(
                        "interstitialId",
                        "interstitialId",
                        reader,
                    )

                1 -> heading = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("heading", "heading", reader)

                2 -> subHeading = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull(
                        "subHeading",
                        "subHeading",
                        reader,
                    )

                3 -> content = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("content", "content", reader)

                4 -> {
                    actionLinks =
                        listOfNotificationActionAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull(
                                "actionLinks",
                                "actionLinks",
                                reader,
                            )
                    // 0x00000010.inv() is 0xFFFFFFEF, so reading actionLinks turns mask0 from -1
                    // into -17 by clearing bit 4.
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> isDismissible =
                    booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "isDismissible",
                        "isDismissible",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -17 means actionLinks was read, so the non-null cast below holds; a mask still at -1
        // means the key never appeared and the default must be used.
        if (mask0 == -17) {
            // All parameters with defaults are set, invoke the constructor
            // directly
            return InterstitialData(
                interstitialId = interstitialId ?: throw JsonUtils.missingProperty(
                    "interstitialId",
                    "interstitialId",
                    reader,
                ),
                heading = heading ?: throw JsonUtils.missingProperty(
                    "heading",
                    "heading",
                    reader,
                ),
                subHeading = subHeading ?: throw JsonUtils.missingProperty(
                    "subHeading",
                    "subHeading",
                    reader,
                ),
                content = content ?: throw JsonUtils.missingProperty(
                    "content",
                    "content",
                    reader,
                ),
                actionLinks = actionLinks as List<NotificationAction>,
                isDismissible = isDismissible ?: throw JsonUtils.missingProperty(
                    "isDismissible",
                    "isDismissible",
                    reader,
                ),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InterstitialData> =
                this.constructorRef ?:
                InterstitialData::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        // Stored only after a successful lookup, so later calls skip
                        // getDeclaredConstructor.
                        this.constructorRef = it
                    }
            // Required fields are checked before newInstance, so a missing key fails with
            // missingProperty just as on the direct path. actionLinks is passed as null, and its
            // default is substituted because bit 4 is still set. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                interstitialId ?: throw JsonUtils.missingProperty(
                    "interstitialId",
                    "interstitialId",
                    reader,
                ),
                heading ?: throw JsonUtils.missingProperty(
                    "heading",
                    "heading",
                    reader,
                ),
                subHeading ?: throw JsonUtils.missingProperty(
                    "subHeading",
                    "subHeading",
                    reader,
                ),
                content ?: throw JsonUtils.missingProperty(
                    "content",
                    "content",
                    reader,
                ),
                actionLinks,
                isDismissible ?: throw JsonUtils.missingProperty(
                    "isDismissible",
                    "isDismissible",
                    reader,
                ),
                mask0,
                /* DefaultConstructorMarker= */null,
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; every key is written, including
     * actionLinks even when it holds the default.
     */
    override fun toJson(writer: JsonWriter, data: InterstitialData?) {
        if (data == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("interstitialId")
        stringAdapter.toJson(writer, data.interstitialId)
        writer.name("heading")
        stringAdapter.toJson(writer, data.heading)
        writer.name("subHeading")
        stringAdapter.toJson(writer, data.subHeading)
        writer.name("content")
        stringAdapter.toJson(writer, data.content)
        writer.name("actionLinks")
        listOfNotificationActionAdapter.toJson(writer, data.actionLinks)
        writer.name("isDismissible")
        booleanAdapter.toJson(writer, data.isDismissible)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the result: a 21-character prefix, a 16-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("InterstitialData").append(')')
        }
}
