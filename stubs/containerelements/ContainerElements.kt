// Stand-in for the chat SDK's container structured-content elements (renamed package containerelements; the SDK is
// proprietary and not on the class path). Children are kept as their JSON objects.
package containerelements

import elements.Element
import org.json.JSONArray
import org.json.JSONObject

private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

class ContainerElement(json: JSONObject) : Element(json) {
    private val elements: List<JSONObject> = json.getJSONArray("elements").objects()
}

class CarouselElement(json: JSONObject) : Element(json) {
    private val elements: List<JSONObject> = json.getJSONArray("elements").objects()
    private val padding: Int = json.optInt("padding", 0)
}

class QuickRepliesElement(json: JSONObject) : Element(json) {
    private val replies: List<JSONObject> = json.getJSONArray("replies").objects()
    private val itemsPerRow: Int = json.optInt("itemsPerRow", 8)
}
