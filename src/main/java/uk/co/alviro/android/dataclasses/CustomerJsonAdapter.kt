/*
 * Maps Customer to and from a JSON object of ten optional string fields, all handled by one shared
 * String adapter. Unlike the stricter adapters, fromJson never rejects an absent key. Each local
 * starts as null and stays null unless its key is read, and the constructor receives whatever was
 * found. toJson writes all ten names in the same order as the options list.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Customer>() {
  /**
   * These positions are the selectName results matched by branches 0 to 9, so inserting a key
   * means renumbering every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerNumber",
      "title", "fullName", "firstName", "middleName", "email", "dob", "dateOfBirth",
      "homeTelephone", "mobileTelephone")

  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "customerNumber")

  override fun fromJson(reader: JsonReader): Customer {
    var customerNumber: String? = null
    var title: String? = null
    var fullName: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var email: String? = null
    var dob: String? = null
    var dateOfBirth: String? = null
    var homeTelephone: String? = null
    var mobileTelephone: String? = null
    reader.beginObject()
    // Keys may arrive in any order, and a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> customerNumber = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> fullName = nullableStringAdapter.fromJson(reader)
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> middleName = nullableStringAdapter.fromJson(reader)
        5 -> email = nullableStringAdapter.fromJson(reader)
        6 -> dob = nullableStringAdapter.fromJson(reader)
        7 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
        8 -> homeTelephone = nullableStringAdapter.fromJson(reader)
        9 -> mobileTelephone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, and skipName alone would leave its
          // value in the stream, so skipValue must follow before the next name is read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Customer(
        customerNumber = customerNumber,
        title = title,
        fullName = fullName,
        firstName = firstName,
        middleName = middleName,
        email = email,
        dob = dob,
        dateOfBirth = dateOfBirth,
        homeTelephone = homeTelephone,
        mobileTelephone = mobileTelephone
    )
  }

  override fun toJson(writer: JsonWriter, customer: Customer?) {
    // Because null is rejected here, a caller holding a nullable Customer must wrap this adapter
    // rather than pass null directly.
    if (customer == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("customerNumber")
    nullableStringAdapter.toJson(writer, customer.customerNumber)
    writer.name("title")
    nullableStringAdapter.toJson(writer, customer.title)
    writer.name("fullName")
    nullableStringAdapter.toJson(writer, customer.fullName)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, customer.firstName)
    writer.name("middleName")
    nullableStringAdapter.toJson(writer, customer.middleName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, customer.email)
    writer.name("dob")
    nullableStringAdapter.toJson(writer, customer.dob)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, customer.dateOfBirth)
    writer.name("homeTelephone")
    nullableStringAdapter.toJson(writer, customer.homeTelephone)
    writer.name("mobileTelephone")
    nullableStringAdapter.toJson(writer, customer.mobileTelephone)
    writer.endObject()
  }

  /**
   * 30 is the length of the result: 21 for the prefix, 8 for Customer and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Customer").append(')') }
}
