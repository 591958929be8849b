/*
 * Binds a StatementTransaction into a TransactionItem row: title, pending date, amount, icon,
 * amount colour and font. As with the group title holder, bind stores the transaction in the view
 * tag and the click listener from init reads it back, so clicks follow whatever the recycled
 * holder now shows. The icon is a merchant logo URL when allowed and present, and otherwise a
 * drawable chosen by category.
 */
package app.transactions.ui

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.capitalizeFirst
import uk.co.alviro.creditcard.feature_transactions.DrawableResources
import uk.co.alviro.creditcard.feature_transactions.FontResources
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsListAdapter
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionItem

class TransactionViewHolder(
    private val transactionItem: TransactionItem,
    private val itemClickListener: TransactionsListAdapter.ItemClickListener?
) : RecyclerView.ViewHolder(transactionItem) {

    init {
        // The listener may be null; then a click only clears accessibility focus.
        transactionItem.setOnClickListener { view ->
            view.tag.let { it as? StatementTransaction }?.let { itemClickListener?.onItemClick(it) }
            view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
        }
    }

    /**
     * A null item sets a null tag, so clicks are ignored, and leaves every displayed field from
     * the previous bind.
     */
    fun bind(item: StatementTransaction?, showEnrichedTransactionIcon: Boolean) {
        transactionItem.tag = item
        // The title lower-cases the whole description in Locale.ROOT before capitalizeFirst, so
        // "COFFEE SHOP" becomes "coffee shop" first.
        item?.let { transaction ->

            // title of transaction
            transactionItem.setTransactionTitle(transaction.description.lowercase(Locale.ROOT).capitalizeFirst(Locale.ROOT))
            // Only pending rows get the date; other rows may keep a recycled description, but the
            // next call hides it.
            if (transaction.category == TransactionCategory.PENDING) {
                transactionItem.setTransactionDescription(transaction.dateWithDayMonth)
            }
            transactionItem.setDescriptionVisible(transaction.category == TransactionCategory.PENDING)

            // amount of transaction
            transactionItem.setTransactionValue(transaction.amount.formatCurrency())

            // takeIf yields null unless the flag is set and the URL is non-empty; for example, a
            // valid URL with the flag false still falls back to the category icon.
            val logoUrl = transaction.enrichedTransaction?.merchant?.logoUrl
                .takeIf { showEnrichedTransactionIcon && !it.isNullOrEmpty()}

            // The Elvis branch runs only when logoUrl is null, so exactly one icon source is
            // applied.
            logoUrl?.let { transactionItem.setTransactionIconByUrl(it) } ?:
            // drawable associated with this transaction category
            transactionItem.setTransactionIcon(getIconResId(transaction.category))

            // update color of transaction amount
            transactionItem.updateValueColor(transaction.category.name, transaction.amount)

            // The font is looked up on each bind, and a null result leaves the current font
            // unchanged.
            ResourcesCompat.getFont(transactionItem.context, FontResources.transactionFont)?.let { transactionItem.setFont(it) }
        }
    }

    /**
     * PENDING, FEE and CREDIT have their own drawables, and every other category uses the default
     * icon.
     */
    private fun getIconResId(category: TransactionCategory) = when (category) {
        TransactionCategory.PENDING -> DrawableResources.pendingIcon
        TransactionCategory.FEE -> DrawableResources.feeIcon
        TransactionCategory.CREDIT -> DrawableResources.creditIcon
        else -> DrawableResources.defaultIcon
    }
}
