/*
 * Converts AccountDetailsData to and from a JSON object with Moshi, one entry per property under
 * the same 57 names. Reading matches each incoming name against a fixed options table, reads the
 * value with a child adapter chosen by type, and keeps it in a local variable. Once the whole
 * object is read, the values go into the constructor. Four properties are required: customer,
 * productDetails, lifeToDatePointsRaw and entitlements. An explicit JSON null for one of them
 * fails while it is read, and a missing one fails at construction. Writing emits every property in
 * the same fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * The Moshi instance is used only while the adapter fields below are built. Parse state lives in
 * local variables of fromJson, so one adapter instance can serve any number of reads and writes.
 */
class AccountDetailsDataJsonAdapter(moshi: Moshi) : JsonAdapter<AccountDetailsData>() {
  /**
   * selectName returns a name's position in this list, or -1 for an unlisted name, and each branch
   * in fromJson is keyed by that position. For example, "isoverlimit" is the 13th entry, so it
   * returns 12 and reaches branch 12. Inserting or reordering a name shifts every later index, so
   * the when branches must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer", "productDetails",
      "accountNumber", "availableToSpend", "cardExpiry", "cardExpiry2", "cardNumber", "creditLimit",
      "currentBalance", "currentBalanceRealTime", "cyclePointsRaw", "cycleToDatePoints",
      "isoverlimit", "lastPayment", "lastPaymentReceived", "lastPaymentReceivedDate",
      "lifeToDatePointsRaw", "logo", "nextMinimumPayment", "nextStatement", "nextStatementDate",
      "org", "paymentDue", "paymentDueDate", "pointsNumberOfDecimals", "registered", "entitlements",
      "achAmountPaymentFlag", "boostAmount", "creditLimitOffer", "creditLimitOfferExpiry",
      "creditLimitOfferExpiryDate", "currentBnplBalance", "currentNonBnplBalance",
      "currentPaymentDue", "dateLastCreditLimit", "lastCreditLimit", "paymentFlag",
      "paymentRequested", "recommendedExtraPayment", "totalInstalmentBalance",
      "lastStatementDate", "lastPaymentDate", "nextPaymentDate", "staffDiscount",
      "unstatementedTransactions", "marketingConsent", "isInCollections", "isInPD36", "unreadStatementCount",
      "unreadLetterCount", "isPaymentFreezeActive", "isPaymentMatchActive", "previousBrand", "earnedSinceLastStatement",
      "carriedOver", "totalCashback")

  /**
   * The Customer and ProductDetails adapters are asked for non-null types, so a null they return
   * is turned into an error by the caller rather than stored.
   */
  private val customerAdapter: JsonAdapter<Customer> = moshi.adapter<Customer>(Customer::class.java,
      emptySet(), "customer")

  private val productDetailsAdapter: JsonAdapter<ProductDetails> =
      moshi.adapter<ProductDetails>(ProductDetails::class.java, emptySet(), "productDetails")

