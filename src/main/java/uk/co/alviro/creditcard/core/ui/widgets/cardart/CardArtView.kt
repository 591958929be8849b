/*
 * A FrameLayout that inflates the card-art layout into itself when constructed and sets its
 * background drawable. It then shows whichever CardArtUIModel it is given, through data binding.
 */
package uk.co.alviro.creditcard.core.ui.widgets.cardart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import databinding.FragmentCardArtBinding
import uiresources.DrawableRes

class CardArtView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        FragmentCardArtBinding.inflate(LayoutInflater.from(context), this, true).apply {
            background = ContextCompat.getDrawable(context, DrawableRes.card_art_background)
        }

    fun setCardArtUIModel(cardArtUIModel: CardArtUIModel) {
        // Handing over a new model rebinds the layout to that instance.
        binding.cardArtUIModel = cardArtUIModel
    }

}
