/*
 * Decides which web page the account summary opens and reports notification permission outcomes to
 * analytics. openSection emits a one-off destination that the fragment observes to show a web
 * view. onPermissionResult logs acceptance or refusal only for the notification permission.
 */
package uk.co.alviro.creditcard.accountsummary

import android.Manifest
import androidx.lifecycle.ViewModel
import analytics.AnalyticsLogger
import config.RemoteConfig
import permissions.UserPermissions
import uk.co.alviro.creditcard.core.utils.livedata.SingleLiveEvent
import uk.co.alviro.creditcard.model.data.SectionItem

class AccountSummaryWebViewModel(private val remoteConfig: RemoteConfig,
                                 private val permissions: UserPermissions,
                                 private val analytics: AnalyticsLogger): ViewModel() {

    /**
     * section is null when the default account summary url was built.
     */
    data class DestinationFragment(val url: String, val section: SectionItem?)

    /**
     * The fragment observes this; each value set here shows a new child web view.
     */
    val destinationEvent = SingleLiveEvent<DestinationFragment>()

    private fun trackPushAcceptance(value: Boolean) {
        val eventName = if (value) "globaldevice_push_acceptance"
        else "globaldevice_push_refusal"

        analytics.logCustomEvent(eventName)
    }

    fun openSection(item: SectionItem?) {
        // An explicit item wins and supplies its own url. Otherwise the key is the remote account
        // summary path only when the new account summary url is enabled, else "account_summary".
        destinationEvent.setValue(item?.run{ DestinationFragment(item.url, item) } ?: run {
            val key = if (permissions.isNewAccountSummaryUrlEnabled()) remoteConfig.accountSummaryPath else "account_summary"
            DestinationFragment(remoteConfig.buildUrl(key), item)
        })
    }

    /**
     * Other permissions in the map are ignored. For example, POST_NOTIFICATIONS mapped to false
     * logs the refusal event.
     */
    fun onPermissionResult(permissions: Map<String, Boolean>) {
        for ((permission, value) in permissions) {
            if (permission == Manifest.permission.POST_NOTIFICATIONS) {
                trackPushAcceptance(value)
            }
        }
    }
}
