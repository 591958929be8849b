/*
 * Implements the embossed-name update by sending a GraphQL mutation through the client from
 * graphQLClientProvider and turning the reply into an app Option. toGraphQlKey converts the
 * request's key to the schema enum, and toOption converts the reply's key back by name. The
 * Repository base receives the mapper, loggers and dispatchers, but this class itself uses only
 * the client provider.
 */
package uk.co.alviro.creditcard.feature_card_name_options.data.repository

import app.auth.ApiExceptionMapper
import app.cards.UpdateCardEmbossedNameInputModel
import app.core.DispatcherProvider
import app.graphql.GraphQlClientProvider
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import mimetro.mutation.UpdateCardEmbossedNameMutation
import eventlog.EventLogger
import app.graphql2.NameOptionInput
import app.graphql2.UpdateCardEmbossedNameInput
import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.core.base.Repository

class ObleZaRepositoryImpl(
    exceptionManager: ApiExceptionMapper,
    newDayAnalytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider,
    private val graphQLClientProvider: GraphQlClientProvider
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers), ObleZaRepository {

    /**
     * Maps each app key one to one onto the schema enum; the when has no else, so a new
     * NameOptionKey constant stops compilation until it is mapped here.
     */
    private fun NameOptionKey.toGraphQlKey() =
        when (this) {
            NameOptionKey.LONG_LONG -> uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey.LONG_LONG
            NameOptionKey.SHORT_SHORT -> uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey.SHORT_SHORT
            NameOptionKey.LONG_SHORT -> uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey.LONG_SHORT
            NameOptionKey.SHORT_LONG -> uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey.SHORT_LONG
            // UNKNOWN is the only constant whose schema name differs.
            NameOptionKey.UNKNOWN -> uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey.UNKNOWN__
        }

    private fun UpdateCardEmbossedNameMutation.UpdateCardEmbossedName?.toOption(): Option? {
        return if (this != null)
            // valueOf matches the reply's raw id by constant name, so "SHORT_LONG" gives
            // SHORT_LONG, and a raw value with no matching name throws IllegalArgumentException.
            Option(NameOptionKey.valueOf(this.id.rawValue), this.name)
        else
            null
    }

    /**
     * Nothing here catches exceptions from mutate or valueOf, so they reach the caller.
     */
    override suspend fun updateCardEmbossedName(input: UpdateCardEmbossedNameInputModel): Option? {
        // Only a response without errors and with data yields an option
        return graphQLClientProvider.getGraphQlClient().mutate(
            mutation = UpdateCardEmbossedNameMutation(
                input = UpdateCardEmbossedNameInput(
                    cardNumber = input.cardNumber,
                    option = NameOptionInput(input.option.id.toGraphQlKey(), input.option.name),
                    showTitle = input.showTitle
                )
            )
        ).takeIf { it.errors.isEmpty() }?.data?.updateCardEmbossedName.toOption()
    }

}
