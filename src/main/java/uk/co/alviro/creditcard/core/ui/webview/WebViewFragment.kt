/*
 * Hosts a WebView that loads an entry URL fetched through WebViewViewModel and relays page events
 * back to native screens. onViewCreated asks the view model for the URL, and setupViewModel
 * observes the result, loading it with its headers or showing the error layout. setupUI wires
 * CustomWebViewClient, UploadChromeClient and a JsBridge exposed as "nativeBridge", all calling
 * back into this fragment. Every binding access is null-guarded, so with the fallback layout or
 * after onDestroyView the UI work is skipped. filePathCallback is held between the chooser opening
 * and its activity result.
 */
package uk.co.alviro.creditcard.core.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import callbacks.IntentCallback
import com.squareup.moshi.Moshi
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import databinding.WebviewBinding
import databinding.WebviewFallbackBinding
import app.adapters2.Checkable
import permissions.UserPermissions
import ui.rating.RatingPrompter
import resources.R
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.model.data.CollectionsPaymentData
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseStateFragment
import uk.co.alviro.creditcard.core.utils.getAndroidId
import uk.co.alviro.creditcard.core.utils.isViewReady
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.applyVisibility
import uk.co.alviro.creditcard.core.utils.formatTrackingLabel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType
import uk.co.alviro.creditcard.navigation.AppNavigator
import java.util.Locale
import javax.inject.Inject

class WebViewFragment : BaseStateFragment(), CustomWebViewClient.WebViewCallback, JsBridge.BridgeCallBack {

    /**
     * Arguments are stored under plain string keys that getEntryUrl, loadEntryUrl, setupUI and
     * toolbarTitle read back, so the key strings must stay identical.
     */
    companion object Factory {
        fun newInstance(url: String, displayName: String, requiresAuth: Boolean = true, isAppToApp: Boolean = false, isOrionApp: Boolean = false, useFirstStepToken: Boolean = false): WebViewFragment =
                WebViewFragment().apply {
                    arguments = Bundle().apply {
                        putString("URL", url)
                        putBoolean("AUTH_REQUIRED", requiresAuth)
                        putString("DISPLAY_NAME", displayName)
                        putBoolean("IS_APP_TO_APP", isAppToApp)
                        putBoolean("IS_ORION_APP", isOrionApp)
                        putBoolean("USE_FIRST_STEP_TOKEN", useFirstStepToken)
                    }
                }
    }

    private fun String.appendNativePaymentsFlag(): String =
            plus(if (this.contains("make-a-payment")) {
                "&isNativePaymentsEnabled=${permissionsProvider.isNativePaymentsEnabled()}"
            } else "")

    /**
     * Set from arguments in setupUI and read by onNativeCallback when the page sends a null
     * parameter.
     */
    private var isOrionApp = false
    /**
     * Non-null only between a successful WebviewBinding inflation and onDestroyView; it stays null
     * when the fallback layout is shown.
     */
    private var binding: WebviewBinding? = null
    /**
     * Assigned in onViewCreated, then launched by onNotifyApp for SCA_REQUIRED; its result goes to
     * handleAuthResult.
     */
    private lateinit var passcodeLauncher: ActivityResultLauncher<Intent>
    private var menuResId: Int? = null
    /**
     * Maps menu item ids to handlers for onOptionsItemSelected, while menuResId selects the menu
     * inflated in onCreateOptionsMenu.
     */
    private var menuActions: Map<Int, () -> Unit> = mapOf()
    /**
     * Filled by UploadChromeClient when the page opens a file chooser, then answered and cleared
     * by the launcher from registerPasscodeLauncher.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var viewModel: WebViewViewModel

    @Inject
    lateinit var permissionsProvider: UserPermissions

    @Inject
    lateinit var environmentConfiguration: Checkable

    @Inject
    lateinit var appRater: RatingPrompter

    @Inject
    lateinit var navigator: AppNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Created in onAttach so the view model is in place before onViewCreated calls
        // loadEntryUrl.
        viewModel = ViewModelProvider(this, viewModelFactory).get(WebViewViewModel::class.java)
    }

    /**
     * This launcher goes to UploadChromeClient for file picking; OK and CANCELED both answer the
     * pending callback, and a cancel with no data delivers an empty array.
     */
    private fun registerPasscodeLauncher() = registerForActivityResult(StartActivityForResult()) { result ->
        if (result?.resultCode == Activity.RESULT_OK || result?.resultCode == Activity.RESULT_CANCELED) {
            this.filePathCallback?.onReceiveValue(parseFileChooserResult(result.data))
            this.filePathCallback = null
        }
    }

