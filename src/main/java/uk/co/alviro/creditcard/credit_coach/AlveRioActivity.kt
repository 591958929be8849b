/*
 * Hosts a credit-coaching screen that shows a loading skeleton until the view model's interstitial
 * state leaves Initial. Deep-link launches are then forwarded to the interstitial or dashboard
 * activity and this activity finishes; users without access instead get the entry fragment.
 * Toolbar title and back-button state come from event bus messages, subscribed in onResume and
 * removed in onPause. Back and up navigation lead to the home activity, passing MY_ACCOUNT on when
 * the launching intent set it. The binding lives from onCreate to onDestroy, and requireBinding
 * throws outside that window.
 */
package uk.co.alviro.creditcard.credit_coach

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.alverio.ui.ScreenBinding
import app.eventbus.ConsumableEvent
import app.eventbus.EventBus
import uk.co.alviro.creditcard.core.ui.base.BaseHiltDialogFragment
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.core.utils.setVisibleOrGone
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioEntryFragment
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioRegisterTermsConditionsFragment
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator

class AlveRioActivity : BaseViewModelActivity() {

    private val viewModel: AlveRioViewModel by viewModels { viewModelFactory }

    private var binding: ScreenBinding? = null
    /**
     * Throws NullPointerException if called before onCreate has inflated the binding or after
     * onDestroy has cleared it.
     */
    private fun requireBinding(): ScreenBinding = binding!!

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation has to come first because setUpToolbar and observeViewModel both call
        // requireBinding.
        binding = ScreenBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)
        setUpToolbar()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onPause() {
        // Pairs with subscribeToEvents in onResume, so toolbar events are handled only between
        // resume and pause.
        unsubscribeFromEvents()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        subscribeToEvents()
    }

    // endregion

    // region View

    override fun onBackPressed() {
        // Only the top fragment is checked. A visible terms fragment or any non-dialog fragment
        // (or none, since lastOrNull gives null) goes home, while other dialog fragments skip it.
        // super.onBackPressed still runs in every case.
        when (val fragment = supportFragmentManager.fragments.lastOrNull()) {
            is BaseHiltDialogFragment -> when (fragment) {
                is AlveRioRegisterTermsConditionsFragment -> {
                    if (fragment.isVisible) {
                        navigateHome()
                    }
                }
            }
            else -> navigateHome()
        }
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        // last() throws NoSuchElementException when no fragment is attached. Fragment types other
        // than BaseViewModelFragment do nothing, yet the method still reports the up event as
        // handled.
        when (val fragment = supportFragmentManager.fragments.last()) {
            is BaseViewModelFragment -> when (fragment) {
                is AlveRioEntryFragment -> navigateHome()
                else -> onBackPressed()
            }
        }
        return true
    }

    // endregion

    // region Private methods

    private fun navigateHome() {
        // The activity finishes before home is launched but is still used as the launch context
        // below.
        finish()
        // Missing extras and a missing key both yield false, so home receives null extras unless
        // the flag was true.
        val fromMyAccount = intent.extras?.getBoolean("MY_ACCOUNT") ?: false
        navigator.navigateTo(
            context = this,
            destination = AppNavigator.Destination.HOME_ACTIVITY,
            extras = if (fromMyAccount) Bundle().apply {
                putBoolean(
                    "MY_ACCOUNT",
                    true
                )
            } else {
                null
            }
        )
        overridePendingTransition(
            R.anim.enterAnim,
            R.anim.exitAnim
        )
    }

    private fun subscribeToEvents() {
        EventBus.observe(BusEvent.TOOLBAR_TITLE_CHANGE, this) { event ->
            requireBinding().titleText.text = event.consume() as String
        }
        EventBus.observe(BusEvent.TOOLBAR_BACK_ENABLE, this) { event ->
            event.consume().let { isBackEnabled ->
                setToolbarBackEnabled(isBackEnabled as Boolean)
            }
        }
    }

    private fun unsubscribeFromEvents() {
        EventBus.remove(BusEvent.TOOLBAR_TITLE_CHANGE)
        EventBus.remove(BusEvent.TOOLBAR_BACK_ENABLE)
    }

    private fun setToolbarBackEnabled(isBackEnabled: Boolean) {
        // Does nothing when no action bar is set.
        supportActionBar?.let { safeActionBar ->
            safeActionBar.setDisplayHomeAsUpEnabled(isBackEnabled)
            safeActionBar.setHomeButtonEnabled(isBackEnabled)
        }
    }

    private fun observeViewModel() {
        // Read once here and captured by the observer for every later state change.
        val isDeepLink = intent.extras?.getBoolean("KEY_CC_DEEPLINK") ?: false
        viewModel.interstitialState.apply {
            observe(
                this@AlveRioActivity,
                Observer {
                    // Initial shows the spacer and progress bar and hides the toolbar, and every
                    // other state reverses this.
                    val isShowingSkeleton = it == AlveRioViewModel.InterstitialState.Initial
                    requireBinding().spacer.setVisibleOrGone(isShowingSkeleton)
                    requireBinding().progressBar.setVisibleOrGone(isShowingSkeleton)
                    requireBinding().toolbar.setVisibleOrGone(!isShowingSkeleton)

                    //  Deeplink showing Interstitial
                    if (it == AlveRioViewModel.InterstitialState.Show && isDeepLink) {
                        // Copies all incoming extras so deep-link parameters carry over, then adds
                        // CREDIT_COACH_STATE as true.
                        val extras = Bundle()
                        intent.extras?.let { intentExtras ->
                            extras.putAll(intentExtras)
                        }
                        extras.putBoolean("CREDIT_COACH_STATE", true)
                        navigator.navigateTo(
                            context = this@AlveRioActivity,
                            destination = AppNavigator.Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY,
                            extras = extras
                        )
                        finish()
                        // Deeplink going straight to the dashboard when access is granted
                    } else if (it == AlveRioViewModel.InterstitialState.Hide && isDeepLink && userPermissions.isAlveRioEnabled()) {
                        val extras = Bundle()
                        intent.extras?.let { intentExtras ->
                            extras.putAll(intentExtras)
                        }
                        navigator.navigateTo(
                            context = this@AlveRioActivity,
                            destination = AppNavigator.Destination.CREDIT_COACH_DASHBOARD,
                            extras = extras
                        )
                        // A state other than Initial falls to the next branch whenever access is
                        // missing. For example, Hide with a deep link but no access, or Show
                        // without a deep link and no access, both show the entry fragment. With
                        // access and no deep link, only the skeleton toggle happens.
                        finish()
                    } else if (
                        it != AlveRioViewModel.InterstitialState.Initial &&
                        !userPermissions.isAlveRioEnabled()
                    ) {
                        // Without access, show the entry screen once loading is done
                        showEntryFragment()
                    }
                }
            )
        }
    }

    private fun showEntryFragment() {
        // Repeated state emissions, or a fragment restored after recreation, leave the container
        // filled, so the entry fragment is added at most once.
        if (supportFragmentManager.findFragmentById(requireBinding().fragmentContainer.id) != null) {
            return
        }
        supportFragmentManager.beginTransaction().apply {
            add(
                requireBinding().fragmentContainer.id,
                AlveRioEntryFragment.newInstance(requireBinding().fragmentContainer.id)
            )
            commit()
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(requireBinding().toolbar)
        // Blanks the action bar's own title. The visible title is titleText, set by
        // TOOLBAR_TITLE_CHANGE events.
        supportActionBar?.setTitle("")
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.navigationIcon)
    }

    // endregion
}