  /**
   * One adapter per value type is shared by all properties of that type. The name passed here is
   * the first property that uses it, not the only one: this String? adapter reads and writes more
   * than twenty fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "accountNumber")

  /**
   * javaObjectType requests the boxed Float class, so the adapter can produce and accept null. The
   * Int? and Boolean? adapters below use the same approach.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "availableToSpend")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "cyclePointsRaw")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isoverlimit")

  /**
   * Int::class.java is the primitive int class, matching the only required whole-number property,
   * lifeToDatePointsRaw. All other Int fields go through nullableIntAdapter instead.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "lifeToDatePointsRaw")

  /**
   * Types.newParameterizedType builds Map<String, String> at runtime, so Moshi resolves an adapter
   * for that exact key and value type rather than for a raw Map.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java,
          String::class.java), emptySet(), "entitlements")

  /**
   * Reads exactly one JSON object and returns a new AccountDetailsData. Any JSON value that is not
   * an object makes beginObject throw before any field is read.
   */
  override fun fromJson(reader: JsonReader): AccountDetailsData {
    // Each local starts at null, meaning "not seen yet". For the nullable properties that null
    // goes straight into the result, so an absent name and an explicit JSON null give the same
    // value.
    var customer: Customer? = null
    var productDetails: ProductDetails? = null
    var accountNumber: String? = null
    var availableToSpend: Float? = null
    var cardExpiry: String? = null
    var cardExpiry2: String? = null
    var cardNumber: String? = null
    var creditLimit: Float? = null
    var currentBalance: Float? = null
    var currentBalanceRealTime: Float? = null
    var cyclePointsRaw: Int? = null
    var cycleToDatePoints: Int? = null
    var isoverlimit: Boolean? = null
    var lastPayment: Float? = null
    var lastPaymentReceived: String? = null
    var lastPaymentReceivedDate: String? = null
    var lifeToDatePointsRaw: Int? = null
    var logo: String? = null
    var nextMinimumPayment: Float? = null
    var nextStatement: String? = null
    var nextStatementDate: String? = null
    var org: String? = null
    var paymentDue: String? = null
    var paymentDueDate: String? = null
    var pointsNumberOfDecimals: Int? = null
    var registered: Boolean? = null
    var entitlements: Map<String, String>? = null
    var achAmountPaymentFlag: Int? = null
    var boostAmount: Int? = null
    var creditLimitOffer: Int? = null
    var creditLimitOfferExpiry: String? = null
    var creditLimitOfferExpiryDate: String? = null
    var currentBnplBalance: Int? = null
    var currentNonBnplBalance: Int? = null
    var currentPaymentDue: Int? = null
    var dateLastCreditLimit: String? = null
    var lastCreditLimit: String? = null
    var paymentFlag: Int? = null
    var paymentRequested: Int? = null
    var recommendedExtraPayment: Int? = null
    var totalInstalmentBalance: Int? = null
    var lastStatementDate: String? = null
    var lastPaymentDate: String? = null
    var nextPaymentDate: String? = null
    var staffDiscount: Float? = null
    var unstatementedTransactions: Float? = null
    var marketingConsent: Boolean? = null
    var isInCollections: Boolean? = null
    var isInPD36: Boolean? = null
    var unreadStatementCount: Int? = null
    var unreadLetterCount: Int? = null
    var isPaymentFreezeActive: Boolean? = null
    var isPaymentMatchActive: Boolean? = null
    var previousBrand: String? = null
    var earnedSinceLastStatement: Float? = null
    var carriedOver: Float? = null
    var totalCashback: Float? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Each loop pass consumes one name and then its value. If a name appears twice, the later
      // value overwrites the earlier one, because every branch simply assigns its local.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "customer": null throws unexpectedNull at this point. An object with no
          // "customer" name at all gets through the loop and fails later with missingProperty when
          // the result is built.
          customer = customerAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("customer", "customer", reader)
        }
        1 -> {
          productDetails = productDetailsAdapter.fromJson(reader)
              ?: throw JsonUtils.unexpectedNull("productDetails", "productDetails", reader)
        }
        // Nullable branches do no checking of their own. The child adapter's result, null
        // included, is stored as is.
        2 -> accountNumber = nullableStringAdapter.fromJson(reader)

        3 -> availableToSpend = nullableFloatAdapter.fromJson(reader)

        4 -> cardExpiry = nullableStringAdapter.fromJson(reader)

        5 -> cardExpiry2 = nullableStringAdapter.fromJson(reader)

        6 -> cardNumber = nullableStringAdapter.fromJson(reader)

        7 -> creditLimit = nullableFloatAdapter.fromJson(reader)

        8 -> currentBalance = nullableFloatAdapter.fromJson(reader)

        9 -> currentBalanceRealTime = nullableFloatAdapter.fromJson(reader)
        // Points fields from here use nullableIntAdapter, so a JSON number that is not a whole
        // number fails inside the Int adapter, not in this method.
        10 -> cyclePointsRaw = nullableIntAdapter.fromJson(reader)

