// Stand-in for the chat SDK's JSON request body (renamed package network.body; the SDK is proprietary and not on
// the class path).
package network.body

import org.json.JSONObject

class JsonBody(private val json: JSONObject) {

    fun contentType(): String = "application/json; charset=utf-8"

    fun content(): String = json.toString()
}
