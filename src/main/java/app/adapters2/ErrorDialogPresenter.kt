/*
 * Turns a thrown error into a GenericErrorDialogFragment and shows it on the host's parent
 * fragment manager under the dialog's tag. showError picks a factory by the throwable's type. The
 * user's choice comes back later as a fragment result keyed by hostFragment.errorRequestKey(),
 * which the host has to listen for.
 */
package app.adapters2

import androidx.fragment.app.Fragment
import presentation.R as CoreR
import presentation.errorRequestKey
import uk.co.alviro.creditcard.core.Connection as NetworkRequestError
import uk.co.alviro.creditcard.core.UnableToParseResponse as NetworkResponseError
import uk.co.alviro.creditcard.core.utils.RequestCode

class ErrorDialogPresenter(
    private val hostFragment: Fragment,
) {
    fun showError(throwable: Throwable): RequestCode {
        hostFragment.let {
            // Connection and UnableToParseResponse errors have their own factories, but all three
            // pass the same generic reason, so every error type yields the same dialog.
            when (throwable) {
                is NetworkRequestError -> forRequestError(it)
                is NetworkResponseError -> forResponseError(it)
                else -> forGenericError(it)
            }
        }.also { it.show(hostFragment.parentFragmentManager, GenericErrorDialogFragment.tag) }
        // The same RequestCode is returned whatever the error type.
        return RequestCode(20191119)
    }

    companion object PresenterCompanion {
        /**
         * Builds a two-button dialog: "try again" on the filled button and, because no second id
         * is passed, the fragment's default secondary text on the text button.
         */
        private fun createDialog(
            requestKey: String,
            reasonId: Int,
        ): GenericErrorDialogFragment =
            GenericErrorDialogFragment.newInstance(
                requestKey = requestKey,
                titleId = CoreR.string.dialog_title_generic,
                reasonId = reasonId,
                details = null,
                buttonTextId = CoreR.string.dialog_action_try_again,
                buttonStyle = "EXTRA_TWO_BUTTON_STYLE",
            )

        fun forGenericError(hostFragment: Fragment) =
            createDialog(
                requestKey = hostFragment.errorRequestKey(),
                reasonId = CoreR.string.dialog_reason_generic,
            )

        fun forResponseError(hostFragment: Fragment) =
            createDialog(
                requestKey = hostFragment.errorRequestKey(),
                reasonId = CoreR.string.dialog_reason_generic,
            )

        fun forRequestError(hostFragment: Fragment) =
            createDialog(
                requestKey = hostFragment.errorRequestKey(),
                reasonId = CoreR.string.dialog_reason_generic,
            )
    }
}
