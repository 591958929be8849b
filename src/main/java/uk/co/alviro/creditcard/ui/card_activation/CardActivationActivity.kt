/*
 * Runs the card activation flow in one fragment container, driven by the view model's step value.
 * Steps 1 and 2 swap in fragments, step 3 shows a failure dialog, and step 4 checks the passcode.
 * Each event from the view model sets the activity result and finishes. When a passcode is
 * required, PasscodeActivity is launched through the launcher registered in onCreate, and its
 * result either activates the card or reports failure. The restoredStep flag makes the first step
 * delivered after recreation restore view state only, so no duplicate fragment is pushed.
 */
package uk.co.alviro.creditcard.ui.card_activation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.newday.pulse.R
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.ActivityCardActivationBinding
import callbacks.IntentCallback
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity
import uk.co.alviro.creditcard.ui.card_activation.fragments.CardActivationEntryCardManuallyFragment
import uk.co.alviro.creditcard.ui.card_activation.fragments.CardActivationSuccessfulFragment

/**
 * Card Activation Activity
 * Coordinates the card activation flow using Fragments
 */
class CardActivationActivity : BaseViewModelActivity() {
    /**
     * Set in onCreate and cleared in onDestroy; getBinding throws if read outside that window.
     */
    private var binding: ActivityCardActivationBinding? = null
    private val getBinding: ActivityCardActivationBinding
        get() = binding!!
    private lateinit var viewModel: CardActivationViewModel
    /**
     * True only for the first step observation after a recreation with a step already held by the
     * view model.
     */
    private var restoredStep = false

    private lateinit var passcodeLauncher: ActivityResultLauncher<Intent>

    /**
     * Every replacement adds a back stack entry named after the fragment class, so
     * backStackEntryCount equals the number of screens pushed. The four animations cover entering,
     * exiting and both pop directions.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right,
            )
            .addToBackStack(fragment::class.java.name)
            .replace(R.id.ca_fragment_container, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCardActivationBinding.inflate(layoutInflater)
        setContentView(getBinding.root)

        // Initialize launcher for passcode flow
        passcodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            handleActivityResult(activityResult)
        }

        setupViewModel()
        // Must follow setupViewModel, since it reads viewModel.step.
        restoredStep = savedInstanceState != null && viewModel.step.value != null
        setupListeners()
        // Reset only on a fresh start, so a configuration change keeps the current step.
        if (savedInstanceState == null) {
            viewModel.resetActivation()
        }
    }

    private fun checkPasscodeOrProceed() {
        if (userPermissions.isPasscodeRequired()) {
            PasscodeActivity.Companion.start(
                this,
                object : IntentCallback {
                    override fun onIntent(intent: Intent) = passcodeLauncher.launch(intent)
                },
                true,
            )
        } else {
            viewModel.activateCard()
        }
    }

    private fun handleActivityResult(
        activityResult: ActivityResult,
    ) {
        when (activityResult.resultCode) {
            RESULT_OK -> {
                viewModel.activateCard()
            }
            else -> {
                viewModel.notifyFailure()
            }
        }
    }

    private fun setupViewModel() {
        // Initialize ViewModel with the activity's factory
        viewModel = ViewModelProvider(this, viewModelFactory)[CardActivationViewModel::class.java]

        viewModel.events.observe(this) { event ->
            val resultIntent = Intent()
            // Any event other than Success gives RESULT_CANCELED; the activity finishes either
            // way.
            if (event == CardActivationViewModel.CardActivationEvent.Success) {
                setResult(RESULT_OK, resultIntent)
            } else {
                setResult(RESULT_CANCELED, resultIntent)
            }
            finish()
        }

        viewModel.step.observe(this) { state ->
            // After recreation the fragment back stack is already restored, so the redelivered
            // step only restores view state.
            if (restoredStep) {
                restoredStep = false
                // The views are newly inflated after recreation, so hiding the back button on the
                // success step has to be applied again.
                if (state == 2) {
                    getBinding.btnCaBack.visibility = View.GONE
                }
                return@observe
            }
            when (state) {
                // Manual card entry
                1 -> {
                    viewModel.trackManualScreenView()
                    replaceFragment(CardActivationEntryCardManuallyFragment())
                }

                // Activation successful
                2 -> {
                    viewModel.trackSuccessScreenView()
                    getBinding.btnCaBack.visibility = View.GONE
                    replaceFragment(CardActivationSuccessfulFragment())
                }

                // Activation failed
                3 -> {
                    // No fragment is pushed for a failure; pressing OK reports failure through the
                    // view model.
                    showAlertDialog(
                        title = "Card action failed",
                        message = "Try again later",
                        posText = R.string.label_ok,
                        negText = null,
                        posButton = { viewModel.notifyFailure() }
                    )
                }

                // Passcode confirmation needed
                4 -> {
                    // Runs again each time step 4 is emitted, including after a retry.
                    checkPasscodeOrProceed()
                }
            }
        }
    }

    private fun setupListeners() {
        getBinding.btnCaBack.setOnClickListener { onNavigationClick(it) }
    }

    private fun onNavigationClick(view: View) {
        viewModel.trackManualBackTap()
        // The first screen is itself a back stack entry. Popping it would leave the container
        // empty, so with a single entry the flow is abandoned instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            viewModel.notifyFailure()
        }
    }

    override fun finish() {
        super.finish()
        // Plays the reverse slide on every finish, including those triggered by view model events.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            val currentState = viewModel.step.value
            // On the success screen, back continues forward through onSuccessContinue rather than
            // returning to manual entry.
            if (currentState == 2) {
                viewModel.onSuccessContinue()
            } else {
                supportFragmentManager.popBackStack()
            }
        } else {
            viewModel.trackManualBackTap()
            viewModel.notifyFailure()
        }
    }

    override fun onDestroy() {
        // Cleared before super so the destroyed views are not kept reachable.
        binding = null
        super.onDestroy()
    }
}
