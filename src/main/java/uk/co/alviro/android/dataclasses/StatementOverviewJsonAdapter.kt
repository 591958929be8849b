/*
 * Converts StatementOverview to and from a JSON object with Moshi. fromJson walks the object's
 * keys once, matching each against a fixed name table and reading its value with a double or
 * boolean adapter fetched from the Moshi instance at construction. It builds the data class only
 * after the object closes, and fails if any key was absent. toJson writes all five keys in a fixed
 * order. Explicit JSON nulls are rejected, and so is a null value passed to toJson.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class StatementOverviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatementOverview>() {
  /**
   * The position of each name is the index that selectName returns, from 0 for
   * previousStatementBalance to 4 for hasPdfStatement, so reordering this list means renumbering
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("previousStatementBalance",
      "newTransactionsAndCharges", "paymentsAndCredits", "statementBalance", "hasPdfStatement")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "previousStatementBalance")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasPdfStatement")

  override fun fromJson(reader: JsonReader): StatementOverview {
    reader.beginObject()
    // Every slot starts null so that, after the loop, a null slot means its key never appeared.
    var previousStatementBalance: Double? = null
    var newTransactionsAndCharges: Double? = null
    var paymentsAndCredits: Double? = null
    var statementBalance: Double? = null
    var hasPdfStatement: Boolean? = null
    while (reader.hasNext()) {
      // A repeated key reassigns its slot, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, which is distinct from the
        // missingProperty error raised when a key is absent.
        0 -> previousStatementBalance = doubleAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("previousStatementBalance", "previousStatementBalance", reader)
        1 -> newTransactionsAndCharges = doubleAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("newTransactionsAndCharges", "newTransactionsAndCharges",
                reader)
        2 -> paymentsAndCredits = doubleAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("paymentsAndCredits", "paymentsAndCredits", reader)
        3 -> statementBalance = doubleAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("statementBalance", "statementBalance", reader)
        4 -> hasPdfStatement = booleanAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("hasPdfStatement", "hasPdfStatement", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must come first, and skipValue
          // then discards the value whatever its shape.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only previousStatementBalance gets here and throws
    // missingProperty for newTransactionsAndCharges, the first absent argument evaluated.
    return StatementOverview(
        previousStatementBalance = previousStatementBalance ?:
            throw JsonUtils.missingProperty("previousStatementBalance", "previousStatementBalance", reader),
        newTransactionsAndCharges = newTransactionsAndCharges ?:
            throw JsonUtils.missingProperty("newTransactionsAndCharges", "newTransactionsAndCharges",
                reader),
        paymentsAndCredits = paymentsAndCredits ?:
            throw JsonUtils.missingProperty("paymentsAndCredits", "paymentsAndCredits", reader),
        statementBalance = statementBalance ?:
            throw JsonUtils.missingProperty("statementBalance", "statementBalance", reader),
        hasPdfStatement = hasPdfStatement ?:
            throw JsonUtils.missingProperty("hasPdfStatement", "hasPdfStatement", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StatementOverview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previousStatementBalance")
    doubleAdapter.toJson(writer, value_.previousStatementBalance)
    writer.name("newTransactionsAndCharges")
    doubleAdapter.toJson(writer, value_.newTransactionsAndCharges)
    writer.name("paymentsAndCredits")
    doubleAdapter.toJson(writer, value_.paymentsAndCredits)
    writer.name("statementBalance")
    doubleAdapter.toJson(writer, value_.statementBalance)
    writer.name("hasPdfStatement")
    booleanAdapter.toJson(writer, value_.hasPdfStatement)
    writer.endObject()
  }

  /**
   * A capacity of 39 is the exact length: 21 characters for the prefix, 17 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StatementOverview").append(')') }
}
