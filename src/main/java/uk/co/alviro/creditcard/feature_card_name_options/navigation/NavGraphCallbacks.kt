package uk.co.alviro.creditcard.feature_card_name_options.navigation

import android.app.Activity
import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel

/**
 * Cancelling the edit screen asks first: the exit dialog shows while isLoading is true.
 */
internal fun editCallback(viewModel: ObleZaModel): () -> Unit = { viewModel.setLoading(true) }

internal fun showConfirmCallback(viewModel: ObleZaModel): (Option) -> Unit =
    { option -> viewModel.showConfirmScreen(option) }

internal fun backHandlerCallback(viewModel: ObleZaModel) = viewModel.setLoading(true)

/**
 * Cancelling the confirm screen goes back to editing the same options.
 */
internal fun confirmCallback(viewModel: ObleZaModel): () -> Unit =
    { viewModel.loadNameOptions(viewModel.getNameOptionsData()) }

internal fun confirmSaveCallback(
    viewModel: ObleZaModel,
    key: NameOptionKey,
    name: String,
    title: String?,
): () -> Unit = { viewModel.confirmName(key, name, title) }

/**
 * Leaving the status screen closes the feature; a null activity does nothing.
 */
internal fun statusCallback(activity: Activity?): () -> Unit = { activity?.finish() }

internal fun backCallback(activity: Activity?) {
    activity?.finish()
}
