package syrebex.graphql

import app.graphql.schema4.MutationType
import app.graphql.variables.TorroTraOptInVariables
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import mimetro.adapter.TorroTraOptInAdapter

/**
 * Opts the account in to interest relief and reads back whether it is opted in. The mutation has
 * no variables, so every instance describes the same operation.
 */
class TorroTraOptInQuery : Mutation<TorroTraOptInQuery.TorroTraOptInData> {
    override fun adapter(): Adapter<TorroTraOptInData> = TorroTraOptInAdapter.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(TorroTraOptInVariables.torroTraOptInVariables)
        .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * torroTraOptIn is null when the server returns no result object.
     */
    data class TorroTraOptInData(
        val torroTraOptIn: OptedInData?,
    ) : Mutation.Data

    data class OptedInData(
        val optedIn: Boolean?,
    )

    companion object {
        /**
         * SHA-256 of OPERATION_DOCUMENT; it has to be replaced whenever that text changes.
         */
        const val OPERATION_ID: String = "f7d647667558e0ba797812d71ba525467d21dcaf15a6b51ff18418bc8c39e0da"

        const val OPERATION_DOCUMENT: String = "mutation TorroTraOptInMutation { torroTraOptIn { optedIn } }"

        const val OPERATION_NAME: String = "TorroTraOptInMutation"
    }
}
