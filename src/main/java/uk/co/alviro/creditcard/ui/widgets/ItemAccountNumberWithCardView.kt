/*
 * A FrameLayout that inflates the account number row's data-binding layout into itself and pushes
 * a UI model into it.
 */
package uk.co.alviro.creditcard.ui.widgets

import accountcard.ItemAccountNumberCardUiModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ItemAccountNumberWithCardBinding

/**
 * Shows the account number row with its card icon, bound to an [ItemAccountNumberCardUiModel].
 */
class ItemAccountNumberWithCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this view, so no addView is needed.
     */
    private val binding =
        ItemAccountNumberWithCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setItemUIModel(model: ItemAccountNumberCardUiModel?) {
        binding.setItem(model)
        // Applies the new model now instead of at the next frame, so the row is current right
        // away.
        binding.executePendingBindings()
    }
}
