/*
 * Shows one tip screen. The tip type comes from the fragment arguments, and it selects both the
 * header icon and an annotated string resource. Text rendering is deferred with view.post until
 * after layout, because image annotations are drawn into bitmaps as wide as the measured text
 * view. The string's annotations become spans on a mutable copy: "image" annotations become
 * drawables drawn over a rounded background, "style" heading becomes bold and "style" bullet
 * becomes a bullet. The binding exists only between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.bip.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.BulletSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import databinding.TipDetailBinding
import uk.co.alviro.creditcard.bip.BipColorResources
import uk.co.alviro.creditcard.bip.BipDimenResources
import uk.co.alviro.creditcard.bip.BipDrawableResources
import uk.co.alviro.creditcard.bip.BipStringResources
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

class TipDetailFragment : BipFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
     * the view's lifetime.
     */
    private var _binding: TipDetailBinding? = null

    private val binding
        get() = _binding!!

    /**
     * Both callers pass arguments, not saved state.
     */
    private fun tipTypeFrom(savedInstanceState: Bundle?): TipType {
        val tipType = savedInstanceState?.getSerializable(EXTRA_TIP_TYPE)

        // The type check covers a missing bundle, a missing key and a value of another type; all
        // of these fall back to DIRECT_DEBIT.
        return if(tipType is TipType) {
            tipType
        } else {
            TipType.DIRECT_DEBIT
        }
    }

    /**
     * Reports TIP_DETAIL through showState, which forwards it with the activity to
     * bipStateRegister.
     */
    override fun setupViewModel() {
        showState(OrionState.TIP_DETAIL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TipDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference before super keeps the destroyed view hierarchy from being held
        // by the fragment.
        _binding = null
        super.onDestroyView()
    }

    private fun renderText() {
        val tipType = tipTypeFrom(arguments)

        // Each tip resource is expected to carry annotation markup, so that getText returns a
        // SpannedString for the cast.
        val text: SpannedString = when (tipType) {
            TipType.ACCOUNT_SUMMARY -> getText(BipStringResources.ACCOUNT_SUMMARY_TIP) as SpannedString
            TipType.MAKING_PAYMENTS -> getText(BipStringResources.MAKING_PAYMENTS_TIP) as SpannedString
            TipType.MY_ACCOUNT -> getText(BipStringResources.MY_ACCOUNT_TIP) as SpannedString
            TipType.DIRECT_DEBIT -> getText(BipStringResources.DIRECT_DEBIT_TIP) as SpannedString
            TipType.SPENDING_CAPS -> getText(BipStringResources.SPENDING_CAPS_TIP) as SpannedString
        }

        // Annotations are read from the immutable original and spans are added to the copy, which
        // keeps the same character offsets, so the original's span positions remain valid.
        val annotations = text.getSpans(0, text.length, Annotation::class.java)
        val spannable = SpannableString(text)

        annotations.forEach {
            when (it.key) {
                "image" -> {
                    // The annotation value is a drawable resource name, looked up in this app's
                    // package.
                    val drawableResourceId = resources.getIdentifier(
                        it.value,
                        "drawable",
                        requireContext().packageName
                    )

                    val drawable = ResourcesCompat.getDrawable(resources, drawableResourceId, null)
                    val paint = Paint()
                    paint.color = resources.getColor(BipColorResources.TIP_IMAGE_BACKGROUND, null)

                    // If there is no drawable, the annotated range keeps its plain text.
                    if (drawable != null) {
                        // The bitmap is as wide as the text view and as tall as the drawable,
                        // which is why renderText runs only after layout.
                        val bitmap = Bitmap.createBitmap(binding.text.width, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        // Fills the whole bitmap with TIP_IMAGE_BACKGROUND, using TIP_IMAGE_RADIUS
                        // for both corner radii.
                        canvas.drawRoundRect(
                            0f,
                            0f,
                            canvas.width.toFloat(),
                            canvas.height.toFloat(),
                            resources.getDimensionPixelSize(BipDimenResources.TIP_IMAGE_RADIUS).toFloat(),
                            resources.getDimensionPixelSize(BipDimenResources.TIP_IMAGE_RADIUS).toFloat(),
                            paint
                        )
                        // Centres the drawable horizontally at its intrinsic width; for example, a
                        // 600 px canvas and a 200 px drawable give left 200 and right 400.
                        drawable.setBounds(
                            (canvas.width - drawable.intrinsicWidth) / 2,
                            0,
                            canvas.width - (canvas.width - drawable.intrinsicWidth) / 2,
                            canvas.height
                        )
                        drawable.draw(canvas)

                        // The ImageSpan covers the annotated characters, so the image is displayed
                        // in their place.
                        spannable.setSpan(ImageSpan(requireContext(), bitmap), text.getSpanStart(it), text.getSpanEnd(it), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                "style" -> {
                    // "paragraph" and unknown values add no span.
                    when (it.value) {
                        "paragraph" -> {
                        }
                        "heading" -> spannable.setSpan(StyleSpan(Typeface.BOLD), text.getSpanStart(it), text.getSpanEnd(it), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        "bullet" -> spannable.setSpan(BulletSpan(20), text.getSpanStart(it), text.getSpanEnd(it), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        else -> {
                        }
                    }
                }
            }
        }

        // The SPANNABLE buffer type keeps the added spans attached to the text view's content.
        binding.text.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The icon is set only when both the binding and its image view exist.
        _binding?.image?.let { imageView ->
            val tipType = tipTypeFrom(arguments)
            val imageResId = when (tipType) {
                TipType.ACCOUNT_SUMMARY -> BipDrawableResources.ACCOUNT_SUMMARY_ICON
                TipType.MAKING_PAYMENTS -> BipDrawableResources.MAKING_PAYMENTS_ICON
                TipType.MY_ACCOUNT -> BipDrawableResources.MY_ACCOUNT_ICON
                TipType.DIRECT_DEBIT -> BipDrawableResources.DIRECT_DEBIT_ICON
                TipType.SPENDING_CAPS -> BipDrawableResources.SPENDING_CAPS_ICON
            }

            imageView.setImageResource(imageResId)
        }
        // Deferring until after layout gives the text view a measured width; the isAdded check
        // skips rendering if the fragment was detached in the meantime.
        view.post {
            if(isAdded) {
                renderText()
            }
        }
        binding.closeButton.setOnClickListener {
            navigateBack()
        }
    }

    companion object {
        /**
         * Argument key whose value must be a serialized TipType.
         */
        const val EXTRA_TIP_TYPE = "TipDetailFragment.EXTRA_TIP_TYPE"
    }
}
