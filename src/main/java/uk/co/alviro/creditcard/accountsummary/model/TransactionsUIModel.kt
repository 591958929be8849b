/*
 * Holds the display state of the transactions list: the loading spinner, the more link, the
 * empty-list message and whether the list is hidden. Each visible flag is a bindable property
 * seeded from the constructor, and setState rewrites these flags for the chosen state before
 * storing it in _state. The isX getters read _state, so they reflect the last setState call.
 * equals, hashCode and toString use _state plus the constructor values.
 */
package uk.co.alviro.creditcard.accountsummary.model

import androidx.databinding.BaseObservable
import app.adapters2.BindableProperty
import uk.co.alviro.creditcard.accountsummary.AccountSummaryField
import uk.co.alviro.creditcard.accountsummary.StringResources

class TransactionsUIModel(
        private var _state: State = State.LOADING,
        private val _showMoreLink: Boolean = false,
        private val _hideTransactions: Boolean = false,
        private val _showEmptyText: Boolean = false,
        private val _emptyTextId: Int = StringResources.defaultEmptyTransactions
) : BaseObservable() {
    /**
     * Seeded from isLoading, which reads the constructor state already set when this initialiser
     * runs, so the default LOADING makes it start as true.
     */
    var loading: Boolean by BindableProperty(AccountSummaryField.loading, isLoading)
    var showMoreLink: Boolean by BindableProperty(AccountSummaryField.showMoreLink, _showMoreLink)
    var showEmptyText: Boolean by BindableProperty(AccountSummaryField.showEmptyText, _showEmptyText)
    var emptyTextId: Int by BindableProperty(AccountSummaryField.emptyTextId, _emptyTextId)
    var hideTransactions: Boolean by BindableProperty(AccountSummaryField.hideTransactions, _hideTransactions)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionsUIModel) return false
        if (_state != other._state) return false
        if (_showMoreLink != other._showMoreLink) return false
        if (_hideTransactions != other._hideTransactions) return false
        if (_showEmptyText != other._showEmptyText) return false
        if (_emptyTextId != other._emptyTextId) return false
        return true
    }

    val isError: Boolean
        get() {
            return _state == State.ERROR
        }
    val isLoaded: Boolean
        get() {
            return _state == State.LOADED
        }
    /**
     * Both no-data states count as empty, matching the two setState branches that show the empty
     * text.
     */
    val isEmpty: Boolean
        get() {
            return _state == State.NO_TRANSACTIONS || _state == State.NO_ACTIVE_CARD
        }

    /**
     * Uses the same 31-based combination over the fields that equals compares, with each boolean
     * adding 1 or 0.
     */
    override fun hashCode(): Int {
        var result = _state.hashCode()
        result = 31 * result + (if (_showMoreLink) 1 else 0)
        result = 31 * result + (if (_hideTransactions) 1 else 0)
        result = 31 * result + (if (_showEmptyText) 1 else 0)
        result = 31 * result + _emptyTextId
        return result
    }

    val isLoading: Boolean
        get() { return _state == State.LOADING }

    val isRefreshing: Boolean
        get() { return _state == State.REFRESHING }

    /**
     * Each branch sets only the properties it names, and the others keep their earlier values.
     * ERROR sets hideTransactions but leaves showEmptyText as it was, and no branch sets
     * hideTransactions back to false. The else branch is reached only by REFRESHING, which clears
     * loading even though isRefreshing is then true. For example, NO_ACTIVE_CARD gives loading
     * false, showMoreLink false, showEmptyText true and emptyTextId noActiveCard.
     */
    fun setState(state: State) {
        when (state) {
            State.LOADING -> {
                loading = true
                showMoreLink = false
                showEmptyText = false
            }
            State.LOADED -> {
                loading = false
                showMoreLink = true
                showEmptyText = false
            }
            State.NO_TRANSACTIONS -> {
                loading = false
                showMoreLink = false
                showEmptyText = true
                emptyTextId = StringResources.noTransactions
            }
            State.NO_ACTIVE_CARD -> {
                loading = false
                showMoreLink = false
                showEmptyText = true
                emptyTextId = StringResources.noActiveCard
            }
            State.ERROR -> {
                loading = false
                showMoreLink = false
                hideTransactions = true
            }
            else -> loading = false
        }
        _state = state
    }

    override fun toString(): String {
        return "TransactionsUIModel(_state=$_state, _showMoreLink=$_showMoreLink, _hideTransactions=$_hideTransactions, _showEmptyText=$_showEmptyText, _emptyTextId=$_emptyTextId)"
    }

    enum class State {
        LOADING,
        LOADED,
        REFRESHING,
        NO_TRANSACTIONS,
        NO_ACTIVE_CARD,
        ERROR,
    }
}
