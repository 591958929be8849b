/*
 * Declares suspending account calls: listing with an optional forced refresh, removing one by id,
 * and fetching a summary that may come back null.
 */
package uk.co.alviro.creditcard.core.repo

import app.model.BannerNotification
import app.model.InterstitialNotification

interface AccountsRepository {
    suspend fun getAccounts(forceUpdate: Boolean): List<BannerNotification>
    suspend fun removeAccount(id: String): Boolean
    suspend fun fetchAccountSummary(): InterstitialNotification?
}
