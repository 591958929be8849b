/*
 * Builds the closure screen's state once, at construction, from the brand name and string and
 * drawable resources, and exposes it only as read-only LiveData. The two open methods hand fixed
 * store and help addresses to the navigator together with the caller's context.
 */
package uk.co.alviro.creditcard.feature_start_up.closure

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ResourceProvider
import app.creditcard.model.CardBrand
import res.DrawableRes
import res.StringRes
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.splitCamelCase
import uk.co.alviro.creditcard.navigation.AppNavigator

class ClosureViewModel(
    private val navigator: AppNavigator,
    private val resourcesHelper: ResourceProvider,
    private val brandConfig: CardBrand
) : BaseViewModel() {
    private val mutableUiState = MutableLiveData<ClosureUiState>()

    val uiState: LiveData<ClosureUiState> = mutableUiState

    /**
     * State is set synchronously here, and nothing else in this class writes mutableUiState, so
     * observers only ever receive this one value.
     */
    init {
        val name = brandConfig.getBrandName()
        with(resourcesHelper) {
            // The brand name goes through splitCamelCase before being formatted into the title,
            // and the link text is uppercased. The button keeps a raw resource id for the view to
            // resolve.
            mutableUiState.value = ClosureUiState(
                logo = getDrawable(DrawableRes.appcloseLogo),
                title = getFormattedString(StringRes.closureTitle, name.splitCamelCase()),
                subTitle1 = getString(StringRes.closureSubTitle1),
                subTitle2 = getString(StringRes.closureSubTitle2),
                footer = getString(StringRes.closureFooterMessage),
                buttonTextResId = StringRes.saveTheApp,
                linkText = getString(StringRes.closureLinkText).uppercase()
            )
        }
    }

    /**
     * Passes both a market-scheme URI and an https store URL for the same listing; which one is
     * opened is left to the navigator.
     */
    fun openPlayStore(context: Context) =
        navigator.openWebPage(
            uri = "market://details?id=com.example.app",
            url = "https://play.google.com/store/apps/details?id=com.example.app",
            extras = emptyList(),
            context = context
        )

    fun openHelpFaqs(context: Context) =
        navigator.navigateToFeature(
            url = "https://portal.example/help/faqs",
            extras = emptyList(),
            context = context
        )
}
