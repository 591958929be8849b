/*
 * Reads, validates and updates a credit card's direct debit. Each call picks a path by reading the
 * user permission flag: either the GraphQL client or the ApiService REST calls. GraphQL paths
 * build queries or mutations from the request fields. Their results are mapped with the
 * DirectDebitMappings helpers, and an incomplete response throws GraphQLException. REST paths hand
 * the call to the inherited runAsync along with a mapper that casts the response data. The one
 * exception is the REST path of fetchPaymentInfo, which reads account limits from
 * CreditCardRepository.
 */
package uk.co.alviro.creditcard.direct_debit

import app.auth.ApiExceptionMapper
import analytics.AnalyticsLogger
import app.core.DispatcherProvider
import app.currency.CurrencyFormatter
import app.graphql.GraphQlClientProvider
import app.graphql.schema4.BankDetails
import app.graphql.schema4.DirectDebitData as DirectDebitData2
import app.webview.WebViewEventListener
import directdebit.AccountDirectDebitQuery
import directdebit.UpdateDirectDebitMutation
import directdebit.ValidateDirectDebitQuery
import directdebit2.DirectDebitAccountDetails
import directdebit.mapping.DirectDebitMappings
import eventlog.EventLogger
import permissions.UserPermissions
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.DDUpdateResponseData
import uk.co.alviro.android.dataclasses.DirectDebitData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.CreditCardRepository

/**
 * Each call checks isGraphQlEnabled itself, so a change to that flag applies to the next call.
 * Only the REST branches go through runAsync.
 */
class DirectDebitRepositoryImpl(
    private val connectionClient: ApiService,
    exceptionManager: ApiExceptionMapper,
    analytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider,
    private val graphQLClientProvider: GraphQlClientProvider,
    private val userPermissions: UserPermissions,
    private val accountRepository: CreditCardRepository,
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), DirectDebitRepository,
    DirectDebitMappings {
    /**
     * The ApiService call runs inside runAsync, and the response data is cast to Boolean, so a
     * payload of any other type makes the cast throw.
     */
    override suspend fun isDirectDebitSetUp(): Boolean {
        return runAsync(getData = {
            connectionClient.deleteDirectDebit()
        }) { response -> response.data as Boolean }
    }

    /**
     * This method has no GraphQL path; the REST response data is cast straight to DirectDebitData.
     */
    override suspend fun getDirectDebit(): DirectDebitData {
        return runAsync(getData = {
            connectionClient.getSummary()
        }) { response -> response.data as DirectDebitData }
    }

    override suspend fun validateDirectDebit(validateDirectDebitData: ValidateDirectDebitData): Boolean {
        // The flag is read on every call, so a change to it applies from the next call.
        if (userPermissions.isDirectDebitGraphEnabled()) {
            val queryResponse = graphQLClientProvider.getGraphQlClient().query(
                ValidateDirectDebitQuery(BankDetails(
                    bankAccountNumber = validateDirectDebitData.bankAccountNumber,
                    sortCode = validateDirectDebitData.sortCode
                ))
            )
            // Only completeness is checked on this path; the response's errors list is not
            // consulted.
            if (queryResponse.isComplete) {
                val validateDirectDebit = queryResponse.data?.validateDirectDebit
                // Null data, a null validateDirectDebit or a null success flag all give false
                // rather than an exception, so only an explicit true counts as valid.
                return validateDirectDebit ?.success == true
            } else {
                // The response's throwable, which may be null, becomes the exception's cause.
                throw GraphQLException(queryResponse.throwable)
            }
        } else {
            return runAsync(getData = {
                connectionClient.validateDirectDebit(validateDirectDebitData)
            }) { response -> response.data as Boolean }
        }
    }

    override suspend fun fetchPaymentInfo(): DirectDebitAccountDetails {
        if (userPermissions.isDirectDebitGraphEnabled()) {
            val queryResponse =
                graphQLClientProvider.getGraphQlClient()
                    .query(AccountDirectDebitQuery())
            // Only a complete, error-free response with data is used
            val completeResponse = queryResponse
                .takeIf { it.isComplete && it.errors.isEmpty() }
                ?.takeUnless { it.data == null }
            // A missing or unparsable account is not returned as null: a null from
            // toNullablePaymentModel also falls through to the throw.
            completeResponse?.data?.also {
                // This return leaves fetchPaymentInfo itself, not just the lambda, so the throw
                // below is reached only when no model was produced.
                toNullablePaymentModel(it.account)?.also {
                    return it
                }
            }
            // The response's throwable, if any, is kept as this exception's cause.
            throw GraphQLException(queryResponse.throwable)
        } else {
            // The REST path skips runAsync and maps the account limits with toPaymentModel.
            val accountDetails = accountRepository.getLimits(false)
            return accountDetails.toPaymentModel()
        }
    }

    override suspend fun updateDirectDebit(updateDirectDebitRequest: UpdateDirectDebitRequest): DDUpdateResponseData {
        if (userPermissions.isDirectDebitGraphEnabled()) {
            // The request is mapped field by field: the bank details are copied, amountType goes
            // through toAmountType, and otherAmount goes through CurrencyFormatter.formatAmount
            // before it is sent.
            val queryResponse = graphQLClientProvider.getGraphQlClient().mutate(
                UpdateDirectDebitMutation(
                    DirectDebitData2(
                        bankDetails = BankDetails(
                            bankAccountNumber = updateDirectDebitRequest.bankAccountNumber,
                            sortCode = updateDirectDebitRequest.sortCode
                        ),
                        amountType = updateDirectDebitRequest.amountType.toAmountType(),
                        otherAmount = CurrencyFormatter.formatAmount(updateDirectDebitRequest.otherAmount)
                    )
                )
            )
            if (queryResponse.isComplete) {
                val updateDirectDebit = queryResponse.data?.updateDirectDebit
                // When data is null, a null is passed to toUpdateResponse, which decides the
                // returned value.
                return toUpdateResponse(updateDirectDebit)
            } else {
                throw GraphQLException(queryResponse.throwable)
            }
        } else {
            // The request is converted with toUpdateDirectDebitData inside the getData lambda, so
            // the conversion also runs within runAsync.
            return runAsync(getData = {
                val updateDirectDebit = updateDirectDebitRequest.toUpdateDirectDebitData()
                connectionClient.updateDirectDebit(updateDirectDebit)
            }) { response -> response.data as DDUpdateResponseData }
        }
    }
}
