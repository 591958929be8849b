/*
 * Maps the account object of RewardsQuery between JSON and RewardsQuery.Account, which holds two
 * integer point counts. Reading loops on selectName and stores each recognised field by its index
 * in FIELD_NAMES. Writing always emits both fields in the same fixed order.
 */
package app.points

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import rewards.RewardsQuery

object PointsSummaryAdapter : Adapter<RewardsQuery.Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsQuery.Account {
        var totalCashBackPoints: Int? = null
        var cycleToDatePoints: Int? = null
        loop@ while (true) {
            // Index 0 is totalCashBackPoints and 1 is cycleToDatePoints, so the fields may arrive
            // in either order, and a repeated name overwrites the earlier value.
            when (reader.selectName(PointsSummaryAdapter.FIELD_NAMES)) {
                0 -> totalCashBackPoints = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> cycleToDatePoints = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both counts are required: if either field never appeared, its !! throws.
        return RewardsQuery.Account(
            totalCashBackPoints = totalCashBackPoints!!,
            cycleToDatePoints = cycleToDatePoints!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsQuery.Account) {
        writer.name("totalCashBackPoints")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCashBackPoints)
        writer.name("cycleToDatePoints")
        IntAdapter.toJson(writer, customScalarAdapters, value.cycleToDatePoints)
    }

    private val FIELD_NAMES = listOf("totalCashBackPoints", "cycleToDatePoints")
}
