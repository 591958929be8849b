/*
 * Provides the shared layout for the faster-payments technical-issue screens: it inflates one
 * binding with a primary and a secondary button, and each subclass supplies both click listeners
 * and may record the two analytics events below.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.trackEvent
import databinding.FragmentLayoutBinding
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.navigation.AppNavigator

abstract class FPTechIssueBaseFragment : BaseViewModelFragment() {

    private var _binding: FragmentLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every binding access must
     * happen while the view exists.
     */
    private val binding: FragmentLayoutBinding get() = _binding!!

    @Inject
    lateinit var navigator: AppNavigator

    protected abstract fun getPrimaryClickListener(): View.OnClickListener

    protected abstract fun getSecondaryClickListener(): View.OnClickListener

    override fun initViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before calling super so the fragment keeps no reference to the destroyed view
        // hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun setupBackStackListener() {
        super.setupBackStackListener()
        // Button actions are supplied by the concrete fragment
        with(binding) {
            // Reads the binding, so this must run while the view exists; each subclass listener
            // getter is called once here, per view.
            btnPrimary.setOnClickListener(getPrimaryClickListener())
            btnSecondary.setOnClickListener(getSecondaryClickListener())
        }
    }

    protected fun logPbcEvent() {
        analytics.trackEvent("FPTechIssue", "PBC")
    }

    protected fun logTryAgainEvent() {
        analytics.trackEvent("FPTechIssue", "TryAgain")
    }
}
