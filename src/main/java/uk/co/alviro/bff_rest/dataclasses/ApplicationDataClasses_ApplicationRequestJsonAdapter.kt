/*
 * Converts ApplicationDataClasses.ApplicationRequest to and from a JSON object with nineteen known
 * keys. The constructor asks Moshi once for an adapter per property type: strings, doubles, an
 * int, the title and status enums, and the nested address and marketing consent types. fromJson
 * passes each value to the matching adapter, so nested objects are parsed by whatever adapters
 * Moshi supplies for those classes. Only dependants is required; every other field may be absent
 * or null. toJson writes all nineteen names in table order through the same adapters.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class ApplicationDataClasses_ApplicationRequestJsonAdapter
public constructor(moshi: Moshi) : JsonAdapter<ApplicationDataClasses.ApplicationRequest>() {
  // Indices follow this order, from 0 for "marketingRef" to 18 for "verificationId", with
  // "dependants" at 14; the branches in fromJson depend on these positions.
  private val options: JsonReader.Options = JsonReader.Options.of("marketingRef", "title",
      "firstName", "lastName", "currentAddress", "previousAddress", "mobile", "email",
      "dateOfBirth", "newDayMarketingConsent", "grossAnnualIncome", "otherHouseholdIncome",
      "accommodationCosts", "employmentStatus", "dependants", "financialSituation",
      "maritalStatus", "residentialStatus", "verificationId")

  // Shared by the seven string fields: marketingRef, firstName, lastName, mobile, email,
  // dateOfBirth and verificationId.
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "marketingRef")

  private val nullableApplicationTitleAdapter:
      JsonAdapter<ApplicationDataClasses.ApplicationTitle?> =
      moshi.adapter(ApplicationDataClasses.ApplicationTitle::class.java, emptySet(), "title")

  // A single adapter serves both currentAddress and previousAddress, so the two are read and
  // written the same way.
  private val nullableApplicationAddressAdapter:
      JsonAdapter<ApplicationDataClasses.ApplicationAddress?> =
      moshi.adapter(ApplicationDataClasses.ApplicationAddress::class.java, emptySet(), "currentAddress")

  private val
      nullableApplicationMarketingConsentAdapter:
      JsonAdapter<ApplicationDataClasses.ApplicationMarketingConsent?> =
      moshi.adapter(ApplicationDataClasses.ApplicationMarketingConsent::class.java, emptySet(),
      "newDayMarketingConsent")

  // A boxed Double lets the three money fields be null; all three share this adapter.
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "grossAnnualIncome")

  private val
      nullableApplicationEmploymentStatusAdapter:
      JsonAdapter<ApplicationDataClasses.ApplicationEmploymentStatus?> =
      moshi.adapter(ApplicationDataClasses.ApplicationEmploymentStatus::class.java, emptySet(),
      "employmentStatus")

  // This is the only adapter that is not declared nullable, because dependants is the one non-null
  // property.
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dependants")

  // This enum adapter and the two below it each convert one status property; any rule about
  // unknown constants comes from the adapters Moshi returns for these enum classes.
  private val
      nullableApplicationFinancialSituationAdapter:
      JsonAdapter<ApplicationDataClasses.ApplicationFinancialSituation?> =
      moshi.adapter(ApplicationDataClasses.ApplicationFinancialSituation::class.java,
      emptySet(), "financialSituation")

  private val
      nullableApplicationMaritalStatusAdapter:
      JsonAdapter<ApplicationDataClasses.ApplicationMaritalStatus?> =
      moshi.adapter(ApplicationDataClasses.ApplicationMaritalStatus::class.java, emptySet(),
      "maritalStatus")

  private val
      nullableApplicationResidentialStatusAdapter:
      JsonAdapter<ApplicationDataClasses.ApplicationResidentialStatus?> =
      moshi.adapter(ApplicationDataClasses.ApplicationResidentialStatus::class.java, emptySet(),
      "residentialStatus")

  // The capacity of 63 equals 21 + 41 + 1, the lengths of the three appended pieces.
  override fun toString(): String =
      buildString(63) {
          append("GeneratedJsonAdapter(")
          append("ApplicationDataClasses.ApplicationRequest")
          append(')')
        }

  @Throws(IOException::class)
  override
      fun fromJson(reader: JsonReader): ApplicationDataClasses.ApplicationRequest {
    reader.beginObject()
    var marketingRef: String? = null
    var title: ApplicationDataClasses.ApplicationTitle? = null
    var firstName: String? = null
    var lastName: String? = null
    var currentAddress: ApplicationDataClasses.ApplicationAddress? = null
    var previousAddress: ApplicationDataClasses.ApplicationAddress? = null
    var mobile: String? = null
    var email: String? = null
    var dateOfBirth: String? = null
    var newDayMarketingConsent: ApplicationDataClasses.ApplicationMarketingConsent? = null
    // The three doubles stay null when their keys are missing, and that null is passed through to
    // the request unchanged.
    var grossAnnualIncome: Double? = null
    var otherHouseholdIncome: Double? = null
    var accommodationCosts: Double? = null
    var employmentStatus: ApplicationDataClasses.ApplicationEmploymentStatus? = null
    // dependants is held as Int? here only so that a missing key can be told apart from a value
    // such as 0.
    var dependants: Int? = null
    var financialSituation: ApplicationDataClasses.ApplicationFinancialSituation? = null
    var maritalStatus: ApplicationDataClasses.ApplicationMaritalStatus? = null
    var residentialStatus: ApplicationDataClasses.ApplicationResidentialStatus? = null
    var verificationId: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> marketingRef = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableApplicationTitleAdapter.fromJson(reader)
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        // The nested object is parsed entirely by the address adapter, which applies its own
        // required-field rules before control returns here.
        4 -> currentAddress = nullableApplicationAddressAdapter.fromJson(reader)
        5 -> previousAddress = nullableApplicationAddressAdapter.fromJson(reader)
        6 -> mobile = nullableStringAdapter.fromJson(reader)
        7 -> email = nullableStringAdapter.fromJson(reader)
        8 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
        9 -> newDayMarketingConsent = nullableApplicationMarketingConsentAdapter.fromJson(reader)
        10 -> grossAnnualIncome = nullableDoubleAdapter.fromJson(reader)
        11 -> otherHouseholdIncome = nullableDoubleAdapter.fromJson(reader)
        12 -> accommodationCosts = nullableDoubleAdapter.fromJson(reader)
        13 -> employmentStatus = nullableApplicationEmploymentStatusAdapter.fromJson(reader)
        // An explicit JSON null for dependants fails at once instead of being treated as absent.
        14 -> dependants = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("dependants",
            "dependants", reader)
        15 -> financialSituation = nullableApplicationFinancialSituationAdapter.fromJson(reader)
        16 -> maritalStatus = nullableApplicationMaritalStatusAdapter.fromJson(reader)
        17 -> residentialStatus = nullableApplicationResidentialStatusAdapter.fromJson(reader)
        18 -> verificationId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, even a nested object, so the next
          // selectName starts at a name.
          reader.skipValue()
        }
      }
    }
    // endObject is only valid once hasNext has returned false, which the loop ensures.
    reader.endObject()
    // Only dependants is checked for absence. For example, {"dependants":0} alone gives a request
    // with 0 dependants and every other field null, while a body with all eighteen other keys but
    // no dependants throws missingProperty.
    return ApplicationDataClasses.ApplicationRequest(
        marketingRef = marketingRef,
        title = title,
        firstName = firstName,
        lastName = lastName,
        currentAddress = currentAddress,
        previousAddress = previousAddress,
        mobile = mobile,
        email = email,
        dateOfBirth = dateOfBirth,
        newDayMarketingConsent = newDayMarketingConsent,
        grossAnnualIncome = grossAnnualIncome,
        otherHouseholdIncome = otherHouseholdIncome,
        accommodationCosts = accommodationCosts,
        employmentStatus = employmentStatus,
        dependants = dependants ?: throw JsonUtils.missingProperty("dependants", "dependants", reader),
        financialSituation = financialSituation,
        maritalStatus = maritalStatus,
        residentialStatus = residentialStatus,
        verificationId = verificationId
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ApplicationDataClasses.ApplicationRequest?) {
    // Only non-null requests are accepted, so a caller with a nullable request needs a null-aware
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, and each value goes through the
    // adapter fromJson uses for that key.
    writer.beginObject()
    writer.name("marketingRef")
    nullableStringAdapter.toJson(writer, value_.marketingRef)
    writer.name("title")
    nullableApplicationTitleAdapter.toJson(writer, value_.title)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("currentAddress")
    // The addresses are written as nested JSON objects by the shared address adapter.
    nullableApplicationAddressAdapter.toJson(writer, value_.currentAddress)
    writer.name("previousAddress")
    nullableApplicationAddressAdapter.toJson(writer, value_.previousAddress)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("newDayMarketingConsent")
    nullableApplicationMarketingConsentAdapter.toJson(writer, value_.newDayMarketingConsent)
    writer.name("grossAnnualIncome")
    nullableDoubleAdapter.toJson(writer, value_.grossAnnualIncome)
    writer.name("otherHouseholdIncome")
    nullableDoubleAdapter.toJson(writer, value_.otherHouseholdIncome)
    writer.name("accommodationCosts")
    nullableDoubleAdapter.toJson(writer, value_.accommodationCosts)
    writer.name("employmentStatus")
    nullableApplicationEmploymentStatusAdapter.toJson(writer, value_.employmentStatus)
    writer.name("dependants")
    // dependants is non-null on the data class, so it is written through the non-nullable int
    // adapter.
    intAdapter.toJson(writer, value_.dependants)
    writer.name("financialSituation")
    nullableApplicationFinancialSituationAdapter.toJson(writer, value_.financialSituation)
    writer.name("maritalStatus")
    nullableApplicationMaritalStatusAdapter.toJson(writer, value_.maritalStatus)
    writer.name("residentialStatus")
    nullableApplicationResidentialStatusAdapter.toJson(writer, value_.residentialStatus)
    writer.name("verificationId")
    nullableStringAdapter.toJson(writer, value_.verificationId)
    writer.endObject()
  }
}
