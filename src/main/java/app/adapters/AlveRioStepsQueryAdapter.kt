/*
 * Converts the steps query response. A required account holds an optional alveRioAction, which
 * holds two optional lists, creditLevels and creditBuilder, and each builder entry may hold an
 * optional action. Parsing runs from AlveRioStepsQueryAdapter down through AccountAdapter and
 * AlveRioActionAdapter to CreditLevelAdapter, CreditBuilderAdapter and ActionAdapter, and each one
 * matches selectName indices against its own RESPONSE_NAMES. Timestamps go through
 * TextScalarAdapter and are held as DateTime. Only account at the top, and createdAt, expiryAt and
 * id in a builder entry, use !!; every other missing value stays null.
 */
package app.adapters

import apollo.scalar.TextScalarAdapter
import app.alverio.query.AlveRioStepsQuery.Account
import app.alverio.query.AlveRioStepsQuery.Action
import app.alverio.query.AlveRioStepsQuery.AlveRioAction
import app.alverio.query.AlveRioStepsQuery.CreditBuilder
import app.alverio.query.AlveRioStepsQuery.CreditLevel
import app.alverio.query.AlveRioStepsQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import datetime.DateTime

/**
 * Top-level Data of the steps query: account { alveRioAction { creditLevels creditBuilder } },
 * where "account" is required.
 */
object AlveRioStepsQueryAdapter : Adapter<Data> {
    /**
     * Loops until selectName finds no more listed fields; a repeated key replaces the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _account: Account? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _account = AccountAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing account throws NullPointerException. Since no nullable() wraps AccountAdapter,
        // a JSON null account is not accepted either.
        return Data(account = _account!!)
    }

    /**
     * Writes account as an object with no null wrapper, matching the read side.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("account")
        AccountAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    private val RESPONSE_NAMES = listOf("account")

    private object AccountAdapter : Adapter<Account> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
            var _alveRioAction: AlveRioAction? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets an account with "alveRioAction": null parse, giving
                    // Account(alveRioAction = null).
                    0 -> _alveRioAction = AlveRioActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing alveRioAction key gives the same null result as an explicit null, because
            // the local starts as null and no !! is applied.
            return Account(alveRioAction = _alveRioAction)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
            writer.name("alveRioAction")
            AlveRioActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.alveRioAction)
        }

        private val RESPONSE_NAMES = listOf("alveRioAction")
    }

    private object AlveRioActionAdapter : Adapter<AlveRioAction> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlveRioAction {
            var _creditLevels: List<CreditLevel>? = null
            var _creditBuilder: List<CreditBuilder>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The order of the wrappers matters: list().nullable() allows the whole array
                    // to be null, but each element goes straight to obj() without a null wrapper.
                    // For example, "creditLevels": null gives null and [] gives an empty list.
                    0 -> _creditLevels = CreditLevelAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // creditBuilder follows the same rule as creditLevels, with each element
                    // parsed by CreditBuilderAdapter.
                    1 -> _creditBuilder = CreditBuilderAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AlveRioAction(creditLevels = _creditLevels, creditBuilder = _creditBuilder)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlveRioAction) {
            writer.name("creditLevels")
            // Null lists are written as JSON null, so both keys are always in the output.
            CreditLevelAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.creditLevels)
            writer.name("creditBuilder")
            CreditBuilderAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.creditBuilder)
        }

        private val RESPONSE_NAMES = listOf("creditLevels", "creditBuilder")
    }

    private object CreditLevelAdapter : Adapter<CreditLevel> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditLevel {
            var _createdAt: DateTime? = null
            var _level: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both fields of a level are optional: createdAt goes through
                    // TextScalarAdapter with nullable(), and level through NullableIntAdapter.
                    // Building a CreditLevel therefore never throws for a missing key.
                    0 -> _createdAt = TextScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An empty element {} gives CreditLevel(createdAt = null, level = null).
            return CreditLevel(createdAt = _createdAt, level = _level)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreditLevel) {
            writer.name("createdAt")
            TextScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("level")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
        }

        private val RESPONSE_NAMES = listOf("createdAt", "level")
    }

    private object CreditBuilderAdapter : Adapter<CreditBuilder> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBuilder {
            var _createdAt: DateTime? = null
            var _startAt: DateTime? = null
            var _expiryAt: DateTime? = null
            var _id: String? = null
            var _type: String? = null
            var _action: Action? = null
            var _reason: String? = null
            var _payment: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // createdAt and expiryAt are read without nullable(), so they do not get the
                    // null-handling wrapper that startAt on the next line has.
                    0 -> _createdAt = TextScalarAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _startAt = TextScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> _expiryAt = TextScalarAdapter.fromJson(reader, customScalarAdapters)
                    // id is read by the non-null StringAdapter and is one of the three fields the
                    // builder below forces with !!.
                    3 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // A null action is kept as null; an object is handed to ActionAdapter, whose
                    // three fields are all optional.
                    5 -> _action = ActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> _reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // payment is read as plain text through NullableStringAdapter, so a missing
                    // key or a null value both leave it null.
                    7 -> _payment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // createdAt, expiryAt and id are required; a missing one throws here.
            return CreditBuilder(
                createdAt = _createdAt!!,
                startAt = _startAt,
                expiryAt = _expiryAt!!,
                id = _id!!,
                type = _type,
                action = _action,
                reason = _reason,
                payment = _payment,
            )
        }

        /**
         * Writes all eight keys in RESPONSE_NAMES order. The nullable() wrapper and the Nullable
         * adapters write JSON null for absent values.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreditBuilder) {
            writer.name("createdAt")
            TextScalarAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("startAt")
            TextScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.startAt)
            writer.name("expiryAt")
            TextScalarAdapter.toJson(writer, customScalarAdapters, value.expiryAt)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("action")
            // A null action is written as JSON null; otherwise obj() wraps ActionAdapter's three
            // keys in an object.
            ActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.action)
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
            writer.name("payment")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.payment)
        }

        /**
         * Index positions are createdAt 0, startAt 1, expiryAt 2, id 3, type 4, action 5, reason 6
         * and payment 7, each the number of its branch in fromJson.
         */
        private val RESPONSE_NAMES = listOf("createdAt", "startAt", "expiryAt", "id", "type", "action", "reason", "payment")
    }

    private object ActionAdapter : Adapter<Action> {
        /**
         * All three texts are optional: a missing key and a JSON null both leave the field null,
         * so an empty object {} gives Action(null, null, null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action {
            var _callToAction: String? = null
            var _overview: String? = null
            var _detail: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _callToAction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _overview = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _detail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Action(callToAction = _callToAction, overview = _overview, detail = _detail)
        }

        /**
         * Writes all three keys even when their values are null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Action) {
            writer.name("callToAction")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.callToAction)
            writer.name("overview")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.overview)
            writer.name("detail")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.detail)
        }

        /**
         * This order fixes the indices 0 to 2 that the branches in fromJson match.
         */
        private val RESPONSE_NAMES = listOf("callToAction", "overview", "detail")
    }
}
