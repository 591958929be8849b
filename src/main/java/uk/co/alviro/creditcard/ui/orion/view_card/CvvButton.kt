/*
 * A button with three visual states. In the idle state it shows the labelled button. In the
 * loading state the button is invisible and the background and progress show. In the revealed
 * state the background and CVV value show. A click moves to loading only when a listener is set,
 * showCvv moves to revealed, and resetCvv returns to idle and clears the value.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.ContentCvvButtonBinding
import com.newday.pulse.R
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocusDelayed
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.setVisible

/**
 * A button that shows the CVV number on click
 */
internal class CvvButton : FrameLayout {

    private val binding: ContentCvvButtonBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ContentCvvButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        resetCvv()
    }

    /**
     * The listener is attached to the inner button rather than this frame, so the view passed to
     * it is the inner button. A null listener leaves clicks with no effect.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener { onButtonClick(listener, it) }
    }

    private fun onButtonClick(listener: OnClickListener?, view: View) {
        listener?.let {
            it.onClick(view)
            // The loading state is shown only after the listener has run.
            showCvvButton()
        }
    }

    private fun showCvvButton() {
        // Invisible rather than gone keeps the button's space, so the surrounding layout doesn't
        // shift while loading or revealed.
        binding.button.setInvisible()
        binding.showCvvBackground.setVisible()
        binding.progress.setVisible()
        binding.cvvValue.setGone()
    }

    fun showCvv(cvv: String) {
        binding.cvvValue.text = cvv
        binding.cvvValue.requestAccessibilityFocusDelayed()
        binding.button.setInvisible()
        binding.showCvvBackground.setVisible()
        binding.progress.setGone()
        binding.cvvValue.setVisible()
    }

    fun resetCvv() {
        binding.button.setText(R.string.tag_card_details_cvc)
        binding.button.setVisible()
        binding.progress.setGone()
        binding.showCvvBackground.setGone()
        binding.cvvValue.setGone()
        // Clearing the text means the CVV is not kept in the view after it is hidden.
        binding.cvvValue.text = null
    }
}
