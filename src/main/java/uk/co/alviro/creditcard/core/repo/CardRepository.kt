/*
 * Declares suspending card calls: activation, freezing and unfreezing, listing active cards with
 * an optional forced refresh, and fetching card numbers.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.CardActivationResponse
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.CardNumbersDataList

interface CardRepository {
    suspend fun activateCard(cardActivationRequest: CardActivationRequest): CardActivationResponse
    /**
     * Freeze and unfreeze take the same request type, and each reports its outcome as a Boolean.
     */
    suspend fun freezeCard(cardFreezeRequest: CardFreezeUnfreezeRequest): Boolean
    suspend fun unfreezeCard(cardUnfreezeRequest: CardFreezeUnfreezeRequest): Boolean
    suspend fun getActiveCards(forceUpdate: Boolean): ActiveCardListData
    suspend fun getCardNumbers(): CardNumbersDataList
}
