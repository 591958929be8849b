/*
 * The states the transaction list reports through its UI LiveData; Loaded may carry banner
 * notifications, Error carries the failure.
 */
package uk.co.alviro.creditcard.feature_transactions.deprecated

import app.model.BannerNotification

sealed class TransactionsUiState {
    object Loading : TransactionsUiState()
    object Idle : TransactionsUiState()
    object Empty : TransactionsUiState()
    class Loaded(val bannerItems: List<BannerNotification>?) : TransactionsUiState()
    class Error(val throwable: Throwable) : TransactionsUiState()
}
