/*
 * Shows a blocking screen whose one button opens a confirmation dialog; confirming opens the app's
 * store page in an external browser, and cancelling only closes the dialog. The back key is
 * swallowed, so the screen cannot be left that way.
 */
package uk.co.alviro.creditcard.ui.tombstone

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.newday.pulse.R
import app.databinding.TombstoneBinding
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.showDialog

class TombstoneActivity : AppCompatActivity() {

    private var _binding: TombstoneBinding? = null
    /**
     * Throws if read before onCreate assigns the inflated binding.
     */
    private val binding get() = _binding!!
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = TombstoneBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.button.setOnClickListener { showTombstoneDialog() }
    }

    override fun onPause() {
        // Dismissing here and dropping the reference keeps the dialog from outliving the visible
        // screen; after resuming, the user must tap the button again to see it.
        dialog?.run { if (isShowing) dismiss() }
        dialog = null
        super.onPause()
    }

    override fun onBackPressed() {
        // It is a dead end
    }

    private fun showTombstoneDialog() {
        dialog = showDialog(
            R.string.error_tombstone_title,
            R.string.error_tombstone_message,
            android.R.string.ok,
            android.R.string.cancel,
            { openPlayStore() },
            {},
            false
        )
    }

    private fun openPlayStore() {
        openExternalBrowser(PLAY_STORE_URL)
    }

    companion object {

        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.newday.pulse"
    }
}
