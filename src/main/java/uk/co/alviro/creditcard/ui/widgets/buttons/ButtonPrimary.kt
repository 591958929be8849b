package uk.co.alviro.creditcard.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton

/**
 * The app's main call-to-action button. showLoadingIndicator disables it and spins an indicator
 * in its icon slot until the button is enabled again.
 */
class ButtonPrimary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    private var loadingDrawable: CircularProgressDrawable? = null

    fun showLoadingIndicator() {
        isEnabled = false
        val drawable = CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            setColorSchemeColors(currentTextColor)
            start()
        }
        loadingDrawable = drawable
        icon = drawable
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabling ends the loading state. The field is still null while the superclass
        // constructor runs.
        if (enabled) {
            loadingDrawable?.let {
                it.stop()
                icon = null
                loadingDrawable = null
            }
        }
    }
}
