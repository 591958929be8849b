package app.chat.parser

import elements.Element
import basicelements.ButtonElement
import basicelements.ImageElement
import basicelements.MapElement
import basicelements.TextElement
import containerelements.CarouselElement
import containerelements.ContainerElement
import containerelements.QuickRepliesElement
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

internal class ElementParser {
    companion object {
        /**
         * Returns null for null input, an unknown type, or any JSONException from a missing "type"
         * or mandatory field; errors are logged, never thrown.
         */
        fun parseElement(jsonObject: JSONObject?): Element? {
            // Both "vertical" and "horizontal" produce a ContainerElement.
            try {
                //If the json is null, return null
                jsonObject ?: return null
                //Else, get the element type
                val type = jsonObject.getString("type")
                //Based on the type, return the corresponding element, else return null
                return when (type) {
                    "vertical" -> ContainerElement(jsonObject)
                    "button" -> ButtonElement(jsonObject)
                    "map" -> MapElement(jsonObject)
                    "carousel" -> CarouselElement(jsonObject)
                    "text" -> TextElement(jsonObject)
                    "image" -> ImageElement(jsonObject)
                    "quickReplies" -> QuickRepliesElement(jsonObject)
                    "horizontal" -> ContainerElement(jsonObject)
                    else -> null
                }
            } catch (e: JSONException) {
                //If parsing json or mandatory fields fail, log error and return null
                Logger.error(
                    "ElementParser",
                    "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: $e"
                )
            }
            return null
        }

        /**
         * True only for a "vertical" or "horizontal" container whose "elements" array is empty;
         * null input or malformed JSON gives false.
         */
        fun isEmptyContainer(jsonObject: JSONObject?): Boolean {
            try {
                if (jsonObject != null) {
                    // The && short-circuits, so "elements" is read only for container types and
                    // other types need no such array.
                    return jsonObject.getString("type").let {
                        (it == "vertical" || it == "horizontal") && jsonObject.getJSONArray("elements").length() == 0
                    }
                }
            } catch (e: JSONException) {
                //If parsing json or mandatory fields fail, log error and return false
                Logger.error(
                    "ElementParser",
                    "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: $e"
                )
            }
            return false
        }
    }
}
