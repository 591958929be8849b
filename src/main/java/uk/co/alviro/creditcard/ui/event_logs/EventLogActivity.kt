/*
 * A debug screen with two stacked panels in one layout: a list of recorded event logs, and a
 * settings panel holding switches and an embedded environment fragment. onCreate inflates one root
 * binding and keeps its two child bindings, then builds the list, wires the buttons and switches,
 * and sets the initial switch state, in that order. The buttons swap which panel is visible. The
 * switches write either to SessionFlags or to the feature toggle store under fixed string keys.
 */
package uk.co.alviro.creditcard.ui.event_logs

import adapter.EventLogsAdapter
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.newday.pulse.R
import app.config.SharedPrefsFeatureToggleStore
import app.databinding.AdjustMockConfigBinding
import app.databinding.EventLogsButtonBinding
import app.databinding.ShowEventLogsBinding
import app.environment.DebugEnvFragment
import eventlog.EventLogger
import javax.inject.Inject
import uk.co.alviro.android.dataclasses.EventLog
import uk.co.alviro.creditcard.core.repo.SessionFlags
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.core.utils.setVisible

class EventLogActivity : BaseViewModelActivity() {

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var featureToggles: SharedPrefsFeatureToggleStore

    private var _settingsBinding: AdjustMockConfigBinding? = null
    /**
     * Force-unwraps the backing field, so any read before onCreate assigns it throws a
     * NullPointerException; the same holds for listBinding.
     */
    private val settingsBinding get() = _settingsBinding!!
    private var _listBinding: EventLogsButtonBinding? = null
    private val listBinding get() = _listBinding!!
    /**
     * Starts empty and is replaced with the logger's list in setUpEventLogList, before the adapter
     * is built on it.
     */
    private var eventLogs: ArrayList<EventLog> = arrayListOf()
    /**
     * Used by the clear handler and onResume, which rely on setUpEventLogList having run during
     * onCreate.
     */
    private lateinit var eventLogsAdapter: EventLogsAdapter

    private fun closeScreen() {
        finish()
    }

    private fun setUpClickListeners() {
        with(listBinding) {
            clearButton.setOnClickListener(::onClearClicked)
            closeButton.setOnClickListener(::onCloseClicked)
            settingsButton.setOnClickListener(::onSettingsClicked)
        }

        with(settingsBinding) {
            buttonMockConfigGoBack.setOnClickListener(::onEventLogsClicked)
        }
    }

    private fun onClearClicked(view: View) {
        // Empties the logger's store and then the list the adapter was built on, so the screen and
        // the logger both show no entries; notifyDataSetChanged redraws every row.
        eventLogger.clear()
        eventLogs.clear()
        eventLogsAdapter.notifyDataSetChanged()
    }

    private fun onCloseClicked(view: View) {
        closeScreen()
    }

    private fun onSettingsClicked(view: View) {
        showSettingsPanel()
    }

    private fun onEventLogsClicked(view: View) {
        showEventLogList()
    }

    private fun setUpSettingsListeners() {
        settingsBinding.apply {
            // Each switch writes its new state straight away, with no confirmation and no undo.
            switchSkipAddToGoogleWallet.setOnCheckedChangeListener(::onDebugModeChanged)
            switchUseComposeAuthentication.setOnCheckedChangeListener(::onUnboundLoginChanged)
            switchUseAcquisitionBff.setOnCheckedChangeListener(::onAcquisitionBffChanged)
        }
    }

    private fun onUnboundLoginChanged(switch: CompoundButton, checked: Boolean) {
        featureToggles.setBoolean("prod_unbound_login_in_compose", checked)
    }

    private fun onAcquisitionBffChanged(switch: CompoundButton, checked: Boolean) {
        featureToggles.setBoolean("dev_acquisition_bff", checked)
    }

    private fun onDebugModeChanged(switch: CompoundButton, checked: Boolean) {
        SessionFlags.isEnabled = checked
    }

    private fun setUpEventLogList() {
        eventLogs = eventLogger.logs

        eventLogsAdapter = EventLogsAdapter(eventLogs)
        with(listBinding.eventLogsList) {
            adapter = eventLogsAdapter
            layoutManager = LinearLayoutManager(this@EventLogActivity)
        }
    }

    /**
     * If this check is false the settings button is hidden, so the settings panel cannot be
     * reached from the list.
     */
    private fun initSettingsState() {
        if (!appState.isEverIWorkEnabled()) {
            listBinding.settingsButton.visibility = View.GONE
        }

        // The listeners are already attached, so each assignment that changes a switch fires its
        // handler and writes the value it just read back to the same store.
        settingsBinding.apply {
            switchSkipAddToGoogleWallet.isChecked = SessionFlags.isEnabled
            switchUseComposeAuthentication.isChecked = userPermissions.isUnboundLoginComposeEnabled()
            switchUseAcquisitionBff.isChecked = userPermissions.isAcquisitionBffEnabled()
        }

        // Show the DebugEnvFragment in the inner container.
        showEnvironmentSettings()
    }

    private fun showEnvironmentSettings() {
        val container = settingsBinding.fragmentContainer
        container.setVisible()
        // Returns early when a fragment already occupies the container, for example one restored
        // after recreation, so a second copy is never stacked on it.
        if (supportFragmentManager.findFragmentById(container.id) != null) return

        val f = DebugEnvFragment.newInstance(container.id)

        // The animations are given in the order enter, exit, pop enter, pop exit; addToBackStack
        // means a back press first pops this fragment rather than finishing the activity.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_left,
                R.animator.slide_out_right,
                R.animator.slide_in_right,
                R.animator.slide_out_left
            )
            .replace(container.id, f)
            .addToBackStack(null)
            .commit()
    }

    private fun showEventLogList() {
        // INVISIBLE rather than GONE keeps the hidden panel measured in the layout, while only one
        // panel is shown at a time.
        settingsBinding.contentLayout.visibility = View.INVISIBLE
        listBinding.eventLogsContent.visibility = View.VISIBLE
    }

    private fun showSettingsPanel() {
        settingsBinding.contentLayout.visibility = View.VISIBLE
        listBinding.eventLogsContent.visibility = View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ShowEventLogsBinding.inflate(layoutInflater)
        // Both backing fields must be set here, before any setup call below reads them through the
        // force-unwrapping getters.
        _settingsBinding = binding.adjustMockConfig
        _listBinding = binding.showEventLogs

        setContentView(binding.root)

        setUpEventLogList()
        setUpClickListeners()
        setUpSettingsListeners()
        initSettingsState()
    }

    override fun onResume() {
        super.onResume()
        // Reassigns the field from the logger and tells the adapter to redraw each time the screen
        // returns to the foreground.
        eventLogs = eventLogger.logs
        eventLogsAdapter.notifyDataSetChanged()
    }
}
