/*
 * Declares, as nested Apollo compiled selections, the fields requested for an account's
 * unstatemented transactions. Levels are built bottom-up and attached with selections(), running
 * from account to unstatemented and transactions, then per-transaction fields, enriched data,
 * merchant, receipt, address and coordinates. The transaction subtree repeats the one in
 * StatementsAccountSelections field for field, but as separate lists, so a change to one does not
 * reach the other. No argument or variable is attached anywhere, unlike the statements selection.
 * Declaration order matters because object properties initialize top to bottom, and each list
 * needs its nested lists built first.
 */
package app.graphql.query4

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import graphql.types.AccountType
import graphql.types.DateTimeType
import graphql.types.DateType
import graphql.types.EnrichedDataType
import graphql.types.FloatType
import graphql.types.GeoCoordinatesType
import graphql.types.MerchantAddressType
import graphql.types.MerchantType
import graphql.types.ReceiptType
import graphql.types.StringType
import graphql.types.TransactionType
import graphql.types.UnstatementedType
import uk.co.alviro.creditcard.graphql.transactions.type.TransactionCategory

object UnstatementedAccountSelections {
    /**
     * Address level: six nullable string fields, the same as in the statements selection.
     */
    private val addressFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "line1",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "city",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "countryCode",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "state",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "postalCode",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "description",
        type = StringType.type
      ).build()
    )

    /**
     * Both coordinate values use the string scalar, so they are read as strings rather than
     * numbers.
     */
    private val coordinatesFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "latitude",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "longitude",
        type = StringType.type
      ).build()
    )

    /**
     * Merchant level reuses the address and coordinates lists declared above as its nested
     * selections.
     */
    private val merchantFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "logoUrl",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "address",
        type = MerchantAddressType.type
      ).selections(addressFields).build(),
      CompiledField.Builder(
        name = "coordinates",
        type = GeoCoordinatesType.type
      ).selections(coordinatesFields).build()
    )

    /**
     * Receipt level: a nullable url string and a nullable DateTime expiry.
     */
    private val receiptFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "expires",
        type = DateTimeType.type
      ).build()
    )

    /**
     * Selection set placed under each transaction's enriched field, nesting the merchant and
     * receipt levels beside cardNumber.
     */
    private val cardFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "cardNumber",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "merchant",
        type = MerchantType.type
      ).selections(merchantFields).build(),
      CompiledField.Builder(
        name = "receipt",
        type = ReceiptType.type
      ).selections(receiptFields).build()
    )

    /**
     * Only amount, effectiveDate and transactionCategory are non-null, so a response may omit any
     * of the remaining six fields.
     */
    private val transactionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "amount",
        type = FloatType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "co2Kg",
        type = FloatType.type
      ).build(),
      CompiledField.Builder(
        name = "description",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "effectiveDate",
        type = DateType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "exchangeRate",
        type = FloatType.type
      ).build(),
      CompiledField.Builder(
        name = "postDate",
        type = DateType.type
      ).build(),
      CompiledField.Builder(
        name = "referenceNumber",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "transactionCategory",
        type = TransactionCategory.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "enriched",
        type = EnrichedDataType.type
      ).selections(cardFields).build()
    )

    /**
     * Unlike the statements selection, this level asks only for the transactions list, typed
     * [Transaction!]!, with no statement metadata.
     */
    private val transactionsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "transactions",
        type = TransactionType.type.notNull().list().notNull()
      ).selections(transactionFields).build()
    )

    /**
     * unstatemented is a required object holding the transactions level.
     */
    private val unstatementedFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "unstatemented",
        type = UnstatementedType.type.notNull()
      ).selections(transactionsFields).build()
    )

    /**
     * Public root: a non-null account containing only the unstatemented field.
     */
    val accountFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "account",
        type = AccountType.type.notNull()
      ).selections(unstatementedFields).build()
    )
}
