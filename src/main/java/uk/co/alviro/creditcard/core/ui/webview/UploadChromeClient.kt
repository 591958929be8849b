/*
 * Mirrors page load progress onto a progress bar and the swipe-refresh spinner, and sends file
 * chooser requests to an activity result launcher while handing the WebView's result callback to
 * the owner.
 */
package uk.co.alviro.creditcard.core.ui.webview

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.ContentLoadingProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class UploadChromeClient(
    private val progressBar: ContentLoadingProgressBar,
    private val swipeRefreshLayout: SwipeRefreshLayout,
    private val uploadLauncher: ActivityResultLauncher<Intent>,
    private val callback: (ValueCallback<Array<Uri>>?) -> Unit,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Example: at 40 both indicators are shown and the bar is set to 40; at 100 both are
        // hidden.
        if (newProgress < 100) {
            if (!progressBar.isShown) {
                progressBar.show()
            }
            if (!swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = true
            }
        }
        progressBar.setProgress(newProgress, true)
        if (newProgress == 100) {
            progressBar.hide()
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        val intent = fileChooserParams?.createIntent()?.apply {
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        // Returning true obliges the owner to answer filePathCallback later, which is why it is
        // handed to callback right after launching.
        uploadLauncher.launch(intent)
        callback(filePathCallback)
        return true
    }
}
