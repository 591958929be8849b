/*
 * Hosts an unauthenticated chat conversation inside a bottom-sheet dialog that is stretched to
 * full height and expanded each time it is shown. The view model resets the chat session when the
 * fragment attaches. The view binding exists only between onCreateView and onDestroyView. In
 * onViewCreated the fragment asks the chat engine for a conversation fragment. Only when that
 * callback delivers a non-null fragment is it added as a child, the optional engagement attribute
 * sent, and push registration requested.
 */
package uk.co.alviro.creditcard.chat.unauthenticated

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.adapters2.AppConfig
import databinding.UnauthenticatedChatBinding
import javax.inject.Inject
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.chat.ChatResourceIds
import uk.co.alviro.creditcard.core.ui.base.BaseHiltBottomSheet

/**
 * Fragment displaying chat while unauthenticated
 */
internal class UnAuthenticatedChatFragment : BaseHiltBottomSheet() {

    @Inject
    internal lateinit var chatEngine: ChatEngine

    @Inject
    lateinit var buildConfigInfoProvider: AppConfig

    private val viewModel: UnAuthenticatedChatViewModel by viewModels { viewModelFactory }
    private var _binding: UnauthenticatedChatBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Read lazily from the arguments set by newInstance and null when no attribute was passed;
     * requireArguments throws if the fragment has no arguments at all.
     */
    private val engagementAttribute: String? by lazy { requireArguments().getString(ARG_ENGAGEMENT_ATTRIBUTE) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs on every show; the DialogInterface passed to expandBottomSheet is not used there.
        bottomSheetDialog.setOnShowListener { expandBottomSheet(bottomSheetDialog, it) }
        return bottomSheetDialog
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog, di: DialogInterface) {
        // The cast throws if the dialog has no sheet container with this id or if it is not a
        // FrameLayout.
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Set the height to MATCH_PARENT to ensure that the bottom sheet fills the screen
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.requestLayout()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Called on every attach, including after recreation, so the chat session is reset before
        // any view or conversation fragment exists.
        viewModel.initChat()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = UnauthenticatedChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is no longer referenced by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackScreen()

        binding.modalCloseBtnContainer.setOnClickListener { onCloseClick(it) }

        // Feed accessibility label to textview
        binding.modalTitle.text = getString(ChatResourceIds.chatTitle, buildConfigInfoProvider.brandName)
        binding.modalTitle.contentDescription = getString(ChatResourceIds.chatTitleDescription, buildConfigInfoProvider.brandName)

        // The chat fragment is added once the engine has created it
        chatEngine.openConversationFragment(
            getString(ChatResourceIds.chatEngineKey),
        ) { chatFragment ->
            if (chatFragment != null) {
                // The chat fragment goes into the child manager, so its lifecycle follows this
                // sheet.
                childFragmentManager.beginTransaction()
                    .add(uk.co.alviro.creditcard.chat.R.id.chat_container, chatFragment)
                    .commit()

                // The same string fills both the message and the context id.
                engagementAttribute?.let { error ->
                    viewModel.sendErrorEngagementAttributes(
                        attribute = ErrorEngagementAttribute(error = ErrorEngagementAttribute.ErrorDescription(message = error, contextId = error))
                    )
                }

                // Push registration is requested only after a conversation fragment was obtained.
                viewModel.registerForPushNotifications()
            }
        }
    }

    /**
     * The clicked view is ignored; any click on the close container dismisses the whole sheet.
     */
    private fun onCloseClick(view: View) = dismiss()

    companion object {
        private const val ARG_ENGAGEMENT_ATTRIBUTE: String = "ArgEngagementAttribute"
        fun newInstance(engagementAttribute: String?) = UnAuthenticatedChatFragment().apply {
            // A null attribute is still stored under the key, so it reads back as null and no
            // engagement attributes are sent.
            arguments = bundleOf(ARG_ENGAGEMENT_ATTRIBUTE to engagementAttribute)
        }
    }
}
