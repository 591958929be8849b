/*
 * Serves card operations by pairing each remote call on the API service with a success handler,
 * both passed to the inherited runAsync. The active card list is mapped and stored in the local
 * data source. Freeze and unfreeze results clear that stored list. Activation and card number
 * results are returned without being stored.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.CardActivationResponse
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeData
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.CardNumbersDataList
import app.auth.ApiExceptionMapper
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource
import app.mapper.ApiResponseMapper
import analytics.AnalyticsLogger
import eventlog.EventLogger
import app.webview.WebViewEventListener
import app.core.DispatcherProvider

class CardsRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ApiResponseMapper,
    private val database: LocalDataSource,
    exceptionManager: ApiExceptionMapper,
    newDayAnalytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers),
    CardRepository {

    /**
     * Reads the frozen flag from the response data, which must be a CardFreezeUnfreezeData or the
     * cast throws. It then clears the stored active cards so their old frozen state is not reused.
     */
    override suspend fun freezeCard(cardFreezeRequest: CardFreezeUnfreezeRequest): Boolean =
        runAsync(getData = {
            connectionClient.freezeCard(cardFreezeRequest)
        }, onSuccess = {
            val isFrozen = (it.data as CardFreezeUnfreezeData).isCardFrozen
            database.clearActiveCards()
            isFrozen
        })

    /**
     * When forceUpdate is true, the cache lambda yields null instead of the stored list. The
     * network result is mapped through toActiveCards and saved before being returned.
     */
    override suspend fun getActiveCards(forceUpdate: Boolean): ActiveCardListData =
        runAsync(getCache = {
            if (forceUpdate) null
            else database.getActiveCards()
        }, getData = {
            connectionClient.getActiveCardList()
        }, onSuccess = {
            val result = modelMapper.toActiveCards(it)
            database.saveActiveCards(result)
            result
        })

    /**
     * Handled the same way as freezeCard, but against the unfreeze call.
     */
    override suspend fun unfreezeCard(cardUnfreezeRequest: CardFreezeUnfreezeRequest): Boolean =
        runAsync(getData = {
            connectionClient.unfreezeCard(cardUnfreezeRequest)
        }, onSuccess = {
            val isFrozen = (it.data as CardFreezeUnfreezeData).isCardFrozen
            database.clearActiveCards()
            isFrozen
        })

    /**
     * Returns the response data cast directly to CardActivationResponse, with no mapping or local
     * storage.
     */
    override suspend fun activateCard(cardActivationRequest: CardActivationRequest): CardActivationResponse =
        runAsync(getData = {
            connectionClient.activateCard(cardActivationRequest)
        }, onSuccess = {
            it.data as CardActivationResponse
        })

    /**
     * Mapped through toCardNumbers and never written to the local data source.
     */
    override suspend fun getCardNumbers(): CardNumbersDataList =
        runAsync(getData = {
            connectionClient.getCardNumbers()
        }, onSuccess = {
            modelMapper.toCardNumbers(it)
        })
}
