/*
 * Declares, as nested Apollo compiled selections, every field requested for an account's
 * statements and the transactions within them. Each private list is the selection set of one
 * object level and is hung under its parent field with selections(). The resulting tree runs
 * account, statements, per-statement fields, transactions, enriched data, and finally merchant,
 * receipt, address and coordinates. Only accountFields is public and serves as the root. Object
 * properties initialize top to bottom, so each list has to stay declared after every list it
 * nests, or the parent would be built before its children exist.
 */
package app.graphql.query4

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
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
import graphql.types.StatementType
import graphql.types.StringType
import graphql.types.TransactionType
import uk.co.alviro.creditcard.graphql.transactions.type.TransactionCategory

object StatementsAccountSelections {
    /**
     * Selection set for a merchant's address. All six fields use the nullable string scalar, so
     * any of them may come back absent.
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
     * Latitude and longitude are declared with the string scalar, not FloatType, so they are read
     * as strings.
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
     * Merchant level: three nullable strings plus the address and coordinates objects, which reuse
     * the two lists above.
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
     * Selection set used under a transaction's enriched field; it nests the merchant and receipt
     * levels beside cardNumber.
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
     * Per-transaction fields: only amount, effectiveDate and transactionCategory are non-null, and
     * the other six may be missing in a response.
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
     * Fields of each statement: four required strings, and transactions typed [Transaction!]!, so
     * neither the list nor any element may be null.
     */
    private val transactionsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "category",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "statementDate",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "statementId",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "occurrenceId",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "transactions",
        type = TransactionType.type.notNull().list().notNull()
      ).selections(transactionFields).build()
    )

    /**
     * The statements field takes its statementId argument from the operation variable of the same
     * name, which is resolved when the operation runs.
     */
    private val statementsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "statements",
        type = StatementType.type.notNull().list().notNull()
      ).arguments(listOf(
        CompiledArgument.Builder("statementId", CompiledVariable("statementId")).build()
      )).selections(transactionsFields).build()
    )

    /**
     * Public root: a non-null account whose only child is statements.
     */
    val accountFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "account",
        type = AccountType.type.notNull()
      ).selections(statementsFields).build()
    )
}
