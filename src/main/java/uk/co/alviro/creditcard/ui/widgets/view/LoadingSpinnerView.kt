/*
 * A full overlay that shows either a spinner with a message, or a done mark with an optional
 * message, and announces each change to accessibility services. The show calls make the whole view
 * visible and switch the child views so that only one of the spinner and the done mark is shown;
 * hide makes the whole view gone.
 */
package uk.co.alviro.creditcard.ui.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import widgetres.StringIds
import widgetbinding.LoadingSpinnerBinding
import logging.Logger
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible

class LoadingSpinnerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = LoadingSpinnerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Prevent touches from propagating through to the underlying screen while the spinner
        // is active
        binding.spinnerContainer.setOnClickListener {  }
    }

    fun hide() {
        this.announceForAccessibility(context.getString(StringIds.spinnerHidden))

        setGone()
    }

    fun showDoneWithTextId(textId: Int) {
        // -1 means no message: the done mark is shown and the text view is gone.
        showDone(if (textId == -1) null else resources.getString(textId))
    }

    fun showDone(text: String?) {
        announceForAccessibility(text)

        Logger.broadcaster.verbose("Show done")
        setVisible()
        binding.progressSpinner.setGone()

        if (text != null) {
            binding.loadingSpinnerText.text = text
            binding.loadingSpinnerText.setVisible()
        }
        else {
            binding.loadingSpinnerText.setGone()
        }
        binding.progressDone.setVisible()
    }

    fun showLoading(textId: Int) {
        val text = context.getString(textId)

        // For example, "Loading cards" is announced unchanged, while "Please wait" has the
        // ellipsis string appended. Only the announcement gets this extension; the shown text does
        // not.
        val hasLoading = text.contains("loading", ignoreCase = true)
        val hasFetching = text.contains("fetching", ignoreCase = true)

        val extension = if (hasLoading || hasFetching) "" else context.getString(StringIds.ellipsis)
        announceForAccessibility("$text$extension")

        Logger.broadcaster.verbose("Show loading")
        setVisible()
        binding.progressSpinner.setVisible()
        binding.loadingSpinnerText.setText(text)
        binding.loadingSpinnerText.setVisible()
        binding.progressDone.setGone()
    }

}
