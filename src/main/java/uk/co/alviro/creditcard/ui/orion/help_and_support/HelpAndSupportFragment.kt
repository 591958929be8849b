/*
 * Shows the Orion help and support menu and wires each button. Tips and inbox switch the servicing
 * flow's state. Web chat opens through the injected chat session in a coroutine. Every other
 * button opens a web view, with the path taken from BrandFeatureConfig and the title taken from
 * the matching section. The view binding lives only between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.ui.orion.help_and_support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.config.BrandFeatureConfig
import app.databinding.HelpAndSupportBinding
import chat.session.ChatSession
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.bip.fragment.BipFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section

/**
 * Orion help and support screen: tips, inbox and web chat inside the servicing flow, and the help,
 * terms and policy pages as web views. Its chat session is set by HelpAndSupportFragmentInjector.
 */
class HelpAndSupportFragment : BipFragment() {

    @Inject
    lateinit var chatProvider: ChatSession

    /**
     * Non-null only while the view exists.
     */
    private var _binding: HelpAndSupportBinding? = null

    /**
     * The !! throws if read before onCreateView or after onDestroyView, so the getter is for
     * view-lifetime code only.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HelpAndSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the views before the fragment outlives them; the next onCreateView inflates fresh
        // ones.
        _binding = null
        super.onDestroyView()
    }

    override fun setupUI() {
        // Marks the flow as being in the help and support state before the buttons are wired.
        showState(OrionState.HELP_AND_SUPPORT)
        binding.backButton.setOnClickListener { navigateBack() }
        binding.tipsButton.setOnClickListener { switchToServicingState(OrionState.TIPS) }
        binding.inboxButton.setOnClickListener { switchToServicingState(OrionState.INBOX) }
        binding.webchatButton.setOnClickListener { openChat() }
        // Each web button pairs a section, which gives the title, with a key into the brand's URL
        // path map.
        binding.faqButton.setOnClickListener { openPage(Section.FAQS, "faqs") }
        binding.complainButton.setOnClickListener { openPage(Section.COMPLAINTS, "complaints") }
        binding.termsButton.setOnClickListener { openPage(Section.TERMS, "terms_and_conditions") }
        binding.privacyButton.setOnClickListener { openPage(Section.PRIVACY_NOTICE, "privacy_policy") }
        binding.cookiesButton.setOnClickListener { openPage(Section.COOKIE_POLICY, "cookie_policy") }
        binding.accessibilityPolicyButton.setOnClickListener {
            openPage(Section.ACCESSIBILITY_POLICY, "accessibility_policy")
        }
        binding.aboutBipButton.setOnClickListener { openPage(Section.ABOUT_US, "legal") }
    }

    private fun openChat() {
        analytics.logMessage("Chat")
        // Runs in the view's lifecycle scope, so a chat still opening is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            chatProvider.openChat(requireActivity())
        }
    }

    /**
     * Opens the page whose path BrandFeatureConfig keeps under [urlKey]; the title is the label of
     * the matching section.
     */
    private fun openPage(section: Section, urlKey: String) {
        // A brand whose path map lacks the key gets a button that does nothing.
        val relativeUrl = BrandFeatureConfig.getUrlPathsMap()[urlKey] ?: return
        switchToWebView(
            title = SectionItem(section, relativeUrl).getLabel(resources, remoteConfig.brandKey),
            relativeUrl = relativeUrl,
        )
    }
}
