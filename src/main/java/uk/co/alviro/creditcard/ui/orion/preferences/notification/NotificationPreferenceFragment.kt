/*
 * Shows the notification switches in a list and sends each tap to NotificationPreferenceViewModel,
 * which holds the settings state. The view model is fetched in onAttach, and the binding exists
 * from onCreateView until onDestroyView. The list and the dialog result listeners are set up in
 * onViewCreated, and initViews observes the view model's LiveData and starts the load. Each Loaded
 * state rebuilds the whole preference list and diffs it against the rows already shown. Fetch
 * errors, update errors and disabled system notifications use GenericErrorDialogFragment, and the
 * chosen button comes back through fragment result listeners whose request key strings must match
 * those in the show methods.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newday.pulse.R
import app.databinding.PreferenceNotificationBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapters2.GenericErrorDialogFragment
import uk.co.alviro.creditcard.bip.fragment.BipFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.WebLink
import uk.co.alviro.creditcard.core.utils.setDebouncedClick
import uk.co.alviro.creditcard.ui.orion.preferences.LinkPreference
import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.PreferenceAdapter
import uk.co.alviro.creditcard.ui.orion.preferences.TogglePreference
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel.UiEvent
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel.ViewState
import uk.co.alviro.creditcard.ui.orion.preferences.notification.Notifications.MISSED_PAYMENT_OR_OVER_LIMIT
import uk.co.alviro.creditcard.ui.orion.preferences.notification.Notifications.OTHER
import uk.co.alviro.creditcard.ui.orion.preferences.notification.Notifications.PAYMENT_DUE_REMINDERS
import uk.co.alviro.creditcard.ui.orion.preferences.notification.Notifications.PURCHASE_ALERTS
import uk.co.alviro.creditcard.ui.orion.preferences.notification.Notifications.SPEND_CAP_ALERTS

class NotificationPreferenceFragment : BipFragment() {
    private lateinit var viewModel: NotificationPreferenceViewModel
    private lateinit var adapter: PreferenceAdapter

    private var binding: PreferenceNotificationBinding? = null
    /**
     * Non-null accessor for binding; it is only valid between onCreateView and onDestroyView and
     * throws NullPointerException outside that window.
     */
    private val getBinding: PreferenceNotificationBinding get() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Created in onAttach so the view model already exists when the view callbacks below use
        // it; the provider is scoped to this fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = PreferenceNotificationBinding.inflate(layoutInflater, viewGroup, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not kept alive by the fragment instance.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the system notification setting on every resume, so a change made in system
        // settings, for example after the go-to-settings dialog, reaches the view model.
        viewModel.setDeferSwitchUpdates(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel.setDeferSwitchUpdates(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
        with(getBinding) {
            backButton.setDebouncedClick()
            adapter = PreferenceAdapter()
            // Each switch sends the inverse of the value it shows, e.g. a row drawn with isEnabled
            // true requests false. The casts hold because buildPreferences builds these four ids
            // as TogglePreference; OTHER is a LinkPreference and only starts the edit flow, and
            // any other id is ignored.
            adapter.addListener { preference ->
                when (preference.id) {
                    PAYMENT_DUE_REMINDERS.id -> viewModel.onPaymentDueReminderChange((preference as TogglePreference).isEnabled.not())
                    PURCHASE_ALERTS.id -> viewModel.onPurchaseAlertsChange((preference as TogglePreference).isEnabled.not())
                    MISSED_PAYMENT_OR_OVER_LIMIT.id -> viewModel.onMissedPaymentOrOverCreditLimitChange((preference as TogglePreference).isEnabled.not())
                    SPEND_CAP_ALERTS.id -> viewModel.onSpendCapChange((preference as TogglePreference).isEnabled.not())
                    OTHER.id -> viewModel.onEditOtherNotifications()
                }
            }
            with(list) {
                addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
                layoutManager = LinearLayoutManager(this@NotificationPreferenceFragment.context)
                // Inside with(list), adapter is the RecyclerView's own property, so the fragment
                // field must be qualified.
                adapter = this@NotificationPreferenceFragment.adapter
            }
            ViewCompat.setAccessibilityHeading(title, true)
        }
        // The listeners are bound to viewLifecycleOwner, so they are removed with the view and
        // registered again when a new view is created.
        registerResultListeners()
    }

    override fun initViews() {
        resetActivityState()
        showState(OrionState.PREFERENCE_NOTIFICATIONS)
        // Null events are skipped; otherwise the event type picks the dialog's request key in
        // showErrorDialog.
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            if (event != null) showErrorDialog(event)
        })
        viewModel.state.observe(viewLifecycleOwner, Observer(::renderViewState))
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading -> loading?.let(::showLoading) })
        // Only a true value shows the prompt to enable push in system settings; false and null do
        // nothing.
        viewModel.notificationsEnabled.observe(viewLifecycleOwner, Observer { notificationsEnabled ->
            when (notificationsEnabled) {
                true -> showPushDisabledDialog()
                false -> Unit
                null -> Unit
            }
        })
        getBinding.backButton.setOnClickListener { navigateBack() }
        viewModel.loadIfLoading()
    }

    private fun renderViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded -> {
                // The old rows are copied before the in-place clear below, so the diff still sees
                // what is on screen.
                val oldList = adapter.getItems().toList()
                val newList = buildPreferences(viewState)
                // The items are replaced before the diff is dispatched, so when the adapter is
                // notified its data already matches newList.
                adapter.getItems().apply {
                    clear()
                    addAll(newList)
                }
                // Rows match by id. The first Loaded state diffs against an empty list and inserts
                // all five rows; later, toggling one switch changes only that row.
                val diffResult = DiffUtil.calculateDiff(PreferenceDiffCallback(oldList, newList))
                diffResult.dispatchUpdatesTo(adapter)

                // Opens the account details web link only when the editOtherNotifications flag
                // holds true.
                viewState.editOtherNotifications.consumeIfEqual(true) {
                    switchToWebView(WebLink.AccountDetailsLink)
                }
            }
            // Progress is shown from the loading LiveData, not from this state.
            ViewState.Loading -> Unit
        }
    }

    private fun registerResultListeners() {
        // The keys must match those passed to GenericErrorDialogFragment below. A missing button id falls
        // back to -1, which matches no branch, so nothing happens.
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_MARKETING_PREFERENCES_UPDATE_ERROR", viewLifecycleOwner) { _, result ->
            when (result.getInt("KEY_BUTTON_CLICKED_ID", -1)) {
                // On an update error, Close and Try again both go back to the view model, which
                // decides how to handle the change that failed.
                R.string.close -> viewModel.onUpdateErrorClose()
                R.string.generic_error_try_again -> viewModel.onUpdateErrorRetry()
            }
        }

        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_MARKETING_PREFERENCES_FETCH_ERROR", viewLifecycleOwner) { _, result ->
            when (result.getInt("KEY_BUTTON_CLICKED_ID", -1)) {
                // On a fetch error, Close leaves the screen, while Try again reloads through
                // viewModel.retry.
                R.string.close -> activity?.onBackPressed()
                R.string.generic_error_try_again -> viewModel.retry()
            }
        }

        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_GO_TO_SETTINGS", viewLifecycleOwner) { _, result ->
            when (result.getInt("KEY_BUTTON_CLICKED_ID", -1)) {
                R.string.button_ok -> {
                    // OK opens this app's system details settings page through a package URI and
                    // then reports true. Cancel, or any other result including the -1 default,
                    // reports false.
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${requireActivity().packageName}")))
                    viewModel.onPushPromptResult(true)
                }
                else -> {
                    viewModel.onPushPromptResult(false)
                }
            }
        }
    }

    /**
     * The list order sets the row order on screen, with purchase alerts first and the OTHER link
     * last; reordering it makes the diff report moves.
     */
    private fun buildPreferences(viewState: ViewState.Loaded): List<Preference> = listOf(
        toSwitchItem(PURCHASE_ALERTS, viewState.purchaseAlertsNotificationsEnabled),
        toSwitchItem(PAYMENT_DUE_REMINDERS, viewState.paymentDueNotificationsEnabled),
        toSwitchItem(MISSED_PAYMENT_OR_OVER_LIMIT, viewState.missedPaymentOrOverLimitNotificationsEnabled),
        toSwitchItem(SPEND_CAP_ALERTS, viewState.spendCapNotificationsEnabled),
        toPreferenceItem(OTHER),
    )

    private fun toSwitchItem(notification: Notifications, state: Boolean): TogglePreference = TogglePreference(
        id = notification.id,
        title = notification.title,
        type = notification.type,
        isEnabled = state
    )

    private fun toPreferenceItem(notification: Notifications) = LinkPreference(
        id = notification.id,
        title = notification.title,
        type = notification.type
    )

    /**
     * A fetch failure (ErrorEvent) and an update failure (UpdateErrorEvent) need different keys
     * because their listeners handle Close and Try again differently.
     */
    private fun showErrorDialog(event: UiEvent) {
        val requestKey = when (event) {
            UiEvent.ErrorEvent -> "REQUEST_KEY_MARKETING_PREFERENCES_FETCH_ERROR"
            UiEvent.UpdateErrorEvent -> "REQUEST_KEY_MARKETING_PREFERENCES_UPDATE_ERROR"
        }
        // Try again is the primary button and Close the second, and the listeners match on these
        // same string ids.
        GenericErrorDialogFragment.newInstance(
            requestKey,
            R.string.generic_error_title,
            R.string.generic_error_message,
            null,
            R.string.generic_error_try_again,
            "EXTRA_TWO_BUTTON_STYLE",
            R.string.close
        ).show(parentFragmentManager, GenericErrorDialogFragment.tag)
    }

    private fun showPushDisabledDialog() {
        // Cancel falls into the else branch of the REQUEST_KEY_GO_TO_SETTINGS listener, which
        // reports false.
        GenericErrorDialogFragment.newInstance(
            "REQUEST_KEY_GO_TO_SETTINGS",
            R.string.push_disabled_prompt_title,
            R.string.push_disabled_prompt_message,
            null,
            R.string.button_ok,
            "EXTRA_TWO_BUTTON_STYLE",
            R.string.button_cancel
        ).show(parentFragmentManager, GenericErrorDialogFragment.tag)
    }

    private fun showLoading(show: Boolean) {
        when (show) {
            true -> getBinding.loadingSpinner.showLoading(R.string.content_loading)
            false -> getBinding.loadingSpinner.hide()
        }
    }
}
