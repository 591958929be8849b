/*
 * Shows a web page inside a dialog, optionally full screen with a toolbar and title. newInstance
 * packs the options into the arguments bundle, onCreate copies them into fields, and onViewCreated
 * configures the WebView and starts loading. When authentication is required, the page is loaded
 * only after the ViewModel emits the URL with its headers. Otherwise the URL is loaded directly.
 * CustomWebViewClient reports page events through the callback object, which hands mail, phone,
 * redirect and external links to other apps. binding exists only between onCreateView and
 * onDestroyView, so every callback reaches the views through safe calls.
 */
package uk.co.alviro.creditcard.core.ui.webview

import javax.inject.Inject
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.databinding.spendcap.WebViewBinding
import permissions.UserPermissions
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import presentation.DialogThemes
import uk.co.alviro.creditcard.core.ui.base.BaseHiltDialogFragment
import uk.co.alviro.creditcard.core.utils.getAndroidId
import uk.co.alviro.creditcard.core.utils.isViewReady
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

/**
 * This class represents the DialogFragment to be launched and inflated when generic web pages are used
 *
 * */
class WebDialogFragment :
    BaseHiltDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so a callback arriving after the view is
     * gone finds null and touches no views.
     */
    private var binding: WebViewBinding? = null

    // fullScreenMode opens the dialog in full screen
    private var fullScreenMode: Boolean = false

    // errorHandler encapsulates an action run when the web page fails to load
    private var errorHandler: SuspendAction? = null

    /**
     * Injected and only passed on to CustomWebViewClient.
     */
    @Inject
    lateinit var permissionsProvider: UserPermissions

    /**
     * Stays empty when the arguments hold no URL.
     */
    private var url: String = ""

    // If 'true', the URL is loaded through the ViewModel
    private var authRequired: Boolean = false

    // If 'true', opens urls in an external Browser
    private var openUrlsInExternalBrowser: Boolean = false

    // Weak reference to the error handler, read when the page fails to load
    private val errorHandlerRef = WeakReference(errorHandler)

    // Lazy initialization
    private val viewModel by viewModels<WebViewViewModel> { viewModelFactory }

    /**
     * requireArguments throws if the fragment was built without a bundle, so instances should come
     * from newInstance. setStyle has to run here, before the dialog is created, for the
     * full-screen theme to apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireArguments()) {
            fullScreenMode = getBoolean(ARGS_FULL_SCREEN_MODE, false)
            if (fullScreenMode) {
                setStyle(STYLE_NO_FRAME, DialogThemes.fullScreen)
            }
            authRequired = getBoolean(ARGS_AUTH_REQUIRED, false)
            url = getString(ARGS_URL, "")
            openUrlsInExternalBrowser = getBoolean(KEY_OPEN_URLS_IN_EXTERNAL_BROWSER, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The dialog is null when the fragment is not shown as a dialog, hence the safe call;
        // requesting the feature must happen before any content is set on the window.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val bind = WebViewBinding.inflate(inflater, container, false)
        binding = bind
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null binding is captured for the whole setup block, so setup is skipped entirely
        // if the view was not inflated.
        binding?.let { binding ->
            // Log the URL being loaded
            analytics.logToConsole(LogType.INFO, "Loading URL $url")
            // if we're using a full screen mode dialog, show the custom toolbar and set the title (if provided)
            if (fullScreenMode) {
                binding.toolbar.setVisible()
                arguments?.getString(ARGS_SCREEN_TITLE)?.let {
                    binding.title.text = it
                }
            }
            // close button
            binding.closeButton.setOnClickListener {
                close()
            }
            // WebView
            val settings = binding.webView.settings
            with(settings) {
                // Prefixes the platform and app version to the WebView's default agent, giving
                // "Android <release>, AppVersion <versionName>, <default agent>".
                userAgentString = "Android ${Build.VERSION.RELEASE}, AppVersion ${buildConfigInfoProvider.versionName}, $userAgentString"
                javaScriptEnabled = true
                allowContentAccess = false
            }

            // The feature check keeps older WebView providers from calling an unsupported API. The
            // callback is asynchronous, so the loads below do not wait for it.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.START_SAFE_BROWSING)) {
                WebViewCompat.startSafeBrowsing(requireContext()) { successful ->
                    if (successful) {
                        settings.safeBrowsingEnabled = true
                    } else {
                        analytics.logToConsole(LogType.ERROR, "Unable to initialize Safe Browsing!")
                    }
                }
            }

            // Authenticated pages are not loaded here. The ViewModel emits the URL and its headers
            // through getUrlData, and the observer below does the loading.
            if (authRequired) {
                // The Android id is null when the fragment has no context.
                viewModel.fetchUrlData(
                    url,
                    authRequired,
                    context?.contentResolver?.getAndroidId(),
                    false
                )
            } else {
                // Same object as the captured binding; the unauthenticated path loads immediately.
                this.binding?.webView?.loadUrl(url)
            }

            // The lambda's url parameter shadows the field and holds the download's own address,
            // which is handed to the external browser.
            binding.webView.setDownloadListener { url, _, _, _, _ ->
                requireContext().openExternalBrowser(url)
            }
        }

        // Set the custom WebViewClient
        val dialogCallback = object : CustomWebViewClient.WebViewCallback {

            // Starts the intent only when some activity can handle it, so a device without a
            // matching app does nothing instead of throwing.
            private fun Intent.startIfResolves() {
                val activities = requireContext()
                    .packageManager
                    .queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)

                if (activities.isNotEmpty()) {
                    startActivity(this)
                }
            }

            // Opens the link only when both this fragment's argument and the client's flag allow
            // it; otherwise this callback does nothing.
            override fun openExternalLink(url: String, openExternalWebView: Boolean) {
                if (openUrlsInExternalBrowser && openExternalWebView) context?.openExternalBrowser(url)
            }

            // The isViewReady check keeps requireContext from throwing once the fragment is
            // detached.
            override fun openMailApp(url: String) {
                if (this@WebDialogFragment.isViewReady()) {
                    requireContext().openExternalBrowser(url)
                }
            }

            override fun dialNumber(url: String) {
                if (this@WebDialogFragment.isViewReady()) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent(Intent.ACTION_DIAL, Uri.parse(url)).startIfResolves()
                }
            }

            // FLAG_ACTIVITY_NEW_TASK launches the target outside this app's task.
            override fun onRedirect(url: String) {
                if (this@WebDialogFragment.isViewReady()) {
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
            }

            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state.
            override fun onMainFrameError(errorCode: Int) {
                binding?.errorPanel?.errorLayout?.setGone()
                binding?.webView?.setVisible()
                CoroutineScope(Dispatchers.Main).launch {
                    errorHandlerRef.get()?.run()
                }
                dismissAllowingStateLoss()
            }

            // Makes the WebView visible and hides any error panel once the page has loaded.
            override fun onPageReady() {
                binding?.webView?.setVisible()
                binding?.errorPanel?.errorLayout?.setGone()
                super.onPageReady()
            }

            // Clears a leftover error panel each time a new page starts.
            override fun onPageBegan() {
                super.onPageBegan()
                binding?.errorPanel?.errorLayout?.setGone()
            }
        }

        // The client gets the starting URL from the arguments and the brand name lowercased with a
        // fixed locale, so the casing does not depend on the device language.
        binding?.webView?.apply {
            webViewClient =
                CustomWebViewClient(
                    requireArguments().getString(ARGS_URL, ""),
                    buildConfigInfoProvider.brandName.lowercase(Locale.UK),
                    false,
                    logger,
                    dialogCallback,
                    permissionsProvider,
                    analytics
                )
        }

        // Once the ViewModel has been set up, the observer allows the URL to actually be loaded
        viewModel.getUrlData().observe(viewLifecycleOwner) {
            // first is the URL and second its headers map; null emissions are ignored. Observing
            // with viewLifecycleOwner stops updates once the view is destroyed.
            if (it != null) binding?.webView?.loadUrl(it.first, it.second)
        }
    }

    /**
     * Pops the parent's back stack before dismissing the dialog itself.
     */
    private fun close() {
        parentFragmentManager.popBackStack()
        dismiss()
    }

    /**
     * References are dropped before super so nothing keeps the destroyed views alive.
     */
    override fun onDestroyView() {
        errorHandler = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARGS_URL = "URL"
        private const val ARGS_FULL_SCREEN_MODE = "FULL_SCREEN_MODE"
        private const val ARGS_SCREEN_TITLE = "SCREEN_TITLE"
        private const val ARGS_AUTH_REQUIRED = "AUTH_REQUIRED"
        private const val KEY_OPEN_URLS_IN_EXTERNAL_BROWSER = "OPEN_URLS_IN_EXTERNAL_BROWSER"
        /**
         * The parameter order differs from the stored keys, so callers must pass the two booleans
         * by position with care. A null title is stored as null, and the toolbar title is then
         * left unchanged.
         */
        fun newInstance(
            url: String,
            fullScreen: Boolean,
            title: String?,
            openUrlsInExternalBrowser: Boolean,
            requireAuth: Boolean,
        ): WebDialogFragment {
            return WebDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_URL, url)
                    putBoolean(ARGS_FULL_SCREEN_MODE, fullScreen)
                    putString(ARGS_SCREEN_TITLE, title)
                    putBoolean(ARGS_AUTH_REQUIRED, requireAuth)
                    putBoolean(KEY_OPEN_URLS_IN_EXTERNAL_BROWSER, openUrlsInExternalBrowser)
                }
            }
        }
    }
}
