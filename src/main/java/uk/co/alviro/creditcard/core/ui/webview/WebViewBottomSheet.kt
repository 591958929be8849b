/*
 * Shows a web page in a bottom sheet with a title bar and a close button, and loads the page
 * through a child WebDialogFragment. The companion show() puts the page and the auth flag into the
 * arguments, and the lazy fields read them back on first use, so the arguments must be set before
 * the view is built. onCreateDialog adds a show listener that stretches the sheet container to the
 * full dialog height. onCreateView pins the sheet open and sizes the content to 90% of the screen
 * height. The binding lives from onCreateView until onDestroyView clears it.
 */
package uk.co.alviro.creditcard.core.ui.webview

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.databinding.spendcap.WebViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import presentation.IdRes
import resources.ResourceIds
import kotlin.math.roundToInt

class WebViewBottomSheet : BottomSheetDialogFragment() {

    private val webPage: WebPage by lazy {
        // If this key is missing or holds null, an empty title and URL are used, so the sheet
        // opens blank instead of failing.
        requireArguments().getParcelable<WebPage>("ArgWebPage") ?: WebPage("", "")
    }

    private val requireAuth: Boolean by lazy {
        // This is false when the key is absent.
        requireArguments().getBoolean("AUTH_REQUIRED")
    }

    /**
     * The binding is non-null only between onCreateView and onDestroyView, and every !! below
     * relies on that window.
     */
    private var binding: WebViewBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Expand the sheet to full height once it is shown
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di -> expandBottomSheet(dialog, di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists here because onCreateDialog runs first. Turning off dragging
        // keeps the sheet from being swiped down or collapsed.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding = WebViewBinding.inflate(LayoutInflater.from(context), container, false)
        val params = binding!!.contentLayout.layoutParams as FrameLayout.LayoutParams
        // The content area gets 90% of the physical screen height. For example, a screen 2000 px
        // high gives 1800.0, which is then rounded to whole pixels.
        val height = Resources.getSystem().displayMetrics.heightPixels * .9
        params.height = height.roundToInt()
        binding!!.contentLayout.layoutParams = params

        return binding!!.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment holds no view tree after its view is
        // gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding!!.title.text = webPage.title
        binding!!.closeButton.setOnClickListener {
            dismiss()
        }
        // replace, not add, swaps out any WebDialogFragment already in the container after the
        // view is recreated, so a second copy is not stacked on top.
        childFragmentManager.beginTransaction()
            .replace(
                IdRes.webDialogFragment,
                WebDialogFragment.newInstance(webPage.url, false, null, true, requireAuth)
            )
            .commit()
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            page: WebPage,
            requireAuth: Boolean = false
        ) {
            val sheet = WebViewBottomSheet()
            sheet.arguments = bundleOf("ArgWebPage" to page, "AUTH_REQUIRED" to requireAuth)
            sheet.show(fragmentManager, "WebViewBottomSheet")
        }

        private fun expandBottomSheet(
            bottomSheetDialog: BottomSheetDialog,
            di: DialogInterface
        ) {
            // This looks up the container that hosts the sheet content in the dialog's own layout.
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(ResourceIds.bottomSheet) as FrameLayout
            with(BottomSheetBehavior.from(bottomSheet)) {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            // MATCH_PARENT plus requestLayout makes the container fill the dialog, while the inner
            // content stays at the 90% height set in onCreateView.
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.requestLayout()
        }
    }

    /**
     * The page travels in the fragment arguments as a Parcelable, so title and url must be written
     * and read in the same order.
     */
    data class WebPage(
        val title: String, val url: String
    ) : Parcelable {
        /**
         * The two strings are read back in writeToParcel order. The !! throws on a null string,
         * but writeToParcel only writes the two non-null fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WebPage> {
            override fun createFromParcel(parcel: Parcel): WebPage {
                return WebPage(parcel)
            }

            override fun newArray(size: Int): Array<WebPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
