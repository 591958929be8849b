/*
 * Shows a frameless dialog that puts a caller-chosen content layout under a title, with an
 * optional image at the end of the title and a close button that dismisses it. The factory
 * functions pack the title, layout and optional image into the arguments Bundle. onCreate reads
 * them back into fields, and onCreateView inflates the frame and inserts the content from those
 * fields, so the arguments must be set before the fragment is created.
 */
package infocard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import presentation.DialogThemes
import presentation.IdRes
import presentation.LayoutRes

class InfoCardFragment : DialogFragment() {

    private var title: String? = null
    private var imageTitle: Int = 0
    private var layout: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title")
        // A missing key reads as 0 from getInt, and a zero drawable resource leaves the title
        // without an end image.
        imageTitle = arguments?.getInt("imageTitle") ?: 0
        layout = arguments?.getInt("layout") ?: 0
        setStyle(STYLE_NO_FRAME, DialogThemes.infoCardTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(LayoutRes.infoCardDialog, container, false)
        val contentContainer = view.findViewById<ViewGroup>(IdRes.contentContainer)
        // The content is inflated with no parent and only gets its container when addView attaches
        // it.
        contentContainer.addView(View.inflate(context, layout, null))

        val close = view.findViewById<ImageView>(IdRes.closeButton)
        val title = view.findViewById<TextView>(IdRes.titleText)

        // Calling toString on a null title yields the text "null".
        title.text = this.title.toString()
        // Relative drawables put imageTitle on the end side, which follows the layout direction.
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            imageTitle,
            0,
        )

        close.setOnClickListener {
            onImageClicked()
        }
        return view
    }

    private fun onImageClicked() {
        dismiss()
    }

    companion object Factory {
        /**
         * create stores no imageTitle, so onCreate falls back to 0 and no title image is shown.
         */
        fun create(title: String, contentLayout: Int): InfoCardFragment {
            return InfoCardFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putInt("layout", contentLayout)
                }
            }
        }

        fun createWithImage(title: String, imageTitle: Int, contentLayout: Int): InfoCardFragment {
            return InfoCardFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putInt("imageTitle", imageTitle)
                    putInt("layout", contentLayout)
                }
            }
        }
    }
}
