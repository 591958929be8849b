/*
 * Builds a fixed, nested tree of Apollo compiled field selections for an account query: account
 * holds cards, each card holds a number and embossed name options, and those hold name option keys
 * and a customer service address. Each list embeds lists declared above it, so the private vals
 * must stay in this order, since an object property read before its initializer runs is still
 * null. Only accountFields is public and serves as the root.
 */
package accountquery

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.schema.AccountType
import app.schema.BooleanScalarType
import app.schema.CardType2
import app.schema.CustomerServiceAddressType
import app.schema.EmbossedNameOptionsType
import app.schema.NameOptionType
import app.schema.StringScalarType
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey

object BasicAccountSelections {
  /**
   * Leaf selection for one name option; both fields are non-null.
   */
  private val nameOptionKeyFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", NameOptionKey.type.notNull()).build(),
      CompiledField.Builder("name", StringScalarType.type.notNull()).build()
  )

  private val addressFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("line1", StringScalarType.type.notNull()).build(),
      CompiledField.Builder("line2", StringScalarType.type.notNull()).build(),
      CompiledField.Builder("city", StringScalarType.type.notNull()).build(),
      CompiledField.Builder("postCode", StringScalarType.type.notNull()).build()
  )

  /**
   * options is a non-null list of non-null items, each read through nameOptionKeyFields, while
   * selectedOption is a bare NameOptionKey scalar with no subfields.
   */
  private val nameOptionsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("options", NameOptionType.type.notNull().list().notNull()).selections(nameOptionKeyFields).build(),
      CompiledField.Builder("selectedOption", NameOptionKey.type.notNull()).build(),
      CompiledField.Builder("shouldShowTitle", BooleanScalarType.type.notNull()).build(),
      CompiledField.Builder("title", StringScalarType.type.notNull()).build(),
      CompiledField.Builder("customerServiceAddress",
        CustomerServiceAddressType.type.notNull()).selections(addressFields).build()
  )

  /**
   * Both card fields are nullable, so a card can come back without a number or without name
   * options.
   */
  private val cardFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardNumber", StringScalarType.type).build(),
      CompiledField.Builder("nameOptions", EmbossedNameOptionsType.type).selections(nameOptionsFields).build()
  )

  /**
   * cards is a nullable list of nullable entries, so both the list and any single card can be
   * null.
   */
  private val cardsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("cards", CardType2.type.list()).selections(cardFields).build()
  )

  val accountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", AccountType.type.notNull()).selections(cardsFields).build()
  )
}
