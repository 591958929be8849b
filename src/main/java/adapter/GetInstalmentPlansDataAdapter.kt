/*
 * Converts the GetInstalmentPlansQuery response into Data and back, following account, then its
 * instalmentPlans array, then each plan in turn. Data.account and Account.instalmentPlans are both
 * required, so a missing key at either level makes its !! throw. Each array element is read by the
 * private InstalmentPlanAdapter, which has eleven fields, of which only status and purchaseAmount
 * may be null. Every adapter matches selectName indices against its own RESPONSE_NAMES, and toJson
 * writes fields in that same order.
 */
package adapter

import apollo.scalar.DateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import datetime.ExpiryDate
import graphql.adapters.InstalmentPlanStatusAdapter
import instalments.GetInstalmentPlansQuery
import uk.co.alviro.creditcard.graphql.instalment_plans.type.InstalmentPlanStatus

/**
 * Top-level Data of GetInstalmentPlansQuery: account { instalmentPlans { ... } }, where the
 * account and its list of plans are required.
 */
object GetInstalmentPlansDataAdapter : Adapter<GetInstalmentPlansQuery.Data> {
  /**
   * Loops until selectName gives no listed field; a repeated "account" key replaces the earlier
   * value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetInstalmentPlansQuery.Data {
    var _account: GetInstalmentPlansQuery.Account? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _account = AccountAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without "account" throws NullPointerException here.
    return GetInstalmentPlansQuery.Data(account = _account!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetInstalmentPlansQuery.Data) {
    writer.name("account")
    AccountAdapter.obj().toJson(writer, customScalarAdapters, value.account)
  }

  private val RESPONSE_NAMES = listOf("account")

  private object AccountAdapter : Adapter<GetInstalmentPlansQuery.Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetInstalmentPlansQuery.Account {
      var _instalmentPlans: List<GetInstalmentPlansQuery.InstalmentPlan>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj().list() reads a JSON array of plan objects. An empty array yields an empty list
          // and is valid, but a null array is not accepted, because no nullable() wraps the list.
          0 -> _instalmentPlans = InstalmentPlanAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required: a missing instalmentPlans key throws NullPointerException.
      return GetInstalmentPlansQuery.Account(instalmentPlans = _instalmentPlans!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetInstalmentPlansQuery.Account) {
      writer.name("instalmentPlans")
      InstalmentPlanAdapter.obj().list().toJson(writer, customScalarAdapters, value.instalmentPlans)
    }

    private val RESPONSE_NAMES = listOf("instalmentPlans")
  }

  private object InstalmentPlanAdapter : Adapter<GetInstalmentPlansQuery.InstalmentPlan> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetInstalmentPlansQuery.InstalmentPlan {
      // Keeps one local per field and fills it as keys arrive, in any order. The plan object is
      // built only after the loop, once the reader has no more listed keys in this object.
      var _id: String? = null
      var _status: InstalmentPlanStatus? = null
      var _termInMonths: Int? = null
      var _monthlyPayments: Double? = null
      var _remainingBalance: Double? = null
      var _purchaseAmount: Double? = null
      var _totalAmountRepayable: Double? = null
      var _interestRate: Double? = null
      var _startDate: ExpiryDate? = null
      var _planNumber: Int? = null
      var _recordNumber: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // status is the only field read through nullable(), so a JSON null here is kept as null.
          1 -> _status = InstalmentPlanStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _termInMonths = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _monthlyPayments = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _remainingBalance = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // NullableDoubleAdapter accepts null for purchaseAmount, unlike the DoubleAdapter fields
          // around it.
          5 -> _purchaseAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> _totalAmountRepayable = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> _interestRate = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> _startDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          9 -> _planNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _recordNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except status and purchaseAmount uses !!. For example, a plan missing
      // recordNumber throws NullPointerException even when the other ten fields are present.
      return GetInstalmentPlansQuery.InstalmentPlan(
        id = _id!!,
        status = _status,
        termInMonths = _termInMonths!!,
        monthlyPayments = _monthlyPayments!!,
        remainingBalance = _remainingBalance!!,
        purchaseAmount = _purchaseAmount,
        totalAmountRepayable = _totalAmountRepayable!!,
        interestRate = _interestRate!!,
        startDate = _startDate!!,
        planNumber = _planNumber!!,
        recordNumber = _recordNumber!!,
      )
    }

    /**
     * Writes all eleven keys, nulls included, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetInstalmentPlansQuery.InstalmentPlan) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      InstalmentPlanStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("termInMonths")
      IntAdapter.toJson(writer, customScalarAdapters, value.termInMonths)
      writer.name("monthlyPayments")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.monthlyPayments)
      writer.name("remainingBalance")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.remainingBalance)
      writer.name("purchaseAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.purchaseAmount)
      writer.name("totalAmountRepayable")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.totalAmountRepayable)
      writer.name("interestRate")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.interestRate)
      writer.name("startDate")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("planNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.planNumber)
      writer.name("recordNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.recordNumber)
    }

    /**
     * A name's position in this list is its branch index. startDate is 8, so its value goes to
     * DateTimeAdapter and is stored as an ExpiryDate.
     */
    private val RESPONSE_NAMES = listOf(
      "id", "status", "termInMonths", "monthlyPayments", "remainingBalance", "purchaseAmount",
      "totalAmountRepayable", "interestRate", "startDate", "planNumber", "recordNumber",
    )
  }
}