    /**
     * Any parse exception yields null, which onNotifyApp treats as a plain message rather than
     * payment data.
     */
    private fun parsePaymentData(param: String): CollectionsPaymentData? =
            try {
                Moshi.Builder().build().adapter(CollectionsPaymentData::class.java).fromJson(param)
            } catch (e: Exception) {
                null
            }

    /**
     * Missing arguments or URL give an empty string, which passes through the payment flag check
     * unchanged.
     */
    private fun getEntryUrl(arguments: Bundle?): String =
            (arguments?.getString("URL") ?: "").appendNativePaymentsFlag()

    /**
     * Only an eventName of exactly "Payment" opens the payments screen; any other event, including
     * null, is logged against the entry URL.
     */
    private fun CollectionsPaymentData.handleCollectionsPayment() {
        when (this.eventName.equals("Payment")) {
            true -> {
                // The amount is treated as pence and passed through Money.toDecimal before
                // becoming a Double; a null amount stays null.
                val amount = this.amount?.toInt()?.let { Money(it, CurrencyUnit.PENCE).toDecimal() }?.toDouble()
                // The subtype is concatenated directly, so type "card" with subtype "Full" gives
                // "cardFull".
                val paymentType = paymentSubtype?.let { "${this.paymentType}$it" } ?: this.paymentType
                val bundle = bundleOf("from_collection_webview" to true,
                        "set_amount" to amount,
                        "set_type" to paymentType,
                        "set_description" to paymentDescription)
                activity?.finish()
                navigator.navigateTo(requireContext(), AppNavigator.Destination.PAYMENTS_ACTIVITY, bundle)
            }
            else -> logger.onEventLogged(getEntryUrl(arguments), this.eventName.orEmpty(), "handleCollectionsPayment")
        }
    }

    /**
     * A null intent gives an empty array; otherwise a non-blank dataString returns a one-element
     * array immediately, and only without it are the clip data URIs collected in order.
     */
    private fun parseFileChooserResult(data: Intent?): Array<Uri> =
            data?.let { intent: Intent ->
                val results = ArrayList<Uri>()
                val clipData = intent.clipData
                // A single selected file takes precedence over the clip data
                intent.dataString
                        ?.takeIf { it.isNotBlank() }
                        ?.let { dataString ->
                            results.add(Uri.parse(dataString))
                            // This return leaves parseFileChooserResult itself, not just the
                            // lambda, so clip data is ignored.
                            return results.toTypedArray()
                        }
                clipData
                        ?.takeIf { it.itemCount > 0 }
                        ?.let {
                            for (i in 0 until it.itemCount) {
                                results += it.getItemAt(i).uri
                            }
                        }
                results.toTypedArray()
            } ?: arrayOf()

