/*
 * Shows an interstitial page taken from the launch intent, with the layout bound to
 * AccountInterstitialViewModel. A Dismiss event from the view model opens the main tabs, and a
 * NavigateTo event opens a deep link; both close this activity. The events observer is registered
 * before the page is handed to the view model.
 */
package uk.co.alviro.creditcard.ui.interstitial

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.newday.pulse.R

import app.databinding.AccountInterstitialBinding

import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

class AccountInterstitialActivity : BaseViewModelActivity() {

    companion object {
        /**
         * The page is stored under "ArgPage", the same key that pageToRender reads.
         * InterstitialPage must therefore be Parcelable.
         */
        fun createIntent(context: Context, pageToRender: InterstitialPage): Intent =
            Intent(context, AccountInterstitialActivity::class.java).apply {
                putExtra("ArgPage", pageToRender)
            }
    }

    private val interstitialViewModel: AccountInterstitialViewModel by viewModels { viewModelFactory }

    /**
     * The intent is read lazily, on first use in setupUI. If the extra is missing, an empty page
     * with blank strings, an empty list and false is used.
     */
    private val pageToRender: InterstitialPage by lazy {
        intent.extras?.getParcelable<InterstitialPage>("ArgPage")
            ?: InterstitialPage("", "", "", "", mutableListOf(), false)
    }

    private lateinit var binding: AccountInterstitialBinding

    /**
     * Back presses go through the view model instead of super, so the screen closes only through
     * the resulting event.
     */
    override fun onBackPressed() {
        interstitialViewModel.close()
    }

    private fun navigateToMainTabs() {
        MainTabsActivity.start(this)
        finish()
    }

    private fun openDeepLink(url: String) {
        NewDayDeepLinkActivity.start(this, url)
        finish()
    }

    private fun setupUI() {
        // Uses the activity as lifecycle owner, so events are delivered only while the activity is
        // active.
        interstitialViewModel.events.observe(this) { destination ->
            when (destination) {
                is AccountInterstitialViewModel.ViewEvent.Dismiss -> {
                    navigateToMainTabs()
                }
                is AccountInterstitialViewModel.ViewEvent.NavigateTo -> {
                    openDeepLink(destination.url)
                }
            }
        }

        interstitialViewModel.showPage(pageToRender)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil
            .setContentView(this, R.layout.activity_account_interstitial)
        // Setting lifecycleOwner lets LiveData bindings in the layout update while the activity is
        // active.
        binding.setViewModel(interstitialViewModel)
        binding.lifecycleOwner = this

        setupUI()
    }
}
