// Stand-in for the chat SDK's conversation screen (the SDK is proprietary and not on the class path): a plain view,
// with no agent and no messages, that says it is the chat stand-in and shows what it was handed (how the consumer
// is authenticated, with the bank's chat code if so, the campaign and the welcome message). a_2.c returns the
// fragment; a_2.s opens the activity, which holds it.
package com.evdedex.messaging.sdk.api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import auth.AuthInfo
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.c_2

class ConversationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            listOf(
                "Chat stand-in: no agent, no messages",
                args.getString(AUTH),
                "Campaign: ${args.getString(CAMPAIGN)}",
                "Welcome message: ${args.getString(WELCOME)}",
            ).forEach { addView(TextView(context).apply { text = it }) }
        }
    }

    companion object {
        private const val AUTH = "auth"
        private const val CAMPAIGN = "campaign"
        private const val WELCOME = "welcome"

        fun newInstance(authInfo: AuthInfo, params: c_2) = ConversationFragment().apply {
            val auth = if (authInfo.authType() == LPAuthenticationType.AUTH) "Authenticated with chat code ${authInfo.authKey()}" else "Unauthenticated"
            arguments = bundleOf(AUTH to auth, CAMPAIGN to (params.campaignInfo()?.toString() ?: "none"), WELCOME to params.e().welcomeMessage)
        }
    }
}

class ConversationActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ConversationFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
