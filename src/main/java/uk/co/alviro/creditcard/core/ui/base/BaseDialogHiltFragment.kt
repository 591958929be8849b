package uk.co.alviro.creditcard.core.ui.base

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsLogger
import app.adapters2.AppConfig
import javax.inject.Inject
import lifecycle.LifecycleLogger
import app.webview.WebViewEventListener
import uk.co.alviro.creditcard.core.utils.showDialog
import uk.co.alviro.creditcard.core.utils.showDialogWithText

/**
 * Holds at most one alert dialog at a time and dismisses it when the fragment pauses.
 */
abstract class BaseDialogHiltFragment : DialogFragment() {
    @Inject
    lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var logger: WebViewEventListener

    /**
     * Information about the build type etc
     */
    @Inject
    lateinit var buildConfigInfoProvider: AppConfig

    /**
     * Held as a field so that it can be dismissed when the fragment is paused
     */
    protected var alertDialog: AlertDialog? = null
        private set

    /**
     * Dismiss that alert dialog if we need to
     */
    private fun dismissAlertDialog() {
        // Dismiss only if showing. The reference is cleared either way, so a later call never
        // touches an old dialog.
        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        alertDialog = null
    }

    override fun onAttach(context: Context) {
        // Logged before super.onAttach runs.
        if (shouldLogLifecycle()) {
            LifecycleLogger.log(this)
        }
        super.onAttach(context)
    }

    /**
     * Dismiss any alert dialog when the fragment is paused
     */
    override fun onPause() {
        // Dismissed before super.onPause, while the fragment is still resumed.
        dismissAlertDialog()
        super.onPause()
    }

    /**
     * Show an alert dialog built from string resource ids
     */
    fun showAlertDialog(
        title: Int?,
        message: Int?,
        posText: Int? = null,
        negText: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancelable: Boolean = true,
    ): AlertDialog? {
        // Dismiss the current alert dialog before showing another one
        dismissAlertDialog()
        // requireContext() throws when the fragment is not attached, so call this only while
        // attached.
        alertDialog = requireContext().showDialog(
            title = title,
            message = message,
            posText = posText,
            negText = negText,
            posButton = posButton,
            negButton = negButton,
            cancelable = cancelable
        )
        // Returned so callers can work with the dialog. The string overload returns nothing.
        return alertDialog
    }

    /**
     * Show a alert dialogue that hosts strings
     */
    protected fun showAlertDialog(
        title: String?,
        message: String?,
        posText: Int? = null,
        negText: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancelable: Boolean = true,
    ) {
        // Dismiss the current alert dialog before showing another one
        dismissAlertDialog()
        // Replaces the held dialog in the same way as the resource-id overload, so onPause still
        // dismisses it.
        alertDialog = requireContext().showDialogWithText(
            title = title,
            message = message,
            posText = posText,
            negText = negText,
            posButton = posButton,
            negButton = negButton,
            cancelable = cancelable
        )
    }

    /*
     * Override returning false to skip lifecycle logging in onAttach.
     */
    open fun shouldLogLifecycle() = true

    override fun show(manager: FragmentManager, tag: String?) {
        // show() commits a fragment transaction and can throw, for example after state has been
        // saved. The exception is logged and the dialog is simply not shown.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
        }
    }
}
