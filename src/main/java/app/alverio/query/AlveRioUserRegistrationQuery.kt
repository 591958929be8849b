/*
 * Defines a variable-free GraphQL query for Apollo Kotlin that reads the account's registration
 * date and consent flag. Apollo parses the reply with AccountAdapter2 into Data, then Account,
 * AlveRio and Registration. The account is required, and each deeper level may be null. The
 * Registration here has the same fields as the mutation's result, but it is a separate class.
 * Because no state is held, equals and hashCode treat all instances of this class as equal.
 */
package app.alverio.query

import com.apollographql.apollo3.api.json.JsonWriter
import app.adapters.AccountAdapter2
import app.graphql.schema3.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import datetime.ExpiryDate
import selections.AccountRegistrationSelections

class AlveRioUserRegistrationQuery : Query<AlveRioUserRegistrationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the query has no variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> {
    return AccountAdapter2.obj()
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = QueryType.type
    ).selections(AccountRegistrationSelections.accountFields).build()
  }
  /**
   * Equality depends only on the runtime class, so an instance of a subclass is never equal to
   * this class.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == this.javaClass

  /**
   * All instances share the KClass hash, which matches the class-only equals.
   */
  override fun hashCode(): Int = AlveRioUserRegistrationQuery::class.hashCode()
  data class Data(val account: Account) : Query.Data

  data class Account(val alveRio: AlveRio?)

  data class AlveRio(val registration: Registration?)

  data class Registration(val registrationDate: ExpiryDate?, val consent: Boolean?)
  companion object {
    val OPERATION_ID: String = "33256a06b2a40b21df203a59794a0200aafd3be4e56a112fc0091e2c6009d132"

    val OPERATION_DOCUMENT: String = "query AlveRioUserRegistrationQuery { account { alveRio { registration { registrationDate consent } } } }"

    val OPERATION_NAME: String = "AlveRioUserRegistrationQuery"
  }
}
