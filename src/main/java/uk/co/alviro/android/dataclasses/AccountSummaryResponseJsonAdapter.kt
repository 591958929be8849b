/*
 * Reads and writes AccountSummaryResponse as a JSON object, in the form Moshi's generated adapters
 * take. fromJson matches each name against options, keeps the values in locals and skips unknown
 * names. Only after the closing brace does it build the response, throwing for any required
 * property never seen. The suggestedPayments_2 object is read as a map of names to Float amounts
 * and turned into one SuggestedPayments case by suggestedPaymentsOf. toJson writes all properties
 * in options order and flattens that case back with amountsOf.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * [JsonAdapter] for [AccountSummaryResponse]. suggestedPayments_2 is the sealed [SuggestedPayments]: its object is
 * read as the case whose amounts it carries (planAmount, overlimitAndArrears, overlimitAndPastDue, arrears, pastDue).
 */
class AccountSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountSummaryResponse>() {
  /**
   * selectName returns a name's position in this list, and the branches in fromJson are keyed by
   * it: 0 is apr, 22 suggestedPayments, 23 suggestedPayments_2, 25 typeOfSpendCap. Inserting or
   * moving a name shifts every later index, so the when must change with it; a name not listed
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apr", "availableToSpend",
      "balanceAmount", "boostPayment", "cardExpiryMonth", "cardExpiryYear", "cardNumber", "creditLimit",
      "currentCycleBillWasPaid", "currentCycleSpend", "currentNonBnplBalance", "currentPaymentDue",
      "currentRepayments", "customerSignatureName", "directDebitAmount", "isCustomerDelinquent",
      "lastStatementBalance", "paymentDueDate", "recommendedExtraPayment", "spendCapAmount",
      "spendCapExceededAmount", "spendCapReached", "suggestedPayments", "suggestedPayments_2", "todaysDate",
      "typeOfSpendCap")

  /**
   * The third argument names the first property using the adapter, for Moshi's error message if
   * none can be created. Both String adapters come from the same Java type, so a JSON null comes
   * back as null either way; the Kotlin type decides whether unexpectedNull follows.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apr")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "paymentDueDate")

  /**
   * Float::class.java is the primitive float type and javaObjectType the boxed Float. Of the two
   * Float adapters, only the boxed one accepts JSON null, so a null for a required Float throws
   * JsonDataException inside the adapter. The same split holds for the Int and Boolean adapters
   * below.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "availableToSpend")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "currentCycleSpend")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "boostPayment")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "currentNonBnplBalance")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "currentCycleBillWasPaid")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "spendCapReached")

  /**
   * Types.newParameterizedType builds List<SuggestedPayment>, so Moshi supplies a list adapter
   * whose elements go through its adapter for SuggestedPayment.
   */
  private val listOfSuggestedPaymentAdapter: JsonAdapter<List<SuggestedPayment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SuggestedPayment::class.java), emptySet(),
      "suggestedPayments")

  /**
   * Values use the boxed Float adapter, so an amount given as JSON null is kept as a null entry,
   * which suggestedPaymentsOf then treats as missing. The object may hold any names; only those
   * suggestedPaymentsOf looks for matter.
   */
  private val mapOfFloatAdapter: JsonAdapter<Map<String, Float>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Float::class.javaObjectType),
      emptySet(), "suggestedPayments_2")

  /**
   * The label "GeneratedJsonAdapter(AccountSummaryResponse)" is 44 characters, so the builder's
   * initial capacity of 45 holds it without growing.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AccountSummaryResponse").append(')') }

  /**
   * Each local stays null until its name is read. A required property whose JSON value is null
   * throws unexpectedNull during the read. One whose name never appears throws missingProperty
   * once the object has ended. Nullable ones accept both cases and end up null. A name given twice
   * is read twice, and the later value wins.
   */
  override fun fromJson(reader: JsonReader): AccountSummaryResponse {
    var apr: String? = null
    var availableToSpend: Float? = null
    var balanceAmount: Float? = null
    var boostPayment: Int? = null
    var cardExpiryMonth: String? = null
    var cardExpiryYear: String? = null
    var cardNumber: String? = null
    var creditLimit: Float? = null
    var currentCycleBillWasPaid: Boolean? = null
    var currentCycleSpend: Float? = null
    var currentNonBnplBalance: Int? = null
    var currentPaymentDue: Int? = null
    var currentRepayments: Int? = null
    var customerSignatureName: String? = null
    var directDebitAmount: Float? = null
    var isCustomerDelinquent: Boolean? = null
    var lastStatementBalance: Float? = null
    var paymentDueDate: String? = null
    var recommendedExtraPayment: Float? = null
    var spendCapAmount: Float? = null
    var spendCapExceededAmount: Float? = null
    var spendCapReached: Boolean? = null
    var suggestedPayments: List<SuggestedPayment>? = null
    var suggestedPayments2: SuggestedPayments? = null
    var todaysDate: String? = null
    var typeOfSpendCap: String? = null
    // beginObject throws JsonDataException when the next value is not an object, a top-level JSON
    // null included.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull gets the property name and the JSON name, which are the same string in
        // every unexpectedNull call here.
        0 -> apr = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("apr", "apr", reader)
        1 -> availableToSpend = floatAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("availableToSpend", "availableToSpend", reader)
        2 -> balanceAmount = floatAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("balanceAmount", "balanceAmount", reader)
        3 -> boostPayment = intAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("boostPayment", "boostPayment", reader)
        4 -> cardExpiryMonth = stringAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("cardExpiryMonth", "cardExpiryMonth", reader)
        5 -> cardExpiryYear = stringAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("cardExpiryYear", "cardExpiryYear", reader)
        6 -> cardNumber = stringAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("cardNumber", "cardNumber", reader)
        7 -> creditLimit = floatAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("creditLimit", "creditLimit", reader)
        8 -> currentCycleBillWasPaid = booleanAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("currentCycleBillWasPaid", "currentCycleBillWasPaid", reader)
        // Nullable properties keep the adapter's result as it is, so both a JSON null and a number
        // pass.
        9 -> currentCycleSpend = nullableFloatAdapter.fromJson(reader)
        10 -> currentNonBnplBalance = nullableIntAdapter.fromJson(reader)
        11 -> currentPaymentDue = intAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("currentPaymentDue", "currentPaymentDue", reader)
        12 -> currentRepayments = intAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("currentRepayments", "currentRepayments", reader)
        13 -> customerSignatureName = stringAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("customerSignatureName", "customerSignatureName", reader)
        14 -> directDebitAmount = nullableFloatAdapter.fromJson(reader)
        15 -> isCustomerDelinquent = booleanAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("isCustomerDelinquent", "isCustomerDelinquent", reader)
        16 -> lastStatementBalance = nullableFloatAdapter.fromJson(reader)
        17 -> paymentDueDate = nullableStringAdapter.fromJson(reader)
        18 -> recommendedExtraPayment = floatAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("recommendedExtraPayment", "recommendedExtraPayment", reader)
        19 -> spendCapAmount = floatAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("spendCapAmount", "spendCapAmount", reader)
        20 -> spendCapExceededAmount = nullableFloatAdapter.fromJson(reader)
        21 -> spendCapReached = nullableBooleanAdapter.fromJson(reader)
        22 -> suggestedPayments = listOfSuggestedPaymentAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("suggestedPayments", "suggestedPayments", reader)
        // A JSON null leaves suggestedPayments2 null without calling suggestedPaymentsOf. An
        // object is read whole as a map first, so one that matches no case throws only after its
        // closing brace has been consumed.
        23 -> suggestedPayments2 = mapOfFloatAdapter.fromJson(reader)?.let { suggestedPaymentsOf(it, reader) }
        24 -> todaysDate = stringAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("todaysDate", "todaysDate", reader)
        25 -> typeOfSpendCap = stringAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("typeOfSpendCap", "typeOfSpendCap", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value after the unknown name, nested objects and arrays
          // included, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // The required checks run only after this, so a wrong type anywhere in the object is reported
    // before any missing property.
    reader.endObject()
    // Required locals are checked in argument order and the first null one throws missingProperty;
    // an object lacking both apr and todaysDate reports apr.
    return AccountSummaryResponse(
        apr = apr ?: throw JsonUtils.missingProperty("apr", "apr", reader),
        availableToSpend = availableToSpend
            ?: throw JsonUtils.missingProperty("availableToSpend", "availableToSpend", reader),
        balanceAmount = balanceAmount ?: throw JsonUtils.missingProperty("balanceAmount", "balanceAmount", reader),
        boostPayment = boostPayment ?: throw JsonUtils.missingProperty("boostPayment", "boostPayment", reader),
        cardExpiryMonth = cardExpiryMonth
            ?: throw JsonUtils.missingProperty("cardExpiryMonth", "cardExpiryMonth", reader),
        cardExpiryYear = cardExpiryYear ?: throw JsonUtils.missingProperty("cardExpiryYear", "cardExpiryYear", reader),
        cardNumber = cardNumber ?: throw JsonUtils.missingProperty("cardNumber", "cardNumber", reader),
        creditLimit = creditLimit ?: throw JsonUtils.missingProperty("creditLimit", "creditLimit", reader),
        currentCycleBillWasPaid = currentCycleBillWasPaid
            ?: throw JsonUtils.missingProperty("currentCycleBillWasPaid", "currentCycleBillWasPaid", reader),
        currentCycleSpend = currentCycleSpend,
        currentNonBnplBalance = currentNonBnplBalance,
        currentPaymentDue = currentPaymentDue
            ?: throw JsonUtils.missingProperty("currentPaymentDue", "currentPaymentDue", reader),
        currentRepayments = currentRepayments
            ?: throw JsonUtils.missingProperty("currentRepayments", "currentRepayments", reader),
        customerSignatureName = customerSignatureName
            ?: throw JsonUtils.missingProperty("customerSignatureName", "customerSignatureName", reader),
        directDebitAmount = directDebitAmount,
        isCustomerDelinquent = isCustomerDelinquent
            ?: throw JsonUtils.missingProperty("isCustomerDelinquent", "isCustomerDelinquent", reader),
        lastStatementBalance = lastStatementBalance,
        paymentDueDate = paymentDueDate,
        recommendedExtraPayment = recommendedExtraPayment
            ?: throw JsonUtils.missingProperty("recommendedExtraPayment", "recommendedExtraPayment", reader),
        spendCapAmount = spendCapAmount ?: throw JsonUtils.missingProperty("spendCapAmount", "spendCapAmount", reader),
        spendCapExceededAmount = spendCapExceededAmount,
        spendCapReached = spendCapReached,
        suggestedPayments = suggestedPayments
            ?: throw JsonUtils.missingProperty("suggestedPayments", "suggestedPayments", reader),
        suggestedPayments_2 = suggestedPayments2,
        todaysDate = todaysDate ?: throw JsonUtils.missingProperty("todaysDate", "todaysDate", reader),
        typeOfSpendCap = typeOfSpendCap ?: throw JsonUtils.missingProperty("typeOfSpendCap", "typeOfSpendCap", reader),
    )
  }

  /** The case is told by the amounts that only it carries; an object with none of them is refused. */
  private fun suggestedPaymentsOf(amounts: Map<String, Float>, reader: JsonReader): SuggestedPayments {
    // An absent name, or one mapped to null, throws missingProperty under that name; for example,
    // an object with arrears 20 but no suggested fails on suggested.
    fun amount(name: String): Float =
        amounts[name] ?: throw JsonUtils.missingProperty(name, name, reader)
    // The first matching key wins, so the case comes from the earliest key in this order, and
    // other keys are ignored. OverlimitAndArrears is tested before Arrears because its objects
    // also carry arrears, and OverlimitAndPastDue before PastDue for the same reason. With
    // overlimit 10, arrears 20, overlimitAndArrears 30 and suggested 30 the result is
    // OverlimitAndArrears, while arrears 20 with suggested 20 gives Arrears. Any planAmount gives
    // PaymentPlan whatever else is present. An object holding none of the five keys, an empty one
    // included, throws missingProperty reporting pastDue for suggestedPayments_2.
    return when {
      "planAmount" in amounts -> SuggestedPayments.PaymentPlan(amount("planAmount"))
      "overlimitAndArrears" in amounts -> SuggestedPayments.OverlimitAndArrears(amount("overlimit"),
          amount("arrears"), amount("overlimitAndArrears"), amount("suggested"))
      "overlimitAndPastDue" in amounts -> SuggestedPayments.OverlimitAndPastDue(amount("overlimit"),
          amount("pastDue"), amount("overlimitAndPastDue"), amount("suggested"))
      "arrears" in amounts -> SuggestedPayments.Arrears(amount("arrears"), amount("suggested"))
      "pastDue" in amounts -> SuggestedPayments.PastDue(amount("pastDue"))
      else -> throw JsonUtils.missingProperty("pastDue", "suggestedPayments_2", reader)
    }
  }

  /**
   * Each case writes the keys suggestedPaymentsOf reads for it, its deciding key included, so a
   * value written here is read back as the same case. For example, a PastDue becomes an object
   * with only pastDue, which none of the earlier tests match. The when has no else, so a new
   * SuggestedPayments subclass fails to compile here until it gets a branch.
   */
  private fun amountsOf(value: SuggestedPayments): Map<String, Float> = when (value) {
    is SuggestedPayments.PastDue -> mapOf("pastDue" to value.pastDue)
    is SuggestedPayments.OverlimitAndPastDue -> mapOf("overlimit" to value.overlimit, "pastDue" to value.pastDue,
        "overlimitAndPastDue" to value.overlimitAndPastDue, "suggested" to value.suggested)
    is SuggestedPayments.Arrears -> mapOf("arrears" to value.arrears, "suggested" to value.suggested)
    is SuggestedPayments.OverlimitAndArrears -> mapOf("overlimit" to value.overlimit, "arrears" to value.arrears,
        "overlimitAndArrears" to value.overlimitAndArrears, "suggested" to value.suggested)
    is SuggestedPayments.PaymentPlan -> mapOf("planAmount" to value.planAmount)
  }

  /**
   * Properties are written in the order of options, the required ones straight from value_. Null
   * ones go through null-safe adapters that call nullValue, and the writer drops that null
   * together with its name unless serializeNulls is on.
   */
  override fun toJson(writer: JsonWriter, value_: AccountSummaryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apr")
    stringAdapter.toJson(writer, value_.apr)
    writer.name("availableToSpend")
    floatAdapter.toJson(writer, value_.availableToSpend)
    writer.name("balanceAmount")
    floatAdapter.toJson(writer, value_.balanceAmount)
    writer.name("boostPayment")
    intAdapter.toJson(writer, value_.boostPayment)
    writer.name("cardExpiryMonth")
    stringAdapter.toJson(writer, value_.cardExpiryMonth)
    writer.name("cardExpiryYear")
    stringAdapter.toJson(writer, value_.cardExpiryYear)
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("creditLimit")
    floatAdapter.toJson(writer, value_.creditLimit)
    writer.name("currentCycleBillWasPaid")
    booleanAdapter.toJson(writer, value_.currentCycleBillWasPaid)
    writer.name("currentCycleSpend")
    nullableFloatAdapter.toJson(writer, value_.currentCycleSpend)
    writer.name("currentNonBnplBalance")
    nullableIntAdapter.toJson(writer, value_.currentNonBnplBalance)
    writer.name("currentPaymentDue")
    intAdapter.toJson(writer, value_.currentPaymentDue)
    writer.name("currentRepayments")
    intAdapter.toJson(writer, value_.currentRepayments)
    writer.name("customerSignatureName")
    stringAdapter.toJson(writer, value_.customerSignatureName)
    writer.name("directDebitAmount")
    nullableFloatAdapter.toJson(writer, value_.directDebitAmount)
    writer.name("isCustomerDelinquent")
    booleanAdapter.toJson(writer, value_.isCustomerDelinquent)
    writer.name("lastStatementBalance")
    nullableFloatAdapter.toJson(writer, value_.lastStatementBalance)
    writer.name("paymentDueDate")
    nullableStringAdapter.toJson(writer, value_.paymentDueDate)
    writer.name("recommendedExtraPayment")
    floatAdapter.toJson(writer, value_.recommendedExtraPayment)
    writer.name("spendCapAmount")
    floatAdapter.toJson(writer, value_.spendCapAmount)
    writer.name("spendCapExceededAmount")
    nullableFloatAdapter.toJson(writer, value_.spendCapExceededAmount)
    writer.name("spendCapReached")
    nullableBooleanAdapter.toJson(writer, value_.spendCapReached)
    writer.name("suggestedPayments")
    listOfSuggestedPaymentAdapter.toJson(writer, value_.suggestedPayments)
    writer.name("suggestedPayments_2")
    // A null case passes null to the map adapter; otherwise amountsOf flattens it, so an Arrears
    // with arrears 20.0 and suggested 40.0 is written as an object with just those two keys.
    mapOfFloatAdapter.toJson(writer, value_.suggestedPayments_2?.let(::amountsOf))
    writer.name("todaysDate")
    stringAdapter.toJson(writer, value_.todaysDate)
    writer.name("typeOfSpendCap")
    stringAdapter.toJson(writer, value_.typeOfSpendCap)
    writer.endObject()
  }
}
