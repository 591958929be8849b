package uk.co.alviro.creditcard.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * The app's secondary action button: an outlined button next to a ButtonPrimary.
 */
class ButtonSecondary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonOutlinedStyle,
) : MaterialButton(context, attrs, defStyleAttr)