        11 -> cycleToDatePoints = nullableIntAdapter.fromJson(reader)

        12 -> isoverlimit = nullableBooleanAdapter.fromJson(reader)

        13 -> lastPayment = nullableFloatAdapter.fromJson(reader)

        14 -> lastPaymentReceived = nullableStringAdapter.fromJson(reader)

        15 -> lastPaymentReceivedDate = nullableStringAdapter.fromJson(reader)

        16 -> {
          // Worked cases: "lifeToDatePointsRaw": 0 stores 0. "lifeToDatePointsRaw": null throws
          // unexpectedNull here. Leaving the name out throws missingProperty after endObject.
          lifeToDatePointsRaw = intAdapter.fromJson(reader)
              ?: throw JsonUtils.unexpectedNull("lifeToDatePointsRaw", "lifeToDatePointsRaw", reader)
        }
        17 -> logo = nullableStringAdapter.fromJson(reader)

        18 -> nextMinimumPayment = nullableFloatAdapter.fromJson(reader)

        19 -> nextStatement = nullableStringAdapter.fromJson(reader)

        20 -> nextStatementDate = nullableStringAdapter.fromJson(reader)

        21 -> org = nullableStringAdapter.fromJson(reader)

        22 -> paymentDue = nullableStringAdapter.fromJson(reader)

        23 -> paymentDueDate = nullableStringAdapter.fromJson(reader)

        24 -> pointsNumberOfDecimals = nullableIntAdapter.fromJson(reader)

        25 -> registered = nullableBooleanAdapter.fromJson(reader)

        26 -> {
          // An empty object {} is accepted and gives an empty map. Only null or a missing name is
          // rejected, so the result always holds a map.
          entitlements = mapOfStringStringAdapter.fromJson(reader)
              ?: throw JsonUtils.unexpectedNull("entitlements", "entitlements", reader)
        }
        27 -> achAmountPaymentFlag = nullableIntAdapter.fromJson(reader)

        28 -> boostAmount = nullableIntAdapter.fromJson(reader)

        29 -> creditLimitOffer = nullableIntAdapter.fromJson(reader)

        30 -> creditLimitOfferExpiry = nullableStringAdapter.fromJson(reader)

        31 -> creditLimitOfferExpiryDate = nullableStringAdapter.fromJson(reader)

        32 -> currentBnplBalance = nullableIntAdapter.fromJson(reader)

        33 -> currentNonBnplBalance = nullableIntAdapter.fromJson(reader)

        34 -> currentPaymentDue = nullableIntAdapter.fromJson(reader)

        35 -> dateLastCreditLimit = nullableStringAdapter.fromJson(reader)

        36 -> lastCreditLimit = nullableStringAdapter.fromJson(reader)

        37 -> paymentFlag = nullableIntAdapter.fromJson(reader)

        38 -> paymentRequested = nullableIntAdapter.fromJson(reader)

        39 -> recommendedExtraPayment = nullableIntAdapter.fromJson(reader)

        40 -> totalInstalmentBalance = nullableIntAdapter.fromJson(reader)

        41 -> lastStatementDate = nullableStringAdapter.fromJson(reader)

        42 -> lastPaymentDate = nullableStringAdapter.fromJson(reader)

        43 -> nextPaymentDate = nullableStringAdapter.fromJson(reader)

        44 -> staffDiscount = nullableFloatAdapter.fromJson(reader)

        45 -> unstatementedTransactions = nullableFloatAdapter.fromJson(reader)
        // The Boolean branches from here to index 52 use the same Boolean? adapter, so true, false
        // and null are all kept as read.
        46 -> marketingConsent = nullableBooleanAdapter.fromJson(reader)

        47 -> isInCollections = nullableBooleanAdapter.fromJson(reader)

        48 -> isInPD36 = nullableBooleanAdapter.fromJson(reader)

        49 -> unreadStatementCount = nullableIntAdapter.fromJson(reader)

