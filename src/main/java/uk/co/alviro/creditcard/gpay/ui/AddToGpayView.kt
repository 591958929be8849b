/*
 * A FrameLayout that inflates its button layout into itself when constructed and passes click
 * listeners on to the inflated root.
 */
package uk.co.alviro.creditcard.gpay.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import gpay.GpayButtonBinding

class AddToGpayView : FrameLayout {

    private lateinit var binding: GpayButtonBinding
    private fun inflateBinding() {
        binding = GpayButtonBinding.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * A non-null listener is attached to the inflated root rather than this frame, so taps on the
     * inner button reach it; null clears the frame's own listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        if (l == null) super.setOnClickListener(null)
        else binding.root.setOnClickListener { view -> l.onClick(view) }
    }

    /**
     * Creates the view and inflates its layout.
     *
     * @param context [Context]
     */
    constructor(context: Context) : super(context) {
        inflateBinding()
    }
}
