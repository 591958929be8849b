/*
 * Shows paged transaction rows in a RecyclerView, choosing a view holder by each item's type: 0
 * for plain text, 1 for a transaction and any other value for a group title. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes the item's text or data to it, with
 * the enrichment flag forwarded to transaction rows. Taps on transactions and group titles reach
 * the two listener interfaces through the holders.
 */
package uk.co.alviro.creditcard.feature_transactions.deprecated

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.transactions.TransactionGroupData
import app.transactions.TransactionListItem
import app.transactions.TransactionsItems
import app.transactions.ui.TextViewHolder
import app.transactions.ui.TransactionGroupTitleViewHolder
import app.transactions.ui.TransactionViewHolder
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.R
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionGroupTitle
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionItem

class TransactionsListAdapter(private val onClick: ClickListener,
                              private val onItemClick: ItemClickListener,
                              private val isEnrichTransaction: Boolean)
    : PagedListAdapter<TransactionListItem<TransactionsItems>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use equality, so an item whose content changed counts as a different row and
         * is animated as removed and inserted rather than updated in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TransactionListItem<TransactionsItems>>() {
            override fun areContentsTheSame(oldItem: TransactionListItem<TransactionsItems>, newItem: TransactionListItem<TransactionsItems>): Boolean =
                    oldItem == newItem

            // Equal items are treated as the same row.
            override fun areItemsTheSame(oldItem: TransactionListItem<TransactionsItems>, newItem: TransactionListItem<TransactionsItems>): Boolean =
                    oldItem == newItem
        }
    }

    /**
     * Null items (paging placeholders) and positions outside the list fall back to type 1, so they
     * get a transaction holder; an item of type 2, for example, yields a group title holder.
     */
    override fun getItemViewType(position: Int): Int =
            if (position in 0 until itemCount) {
                getItem(position)?.type ?: 1
            } else {
                1
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position in 0 until itemCount) {
            // Placeholders stay unbound, and a transaction or group-title row whose data is null
            // keeps whatever the recycled holder last showed.
            getItem(position)?.let { transactionListItem ->
                when (holder) {
                    is TextViewHolder -> holder.bindText(transactionListItem.text)
                    is TransactionViewHolder -> transactionListItem.data?.let { holder.bind(it.transactionsData, isEnrichTransaction) }
                    is TransactionGroupTitleViewHolder -> transactionListItem.data?.let { holder.bind(it.transactionGroupData) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            when (viewType) {
                0 -> {
                    val textView = LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false) as TextView
                    TextViewHolder(textView)
                }
                1 -> {
                    val transactionItem = LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false) as TransactionItem
                    TransactionViewHolder(transactionItem, onItemClick)
                }
                else -> {
                    val transactionTitle = LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_group_title, parent, false) as TransactionGroupTitle
                    TransactionGroupTitleViewHolder(transactionTitle, onClick)
                }
            }

    interface ItemClickListener {
        fun onItemClick(transaction: StatementTransaction)
    }

    interface ClickListener {
        fun onClick(transactionGroup: TransactionGroupData)
    }
}
