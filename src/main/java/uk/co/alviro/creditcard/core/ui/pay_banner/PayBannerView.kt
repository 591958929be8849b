/*
 * Wraps an inflated SpendCapItemBinding layout in a ConstraintLayout, letting callers attach click
 * handlers to three child views and pass a PayBannerUIModel to the binding.
 */
package uk.co.alviro.creditcard.core.ui.pay_banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.spendcap.SpendCapItemBinding
import payment.banner.PayBannerUIModel

class PayBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attachToParent true adds the inflated layout as this view's child at
     * construction, so the setters below work right away.
     */
    private val binding =
        SpendCapItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The first action is wired to the icon view.
     */
    fun setFirstActionListener(listener: View.OnClickListener) {
        binding.icon.setOnClickListener(listener)
    }

    fun setSecondActionListener(listener: View.OnClickListener) {
        binding.statusText.setOnClickListener(listener)
    }

    fun setThirdActionListener(listener: View.OnClickListener) {
        binding.actionButton.setOnClickListener(listener)
    }

    /**
     * The model goes to the binding's viewModel variable.
     */
    fun setPayBannerUIModel(payBannerUIModel: PayBannerUIModel) {
        binding.setViewModel(payBannerUIModel)
    }
}
