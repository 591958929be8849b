/*
 * Defines a variable-free GraphQL query for Apollo Kotlin that fetches the account's credit levels
 * and credit-builder steps. The adapter from adapter() parses the reply into a Data, Account,
 * AlveRioAction tree. The model requires the top-level account, while every deeper level and list
 * may be null. rootField() exposes the matching selection from AlveRioActionSelections for
 * Apollo's cache. Every instance has the same empty state, so equals and hashCode make all
 * instances of this class interchangeable.
 */
package app.alverio.query

import com.apollographql.apollo3.api.json.JsonWriter
import app.adapters.AlveRioStepsQueryAdapter
import app.graphql.schema3.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import datetime.DateTime
import selections.AlveRioActionSelections

class AlveRioStepsQuery : Query<AlveRioStepsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the query has no variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> {
    return AlveRioStepsQueryAdapter.obj()
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = QueryType.type
    ).selections(AlveRioActionSelections.accountFields).build()
  }
  /**
   * Comparing javaClass, not using is, means an instance of a subclass never equals an instance of
   * this class.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == this.javaClass

  /**
   * Hashing the KClass gives every instance the same hash, which keeps hashCode consistent with
   * the class-based equals.
   */
  override fun hashCode(): Int = AlveRioStepsQuery::class.hashCode()
  data class Data(val account: Account) : Query.Data

  data class Account(val alveRioAction: AlveRioAction?)

  data class AlveRioAction(val creditLevels: List<CreditLevel>?, val creditBuilder: List<CreditBuilder>?)

  data class CreditLevel(val createdAt: DateTime?, val level: Int?)

  /**
   * In each entry, only createdAt, expiryAt and id are non-null in the model, and every other
   * field may be absent.
   */
  data class CreditBuilder(
    val createdAt: DateTime,
    val startAt: DateTime?,
    val expiryAt: DateTime,
    val id: String,
    val type: String?,
    val action: Action?,
    val reason: String?,
    val payment: String?
  )

  data class Action(val callToAction: String?, val overview: String?, val detail: String?)
  companion object {
    val OPERATION_ID: String = "45cf43be1ba545bbb59b2f2c9393413574041d62f385e735a7420d0c825da359"

    val OPERATION_DOCUMENT: String = "query AlveRioStepsQuery { account { alveRioAction { creditLevels { createdAt level } creditBuilder { createdAt startAt expiryAt id type action { callToAction overview detail } reason payment } } } }"

    val OPERATION_NAME: String = "AlveRioStepsQuery"
  }
}
