// Stand-in for the chat SDK's basic structured-content elements (renamed package basicelements; the SDK is
// proprietary and not on the class path).
package basicelements

import elements.Element
import org.json.JSONObject

class TextElement(json: JSONObject) : Element(json) {
    private val text: String = json.getString("text")
}

class ButtonElement(json: JSONObject) : Element(json) {
    private val title: String = json.getString("title")
    private val click: JSONObject? = json.optJSONObject("click")
}

class ImageElement(json: JSONObject) : Element(json) {
    private val url: String = json.getString("url")
    private val caption: String? = json.optString("caption").takeIf { it.isNotEmpty() }
}

class MapElement(json: JSONObject) : Element(json) {
    private val latitude: Double = json.getDouble("la")
    private val longitude: Double = json.getDouble("lo")
}
