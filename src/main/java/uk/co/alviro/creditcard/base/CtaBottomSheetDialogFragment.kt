/*
 * Shows a bottom sheet call-to-action with a title, a message, a primary button and a close
 * button, plus an optional icon and secondary button. newInstance packs the settings into the
 * arguments and shows the sheet at once, and onViewCreated reads them back and binds the views
 * according to the type. A click dismisses the sheet and then posts the clicked Button as a
 * fragment result under the caller's request key, so the caller learns the choice through a result
 * listener.
 */
package uk.co.alviro.creditcard.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.databinding.CtaBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible

class CtaBottomSheetDialogFragment : BottomSheetDialogFragment() {

	/**
	 * Set only between onCreateView and onDestroyView, and bnd throws if used outside that span.
	 */
	private var binding: CtaBottomSheetBinding? = null
	private val bnd get() = binding!!

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = CtaBottomSheetBinding.inflate(inflater, container, false)
		return bnd.root
	}

	override fun onDestroyView() {
		binding = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Back presses and outside taps cannot close the sheet, so it closes through its buttons,
		// each of which sends a result.
		isCancelable = false

		with(requireArguments()) {
			// A missing icon reads back as -1 and becomes null, which bindLayout turns into a
			// hidden image.
			val iconId = getInt(KEY_ICON_ID, -1).takeIf { it != -1 }
			val titleTextId = getInt(KEY_TITLE_TEXT_ID)
			val messageTextId = getInt(KEY_MESSAGE_TEXT_ID)
			val primaryButtonTextId = getInt(KEY_PRIMARY_BUTTON_TEXT_ID)
			val secondaryButtonTextId = getInt(KEY_SECONDARY_BUTTON_TEXT_ID)

			// Any type other than the two constants, including no type at all, binds nothing.
			when (getString(KEY_TYPE)) {
				EXTRA_TYPE_TWO_BUTTON -> bindLayout(iconId, titleTextId, messageTextId, primaryButtonTextId)
				EXTRA_TYPE_THREE_BUTTON -> showThreeButtonLayout(
					iconId,
					titleTextId,
					messageTextId,
					primaryButtonTextId,
					secondaryButtonTextId,
				)

				else -> Unit
			}
		}
	}

	private fun bindLayout(iconId: Int?, titleTextId: Int, messageTextId: Int, primaryButtonTextId: Int) {
		iconId?.let { bnd.image.setImageResource(it) } ?: bnd.image.setGone()

		bnd.title.text = getText(titleTextId)
		bnd.message.text = getText(messageTextId)

		bnd.primaryButton.apply {
			setText(primaryButtonTextId)
			setOnClickListener { onPrimaryClicked(it) }
		}

		bnd.secondaryButton.setGone()

		bnd.closeButton.setOnClickListener { onCloseClicked(it) }
	}

	private fun showThreeButtonLayout(
		iconId: Int?,
		titleTextId: Int,
		messageTextId: Int,
		primaryButtonTextId: Int,
		secondaryButtonTextId: Int,
	) {
		// Must run first, because bindLayout hides the secondary button, which the block below
		// then shows again.
		bindLayout(iconId, titleTextId, messageTextId, primaryButtonTextId)

		bnd.secondaryButton.apply {
			setText(secondaryButtonTextId)
			setOnClickListener { onSecondaryClicked(it) }
			setVisible()
		}
	}

	private fun onPrimaryClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		dismiss()
		sendResult(Button.PRIMARY)
	}

	private fun onSecondaryClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		dismiss()
		sendResult(Button.SECONDARY)
	}

	private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		dismiss()
		sendResult(Button.CLOSE)
	}

	private fun sendResult(button: Button) {
		val requestKey = requireArguments().getString(KEY_REQUEST_KEY, "")
		// The Button enum is stored in the bundle as a Serializable under KEY_CLICKED_BUTTON.
		setFragmentResult(requestKey, bundleOf(KEY_CLICKED_BUTTON to button))
	}

	enum class Button { PRIMARY, SECONDARY, CLOSE }

	companion object {
		private const val KEY_TYPE = "KEY_TYPE"
		private const val KEY_REQUEST_KEY = "KEY_REQUEST_KEY"
		private const val KEY_ICON_ID = "KEY_ICON_ID"
		private const val KEY_TITLE_TEXT_ID = "KEY_TITLE_TEXT_ID"
		private const val KEY_MESSAGE_TEXT_ID = "KEY_MESSAGE_TEXT_ID"
		private const val KEY_PRIMARY_BUTTON_TEXT_ID = "KEY_PRIMARY_BUTTON_TEXT_ID"
		private const val KEY_SECONDARY_BUTTON_TEXT_ID = "KEY_SECONDARY_BUTTON_TEXT_ID"
		private const val KEY_CLICKED_BUTTON = "KEY_CLICKED_BUTTON"
		private const val EXTRA_TYPE_TWO_BUTTON = "EXTRA_TYPE_TWO_BUTTON"
		private const val EXTRA_TYPE_THREE_BUTTON = "EXTRA_TYPE_THREE_BUTTON"

		val TAG: String = CtaBottomSheetDialogFragment::class.java.name

		/**
		 * type must be the text of EXTRA_TYPE_TWO_BUTTON or EXTRA_TYPE_THREE_BUTTON, which are
		 * private here, and secondaryButtonTextId matters only for the three-button type. Calling
		 * this shows the sheet as a side effect and returns it.
		 */
		fun newInstance(
			targetFragment: Fragment,
			type: String,
			requestKey: String,
			@DrawableRes iconId: Int?,
			@StringRes titleTextId: Int,
			@StringRes messageTextId: Int,
			@StringRes primaryButtonTextId: Int,
			@StringRes secondaryButtonTextId: Int = -1,
		) = CtaBottomSheetDialogFragment().apply {
			arguments = Bundle().apply {
				putString(KEY_TYPE, type)
				putString(KEY_REQUEST_KEY, requestKey)
				// The icon is left out when absent so that it reads back as -1
				if (iconId != null) {
					putInt(KEY_ICON_ID, iconId)
				}
				putInt(KEY_TITLE_TEXT_ID, titleTextId)
				putInt(KEY_MESSAGE_TEXT_ID, messageTextId)
				putInt(KEY_PRIMARY_BUTTON_TEXT_ID, primaryButtonTextId)
				putInt(KEY_SECONDARY_BUTTON_TEXT_ID, secondaryButtonTextId)
			}
			// The sheet joins the target's parent FragmentManager, and setFragmentResult delivers
			// through that same manager, so the result listener must be registered there.
			show(targetFragment.parentFragmentManager, TAG)
		}
	}
}
