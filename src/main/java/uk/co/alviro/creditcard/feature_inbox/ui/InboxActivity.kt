/*
 * Hosts the inbox Compose UI: it gets InboxViewModel through the base activity's factory, starts
 * loading messages, then shows the navigation host.
 */
package uk.co.alviro.creditcard.feature_inbox.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.feature_inbox.navigation.InboxNavHost

class InboxActivity : BaseViewModelActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel: InboxViewModel by viewModels { viewModelFactory }
        // Runs on every onCreate, including after the activity is recreated.
        viewModel.loadMessages()
        setContent {
            InboxNavHost(viewModel)
        }
    }
}