        50 -> unreadLetterCount = nullableIntAdapter.fromJson(reader)

        51 -> isPaymentFreezeActive = nullableBooleanAdapter.fromJson(reader)
        52 -> isPaymentMatchActive = nullableBooleanAdapter.fromJson(reader)
        53 -> previousBrand = nullableStringAdapter.fromJson(reader)
        54 -> earnedSinceLastStatement = nullableFloatAdapter.fromJson(reader)
        55 -> carriedOver = nullableFloatAdapter.fromJson(reader)
        // Index 56 is the last entry in options. A new property needs its name appended to
        // options, a branch with index 57 here, a constructor argument and a write in toJson.
        56 -> totalCashback = nullableFloatAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first to consume the unmatched name. skipValue then discards the
          // whole value, including a nested object or array, so the reader is positioned at the
          // next name.
          reader.skipValue()
        }
      }
    }
    // The object must be closed before the required checks run, so a missing property is reported
    // only after every name in the object has been read.
    reader.endObject()
    // The required fields are checked in argument order, so if several are missing, only the first
    // one (customer before productDetails) is reported. Every other argument passes its local
    // through unchanged.
    return AccountDetailsData(
        customer = customer ?: throw JsonUtils.missingProperty("customer", "customer", reader),
        productDetails = productDetails
            ?: throw JsonUtils.missingProperty("productDetails", "productDetails", reader),
        accountNumber = accountNumber,
        availableToSpend = availableToSpend,
        cardExpiry = cardExpiry,
        cardExpiry2 = cardExpiry2,
        cardNumber = cardNumber,
        creditLimit = creditLimit,
        currentBalance = currentBalance,
        currentBalanceRealTime = currentBalanceRealTime,
        cyclePointsRaw = cyclePointsRaw,
        cycleToDatePoints = cycleToDatePoints,
        isoverlimit = isoverlimit,
        lastPayment = lastPayment,
        lastPaymentReceived = lastPaymentReceived,
        lastPaymentReceivedDate = lastPaymentReceivedDate,
        lifeToDatePointsRaw = lifeToDatePointsRaw
            ?: throw JsonUtils.missingProperty("lifeToDatePointsRaw", "lifeToDatePointsRaw", reader),
        logo = logo,
        nextMinimumPayment = nextMinimumPayment,
        nextStatement = nextStatement,
        nextStatementDate = nextStatementDate,
        org = org,
        paymentDue = paymentDue,
        paymentDueDate = paymentDueDate,
        pointsNumberOfDecimals = pointsNumberOfDecimals,
        registered = registered,
        entitlements = entitlements
            ?: throw JsonUtils.missingProperty("entitlements", "entitlements", reader),
        achAmountPaymentFlag = achAmountPaymentFlag,
        boostAmount = boostAmount,
        creditLimitOffer = creditLimitOffer,
        creditLimitOfferExpiry = creditLimitOfferExpiry,
        creditLimitOfferExpiryDate = creditLimitOfferExpiryDate,
        currentBnplBalance = currentBnplBalance,
        currentNonBnplBalance = currentNonBnplBalance,
        currentPaymentDue = currentPaymentDue,
        dateLastCreditLimit = dateLastCreditLimit,
        lastCreditLimit = lastCreditLimit,
        paymentFlag = paymentFlag,
        paymentRequested = paymentRequested,
        recommendedExtraPayment = recommendedExtraPayment,
        totalInstalmentBalance = totalInstalmentBalance,
        lastStatementDate = lastStatementDate,
        lastPaymentDate = lastPaymentDate,
        nextPaymentDate = nextPaymentDate,
        staffDiscount = staffDiscount,
        unstatementedTransactions = unstatementedTransactions,
        marketingConsent = marketingConsent,
        isInCollections = isInCollections,
        isInPD36 = isInPD36,
        unreadStatementCount = unreadStatementCount,
        unreadLetterCount = unreadLetterCount,
        isPaymentFreezeActive = isPaymentFreezeActive,
        isPaymentMatchActive = isPaymentMatchActive,
        previousBrand = previousBrand,
        earnedSinceLastStatement = earnedSinceLastStatement,
        carriedOver = carriedOver,
        totalCashback = totalCashback
    )
  }

  /**
   * Writes one object whose names match the options table. The order here is fixed and independent
   * of any input order.
   */
  override fun toJson(writer: JsonWriter, value_: AccountDetailsData?) {
    // This adapter does not handle a null top-level value. A caller that needs null written must
    // use the nullSafe() wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property gets a name and then a value, nulls included. With Moshi's JsonWriter,
    // whether a null pair actually appears in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("customer")
    // The four required properties are written with the same adapters that reject null on read, so
    // the output can be read back by fromJson.
    customerAdapter.toJson(writer, value_.customer)
    writer.name("productDetails")
    productDetailsAdapter.toJson(writer, value_.productDetails)
    writer.name("accountNumber")
    nullableStringAdapter.toJson(writer, value_.accountNumber)
    writer.name("availableToSpend")
    nullableFloatAdapter.toJson(writer, value_.availableToSpend)
    writer.name("cardExpiry")
    nullableStringAdapter.toJson(writer, value_.cardExpiry)
    writer.name("cardExpiry2")
    nullableStringAdapter.toJson(writer, value_.cardExpiry2)
    writer.name("cardNumber")
    nullableStringAdapter.toJson(writer, value_.cardNumber)
    writer.name("creditLimit")
    nullableFloatAdapter.toJson(writer, value_.creditLimit)
    writer.name("currentBalance")
    nullableFloatAdapter.toJson(writer, value_.currentBalance)
    writer.name("currentBalanceRealTime")
    nullableFloatAdapter.toJson(writer, value_.currentBalanceRealTime)
    writer.name("cyclePointsRaw")
    nullableIntAdapter.toJson(writer, value_.cyclePointsRaw)
    writer.name("cycleToDatePoints")
    nullableIntAdapter.toJson(writer, value_.cycleToDatePoints)
    writer.name("isoverlimit")
    nullableBooleanAdapter.toJson(writer, value_.isoverlimit)
    writer.name("lastPayment")
    nullableFloatAdapter.toJson(writer, value_.lastPayment)
    writer.name("lastPaymentReceived")
    nullableStringAdapter.toJson(writer, value_.lastPaymentReceived)
    writer.name("lastPaymentReceivedDate")
    nullableStringAdapter.toJson(writer, value_.lastPaymentReceivedDate)
    writer.name("lifeToDatePointsRaw")
    // intAdapter writes the primitive points count; this is the one whole-number property that is
    // never written as null.
    intAdapter.toJson(writer, value_.lifeToDatePointsRaw)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("nextMinimumPayment")
    nullableFloatAdapter.toJson(writer, value_.nextMinimumPayment)
    writer.name("nextStatement")
    nullableStringAdapter.toJson(writer, value_.nextStatement)
    writer.name("nextStatementDate")
    nullableStringAdapter.toJson(writer, value_.nextStatementDate)
    writer.name("org")
    nullableStringAdapter.toJson(writer, value_.org)
    writer.name("paymentDue")
    nullableStringAdapter.toJson(writer, value_.paymentDue)
    writer.name("paymentDueDate")
    nullableStringAdapter.toJson(writer, value_.paymentDueDate)
    writer.name("pointsNumberOfDecimals")
    nullableIntAdapter.toJson(writer, value_.pointsNumberOfDecimals)
    writer.name("registered")
    nullableBooleanAdapter.toJson(writer, value_.registered)
    writer.name("entitlements")
    // An empty map is written as {}, which fromJson accepts on the way back.
    mapOfStringStringAdapter.toJson(writer, value_.entitlements)
    writer.name("achAmountPaymentFlag")
    nullableIntAdapter.toJson(writer, value_.achAmountPaymentFlag)
    writer.name("boostAmount")
    nullableIntAdapter.toJson(writer, value_.boostAmount)
    writer.name("creditLimitOffer")
    nullableIntAdapter.toJson(writer, value_.creditLimitOffer)
    writer.name("creditLimitOfferExpiry")
    nullableStringAdapter.toJson(writer, value_.creditLimitOfferExpiry)
    writer.name("creditLimitOfferExpiryDate")
    nullableStringAdapter.toJson(writer, value_.creditLimitOfferExpiryDate)
    writer.name("currentBnplBalance")
    nullableIntAdapter.toJson(writer, value_.currentBnplBalance)
    writer.name("currentNonBnplBalance")
    nullableIntAdapter.toJson(writer, value_.currentNonBnplBalance)
    writer.name("currentPaymentDue")
    nullableIntAdapter.toJson(writer, value_.currentPaymentDue)
    writer.name("dateLastCreditLimit")
    nullableStringAdapter.toJson(writer, value_.dateLastCreditLimit)
    writer.name("lastCreditLimit")
    nullableStringAdapter.toJson(writer, value_.lastCreditLimit)
    writer.name("paymentFlag")
    nullableIntAdapter.toJson(writer, value_.paymentFlag)
    writer.name("paymentRequested")
    nullableIntAdapter.toJson(writer, value_.paymentRequested)
    writer.name("recommendedExtraPayment")
    nullableIntAdapter.toJson(writer, value_.recommendedExtraPayment)
    writer.name("totalInstalmentBalance")
    nullableIntAdapter.toJson(writer, value_.totalInstalmentBalance)
    writer.name("lastStatementDate")
    nullableStringAdapter.toJson(writer, value_.lastStatementDate)
    writer.name("lastPaymentDate")
    nullableStringAdapter.toJson(writer, value_.lastPaymentDate)
    writer.name("nextPaymentDate")
    nullableStringAdapter.toJson(writer, value_.nextPaymentDate)
    writer.name("staffDiscount")
    nullableFloatAdapter.toJson(writer, value_.staffDiscount)
    writer.name("unstatementedTransactions")
    // Float fields are written through the boxed Float adapter, so each value is emitted as the
    // JSON number the adapter produces for that Float.
    nullableFloatAdapter.toJson(writer, value_.unstatementedTransactions)
    writer.name("marketingConsent")
    nullableBooleanAdapter.toJson(writer, value_.marketingConsent)
    writer.name("isInCollections")
    nullableBooleanAdapter.toJson(writer, value_.isInCollections)
    writer.name("isInPD36")
    nullableBooleanAdapter.toJson(writer, value_.isInPD36)
    writer.name("unreadStatementCount")
    nullableIntAdapter.toJson(writer, value_.unreadStatementCount)
    writer.name("unreadLetterCount")
    nullableIntAdapter.toJson(writer, value_.unreadLetterCount)
    writer.name("isPaymentFreezeActive")
    nullableBooleanAdapter.toJson(writer, value_.isPaymentFreezeActive)
      // The names written here must match the options entries exactly. A spelling difference would
      // make fromJson skip the value as an unknown name.
      writer.name("isPaymentMatchActive")
    nullableBooleanAdapter.toJson(writer, value_.isPaymentMatchActive)
      writer.name("previousBrand")
    nullableStringAdapter.toJson(writer, value_.previousBrand)
    writer.name("earnedSinceLastStatement")
    nullableFloatAdapter.toJson(writer, value_.earnedSinceLastStatement)
    writer.name("carriedOver")
    nullableFloatAdapter.toJson(writer, value_.carriedOver)
    writer.name("totalCashback")
    nullableFloatAdapter.toJson(writer, value_.totalCashback)
    // Closing the object ends this adapter's output. Each call writes one complete object, with no
    // state kept between calls.
    writer.endObject()
  }

  /**
   * The 40 passed to buildString is only the starting capacity. The result is the fixed text
   * GeneratedJsonAdapter(AccountDetailsData).
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("AccountDetailsData").append(')')
  }
}
