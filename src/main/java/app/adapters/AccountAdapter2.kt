/*
 * Converts the Data of AlveRioUserRegistrationQuery to and from JSON. Its one required field,
 * "account", goes through AlveRioAdapter wrapped in obj(), which handles the braces of that nested
 * object. This adapter is the outer step of a chain that continues through AlveRioAdapter,
 * RegistrationAdapter and RegistrationDetailsAdapter.
 */
package app.adapters

import app.alverio.query.AlveRioUserRegistrationQuery.Account
import app.alverio.query.AlveRioUserRegistrationQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object AccountAdapter2 : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _account: Account? = null

        while (true) {
            // Index 0 is "account", and any other result from selectName ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _account = AlveRioAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If a response has no "account", the !! throws NullPointerException.
        return Data(
            account = _account!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("account")
        AlveRioAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    private val RESPONSE_NAMES = listOf(
            "account"
    )
}
