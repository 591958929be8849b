/*
 * Reads and writes the top-level data of RewardsQuery, whose only field, account, is handled by
 * PointsSummaryAdapter wrapped with obj() so the nested JSON object is opened and closed around
 * it. Reading loops on selectName and stops at the first result other than 0.
 */
package app.points

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import rewards.RewardsQuery

object AccountAdapter : Adapter<RewardsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsQuery.Data {
        var account: RewardsQuery.Account? = null
        loop@ while (true) {
            when (reader.selectName(AccountAdapter.FIELD_NAMES)) {
                0 -> account = PointsSummaryAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If no account name was matched, account is still null and the !! throws.
        return RewardsQuery.Data(
            account = account!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsQuery.Data) {
        writer.name("account")
        PointsSummaryAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    /**
     * The position of each name here is the index that selectName returns in fromJson.
     */
    private val FIELD_NAMES = listOf("account")
}
