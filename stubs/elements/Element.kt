// Stand-in for the chat SDK's structured-content element base (renamed package elements; the SDK is proprietary and
// not on the class path). Each element reads its fields from its JSON when built; a missing mandatory field throws
// JSONException.
package elements

import org.json.JSONObject

abstract class Element(json: JSONObject) {
    private val type: String = json.getString("type")
    private val tooltip: String? = json.optString("tooltip").takeIf { it.isNotEmpty() }
}