    private fun WebviewBinding.showWebContent() {
        errorLayoutWebview.applyVisibility(false)
        webviewContent.applyVisibility(true)
        progressBarWebviewContent.applyVisibility(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuResId?.let {
            inflater.inflate(it, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The browser opens only if the user taps the dialog's continue button.
     */
    private fun loadExternalUrl(url: String) {
        showAlertDialog(
                title = R.string.dialog_redirect_title,
                message = R.string.dialog_redirect_summary,
                posText = R.string.dialog_redirect_continue_action,
                posButton = {
                    requireContext().openExternalBrowser(url)
                })
    }

    private fun WebviewBinding.openInBrowser(url: String) {
        navigator.deeplink(webviewContent.context, url)
    }

    private fun loadEntryUrl(arguments: Bundle?) {
        val url = getEntryUrl(arguments)
        // The true default applies only when arguments are null; a Bundle missing the key returns
        // false.
        val isAuthRequired = arguments?.getBoolean("AUTH_REQUIRED") ?: true
        val weblinkToken = arguments?.getBoolean("USE_FIRST_STEP_TOKEN") ?: false
        logger.onPageEvent("EntryPointUrl", url)
        // The Android id may be null when the fragment has no context.
        viewModel.fetchUrlData(url, isAuthRequired, context?.contentResolver?.getAndroidId(), weblinkToken)
    }

    /**
     * Back presses step through the web history first; false, including when there is no binding,
     * lets the host handle the press.
     */
    override fun popChildBackStack(): Boolean =
            binding?.let { binding ->
                if (binding.webviewContent.canGoBack()) {
                    binding.webviewContent.goBack()
                    true
                } else {
                    false
                }
            } ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            analytics.logMessage(arguments?.getString("DISPLAY_NAME")?.formatTrackingLabel() ?: "WebView")
        }

        // Registered on each view creation; the page learns the outcome through handleAuthResult.
        passcodeLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            handleAuthResult(result)
        }

        loadEntryUrl(arguments)
    }

    private fun handleAuthResult(result: ActivityResult) {
        // RESULT_OK produces "didAuthenticateUser(true)" and any other code
        // "didAuthenticateUser(false)".
        binding?.webviewContent?.evaluateJavascript("didAuthenticateUser(${result.resultCode == Activity.RESULT_OK})", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only an inflation failure whose message mentions android.webkit.WebView falls back to
        // the layout without a web view; other InflateExceptions are rethrown.
        return try {
            WebviewBinding.inflate(inflater, container, false).also {
                binding = it
            }.root
        } catch (e: InflateException) {
            e.message
                    ?.takeIf { it.contains("android.webkit.WebView") }
                    ?.let {
                        analytics.logException(e, "Unable to inflate layout due to missing web-view")
                        return WebviewFallbackBinding.inflate(inflater, container, false).root
                    }
            throw e
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items without an entry in menuActions fall through to the default handling.
        return if (menuActions.containsKey(item.itemId)) {
            menuActions[item.itemId]?.invoke()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun setupUI() {

        binding?.apply {
            // Placed inside binding?.apply, so the base setup is also skipped when the fallback
            // layout is shown.
            super.setupUI()
            val isAppToApp = arguments?.getBoolean("IS_APP_TO_APP") ?: false
            isOrionApp = arguments?.getBoolean("IS_ORION_APP") ?: false
            with(webviewContent.settings) {
                // The OS release and app version are prefixed to the default agent string, keeping
                // the original at the end.
                userAgentString = "Android ${Build.VERSION.RELEASE}, AppVersion ${buildConfigInfoProvider.versionName}, $userAgentString"
                javaScriptEnabled = true
                allowContentAccess = false
            }
            val entryUrl = getEntryUrl(arguments)
            // The brand name is lowercased with the UK locale so the result does not vary with
            // device language.
            webviewContent.webViewClient = CustomWebViewClient(entryUrl, buildConfigInfoProvider.brandName.lowercase(Locale.UK), isAppToApp, logger, this@WebViewFragment, permissionsProvider, analytics)
            // A new launcher is registered on every setupUI call and captured by the chrome
            // client.
            val launcher = registerPasscodeLauncher()
            webviewContent.webChromeClient = UploadChromeClient(progressBarWebviewContent, swipeLayoutWebview, launcher) { filePathCallback ->
                this@WebViewFragment.filePathCallback = filePathCallback
            }

            // Page scripts reach this fragment's bridge callbacks through window.nativeBridge.
            webviewContent.addJavascriptInterface(JsBridge(this@WebViewFragment), "nativeBridge")

            swipeLayoutWebview.setColorSchemeResources(R.color.swipe_color_primary, R.color.swipe_color_secondary)

            swipeLayoutWebview.setOnRefreshListener {
                // Pull-to-refresh reloads the current page, while the retry button below refetches
                // the entry URL through the view model.
                reloadWebView()
            }

            retryButton.setOnClickListener {
                loadEntryUrl(arguments)
            }
        }

    }

    private fun reloadWebView() {
        binding?.showWebContent()
        // Reloads whatever page is showing, not the entry URL.
        binding?.webviewContent?.loadUrl("javascript:window.location.reload(true)")
    }

    override fun onMainFrameError(errorCode: Int) {
        if (isViewReady()) {
            binding?.showErrorState(errorCode)
        }
    }

    private fun startIfResolvable(intent: Intent) {
        // Starting only when an activity matches avoids ActivityNotFoundException on devices with
        // no dialer.
        if (requireContext().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
            startActivity(intent)
        }
    }

    private fun WebviewBinding.showErrorState(errorCode: Int) {
        errorLayoutWebview.applyVisibility(true)
        webviewContent.applyVisibility(null)
        progressBarWebviewContent.applyVisibility(false)
        // Only code 500 logs "server_down"; setupViewModel passes 0 when no URL data arrives.
        if (errorCode == 500) {
            analytics.logCustomEvent("server_down")
        }
    }

    /**
     * A title is shown only for the Orion app flag; otherwise the toolbar title is empty.
     */
    override val toolbarTitle: String get() = if (requireArguments().getBoolean("IS_ORION_APP", false)) {
        requireArguments().getString("DISPLAY_NAME", "")
    } else {
        ""
    }

    override fun onPageReady() {
        super<CustomWebViewClient.WebViewCallback>.onPageReady()
    }

    override fun setupViewModel() {
        binding?.apply {
            applyState(OrionState.WEBVIEW)
            val urlLiveData = viewModel.getUrlData()
            // The pair holds the URL and the headers passed to loadUrl; a null pair shows the
            // error layout with code 0.
            urlLiveData.observe(viewLifecycleOwner) { pair ->
                analytics.logToConsole(LogType.INFO, "Loading URL ${pair?.first}")
                pair?.let {
                    showWebContent()
                    webviewContent.loadUrl(it.first, it.second)
                } ?: onMainFrameError(0)
            }
            val tokenRefreshLiveData = viewModel.token
            // Each new token is handed to the page inside a single-quoted JavaScript string.
            tokenRefreshLiveData.observe(viewLifecycleOwner) { token ->
                webviewContent.evaluateJavascript("didRefreshToken('$token')", null)
            }
        }
    }

    override fun onPageBegan() {
        super<CustomWebViewClient.WebViewCallback>.onPageBegan()

    }

    override fun openExternalLink(url: String, isGateArea: Boolean) {
        // Gate-area links ask for confirmation and open the external browser; others go to the
        // navigator's deeplink handling.
        if (isDetached) return
        binding?.apply {
            when (isGateArea) {
                true -> loadExternalUrl(url)
                else -> openInBrowser(url)
            }
        }
    }

    override fun openMailApp(url: String) {
        if (isViewReady()) {
            requireContext().openExternalBrowser(url)
        }
    }

    override fun dialNumber(url: String) {
        if (isViewReady()) {
            startIfResolvable(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
        }
    }

    override fun onNotifyApp(param: String?) {
        logger.onPageEvent("param", param.orEmpty())
        // With native payments enabled, a parameter that parses as payment data becomes
        // "nativePayments" with the parsed object; unparsed text is kept as-is and null stays
        // null. With it disabled, the raw parameter passes through.
        val (modifiedParam, collectionsData) = when {
            permissionsProvider.isNativePaymentsEnabled() -> param?.let { url ->
                parsePaymentData(url)?.let {
                    "nativePayments" to it
                } ?: (url to null)
            } ?: (null to null)
            else -> param to null
        }
        logger.onPageEvent("modifiedParam", modifiedParam.orEmpty())
        // Branch order matters: a null parameter skips the logging branch and finishes the
        // activity only when environmentConfiguration is checked.
        when {
            modifiedParam == "TOKEN_REFRESH_REQUIRED" -> {
                viewModel.updateAuthorization(context?.contentResolver?.getAndroidId())

            }
            modifiedParam == "SCA_REQUIRED" -> {
                // Without an activity the whole method returns; otherwise the passcode intent is
                // marked as a step-up and started through passcodeLauncher.
                navigator.navigateForResult(activity
                        ?: return, AppNavigator.Destination.PASSCODE_ACTIVITY, authFinishCallback = object : IntentCallback {
                    override fun onIntent(intent: Intent) {
                        intent.putExtra("EXTRA_IS_STEP_UP", true)
                        passcodeLauncher.launch(intent)
                    }
                })
            }
            // collectionsData is always set when the parameter is "nativePayments", since both
            // come from the same parse.
            modifiedParam == "nativePayments" -> collectionsData?.let {
                it.handleCollectionsPayment()
            }
            modifiedParam != null -> logger.onEventLogged(getEntryUrl(arguments), modifiedParam, "handleNotifyApp")
            environmentConfiguration.isChecked() -> activity?.finish()
        }
    }

    override fun onRedirect(url: String) {
        if (isViewReady()) {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                // Open the link in a new task
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    override fun onNativeCallback(param: String?) {
        logger.onPageEvent("param", param.orEmpty())
        when {
            param == "successfulCLI" -> appRater.maybeShow(requireActivity())
            // Passes an empty URL with isGateArea false, so it goes to the navigator's deeplink
            // handling.
            param == "TransactionDisputeSuccess" -> openExternalLink("", false)
            // A null parameter switches user in the Orion app; otherwise it finishes the activity
            // only when environmentConfiguration is checked.
            param == null -> {
                if (isOrionApp) {
                    viewModel.switchUser()
                } else if (environmentConfiguration.isChecked()) {
                    activity?.finish()
                }
            }
            else -> logger.onEventLogged(getEntryUrl(arguments), param, "handleNativeCallBack")
        }
    }
}
