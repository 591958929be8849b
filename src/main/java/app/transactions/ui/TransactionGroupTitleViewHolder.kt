/*
 * Binds a TransactionGroupData into a TransactionGroupTitle row, showing its date as the title and
 * its formatted total as the value. bind stores the item in the view tag, and the click listener
 * installed once in init reads it back, so a recycled holder always reports the item it currently
 * shows. After each click the row's accessibility focus is cleared.
 */
package app.transactions.ui

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import app.transactions.TransactionGroupData
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsListAdapter
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionGroupTitle

/**
 * ViewHolder to handle transaction group titles
 */
class TransactionGroupTitleViewHolder(
    private val titleView: TransactionGroupTitle,
    private val onClickListener: TransactionsListAdapter.ClickListener,
) : RecyclerView.ViewHolder(titleView) {

    init {
        // The tag is read at click time rather than capturing an item, because the holder is
        // rebound to different items; a null or foreign tag skips the callback but still clears
        // focus.
        titleView.setOnClickListener { view ->
            view.tag.let { it as? TransactionGroupData }?.let { onClickListener.onClick(it) }
            view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
        }
    }

    fun bind(item: TransactionGroupData?) {
        // A null item clears the tag, so later clicks are ignored, but it leaves the shown title
        // and value as they were.
        titleView.tag = item
        item?.let {
            // total amount for the group
            titleView.setTransactionGroupValue(item.totalAmount.formatCurrency())
            // group date shown as title
            titleView.setTransactionGroupTitle(item.groupDate)
        }
    }
}
