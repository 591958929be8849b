/*
 * Loads my-card data through a GraphQL client and maps the generated query types into app models.
 * getMyCardScreenData reads the local data source first unless forceUpdate is true, and otherwise
 * queries the server and saves the mapped result locally. getObleZa skips local storage and
 * returns only the name options of a card. Both methods return null without querying when
 * isMyCardFromBffEnabled is false, and throw GraphQLException when a response has errors or no
 * data. Two mapping extensions build NameOptions from different generated card types and share
 * toNameOptionKey for the key conversion.
 */
package uk.co.alviro.creditcard.mycard.repository

import app.auth.ApiExceptionMapper
import app.core.DispatcherProvider
import app.creditcard.query.GetObleZaQuery
import app.creditcard.query.MyCardQuery
import app.graphql.GraphQlClientProvider
import app.model.MyCardCardData
import app.model.MyCardScreenData
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import eventlog.EventLogger
import permissions.UserPermissions
import uk.co.alviro.android.dataclasses.CSAddress
import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey as GraphQlNameOptionKey

internal class MyCardRepositoryImpl(
    private val graphQLClientProvider: GraphQlClientProvider,
    private val permissionsProvider: UserPermissions,
    private val obleZaQuery: GetObleZaQuery,
    private val myCardQuery: MyCardQuery,
    private val database: LocalDataSource,
    exceptionManager: ApiExceptionMapper,
    newDayAnalytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider
) : Repository(
    exceptionManager,
    newDayAnalytics,
    eventLogger,
    logger,
    dispatchers
), MyCardRepository {

    /**
     * Any key outside the four matched values, including null, becomes UNKNOWN, so an unexpected
     * server key does not break the mapping.
     */
    private fun GraphQlNameOptionKey?.toNameOptionKey(): NameOptionKey {
        return when (this) {
            GraphQlNameOptionKey.SHORT_SHORT -> NameOptionKey.SHORT_SHORT
            GraphQlNameOptionKey.LONG_SHORT -> NameOptionKey.LONG_SHORT
            GraphQlNameOptionKey.SHORT_LONG -> NameOptionKey.SHORT_LONG
            GraphQlNameOptionKey.LONG_LONG -> NameOptionKey.LONG_LONG
            else -> NameOptionKey.UNKNOWN
        }
    }

    /**
     * A null account maps to null; otherwise cards keep response order, and cards stays null when
     * the account has no cards list.
     */
    private fun MyCardQuery.Account?.mapAccount(): MyCardScreenData? {
        return this?.let {
            val organization = it.org
            val logo = it.logo
            val idiq = it.idiq
            // A null card entry still yields a card with an empty number and isActive false,
            // because isPendingActivation defaults to true; for example, isPendingActivation false
            // gives isActive true.
            val cards = it.cards?.map { cardData ->
                MyCardCardData(
                    cardNumber = cardData?.cardNumber ?: "",
                    isActive = !(cardData?.isPendingActivation ?: true),
                    isPrimary = cardData?.isPrimary ?: false,
                    isFrozen = cardData?.isFrozen ?: false,
                    canShowCardDetails = cardData?.canShowCardDetails ?: false,
                    expiryDate = cardData?.expiryDate
                )
            }
            // Name options come from the first card of the response that carries them
            val cardOptions = it.cards?.find { card -> card?.nameOptions != null }.mapCardDetail()
            // This return leaves mapAccount directly from inside the inline let, giving the same
            // value the let would.
            return MyCardScreenData(
                org = organization,
                logo = logo,
                idiq = idiq,
                nameOptions = cardOptions,
                cardsList = cards
            )
        }
    }

    /**
     * A null card or a card without nameOptions gives null; cardNumber comes from the card itself,
     * not from its options.
     */
    private fun GetObleZaQuery.Card?.mapObleZa(): NameOptions? {
        return this?.nameOptions?.let {
            NameOptions(
                options = it.options.map { option ->
                    Option(option.id.toNameOptionKey(), option.name)
                },
                selectedOption = it.selectedOption.toNameOptionKey(),
                shouldShowTitle = it.shouldShowTitle,
                title = it.title,
                customServiceAddress = it.customerServiceAddress.let { csa ->
                    CSAddress(
                        line1 = csa.line1,
                        line2 = csa.line2,
                        city = csa.city,
                        postCode = csa.postCode
                    )
                },
                cardNumber = this.cardNumber,
            )
        }
    }

    /**
     * Builds NameOptions exactly as mapObleZa does but from the MyCardQuery card type, so both
     * need the same change when NameOptions changes.
     */
    private fun MyCardQuery.Card?.mapCardDetail(): NameOptions? {
        return this?.nameOptions?.let {
            NameOptions(
                options = it.options.map { option ->
                    Option(option.id.toNameOptionKey(), option.name)
                },
                selectedOption = it.selectedOption.toNameOptionKey(),
                shouldShowTitle = it.shouldShowTitle,
                title = it.title,
                customServiceAddress = it.customerServiceAddress.let { csa ->
                    CSAddress(
                        line1 = csa.line1,
                        line2 = csa.line2,
                        city = csa.city,
                        postCode = csa.postCode
                    )
                },
                cardNumber = this.cardNumber,
            )
        }
    }

    @Throws(GraphQLException::class)
    override suspend fun getObleZa(): NameOptions? {
        // The permission check comes before any network call, so a disabled feature returns null
        // rather than throwing.
        if (!permissionsProvider.isMyCardFromBffEnabled())
            return null
        // Only a response without errors and with data is usable
        val response = graphQLClientProvider.getGraphQlClient().query(obleZaQuery)
            .takeIf { it.errors.isEmpty() }
            ?.takeIf { it.data != null }
        // A response removed by the filters passes a null cause, while one that survives but
        // reports no data passes its own throwable.
        if (response == null || !response.hasData) throw GraphQLException(response?.throwable)
        // Only the first card carrying name options is used; when none has them the result is
        // null, not an error.
        return response.data?.account?.cards?.find { card -> card?.nameOptions != null }
            .mapObleZa()
    }

    @Throws(GraphQLException::class)
    override suspend fun getMyCardScreenData(forceUpdate: Boolean): MyCardScreenData? {
        // Serve the stored data unless a refresh is forced
        return (if (forceUpdate) null else database.getMyCardScreenData()) ?: run {
            // Returning null from run makes the whole method return null, and nothing is written
            // to the database.
            if (!permissionsProvider.isMyCardFromBffEnabled()) return@run null
            val response = graphQLClientProvider.getGraphQlClient().query(myCardQuery)
                .takeIf { it.errors.isEmpty() }
                ?.takeIf { it.data != null }
            if (response == null || !response.hasData) throw GraphQLException(response?.throwable)
            // Only a non-null mapped result is saved, so a null account leaves stored data as it
            // was and returns null.
            response.data?.account.mapAccount()?.also { myCardsData -> database.saveMyCardScreenData(myCardsData) }
        }
    }
}
