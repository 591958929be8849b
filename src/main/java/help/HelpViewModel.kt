/*
 * Resolves the help screen's display type and state once in setup, then publishes them, plus
 * one-shot tip events, through LiveData for the UI to observe. The display type is published as
 * soon as setup runs; the state is published only when postOrionState is called, or replaced by
 * the account summary state.
 */
package help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import uk.co.alviro.creditcard.bip.fragment.TipType
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.DisplayType
import java.io.Serializable

class HelpViewModel : BaseViewModel() {

    private var selectedDisplayType: DisplayType? = null
    private var selectedOrionState: OrionState? = null
    
    private val mutableDisplayType: MutableLiveData<DisplayType> = MutableLiveData()
    val displayTypeLiveData: LiveData<DisplayType> = mutableDisplayType
    
    private val mutableOrionState: MutableLiveData<OrionState> = MutableLiveData()
    val orionStateLiveData: LiveData<OrionState> = mutableOrionState
    
    private val mutableTip: MutableLiveData<TipType?> = MutableLiveData()
    val tipLiveData: LiveData<TipType?> = mutableTip

    /**
     * Any argument that is null or not of the expected type falls back to HELP_AND_SUPPORT, so
     * after this call both selected fields are non-null.
     */
    fun setup(displayType: Serializable?, orionState: Serializable?) {
        selectedDisplayType = displayType as? DisplayType? ?: DisplayType.HELP_AND_SUPPORT
        selectedOrionState = orionState as? OrionState? ?: OrionState.HELP_AND_SUPPORT
        mutableDisplayType.value = selectedDisplayType
    }

    fun showAccountSummaryTip() {
        postTip(TipType.ACCOUNT_SUMMARY)
    }

    /**
     * If setup has not run yet, the selected state is still null and null is published.
     */
    fun postOrionState() {
        mutableOrionState.value = selectedOrionState
    }

    fun postAccountSummaryState() {
        mutableOrionState.value = OrionState.ACCOUNT_SUMMARY
    }

    fun showDirectDebitTip() {
        postTip(TipType.DIRECT_DEBIT)
    }

    fun showMakingPaymentsTip() {
        postTip(TipType.MAKING_PAYMENTS)
    }

    fun showMyAccountTip() {
        postTip(TipType.MY_ACCOUNT)
    }

    fun showSpendingCapsTip() {
        postTip(TipType.SPENDING_CAPS)
    }

    /**
     * Observers receive the tip followed by null, so they must ignore null values; both writes use
     * setValue, which has to be called on the main thread.
     */
    private fun postTip(type: TipType?) {
        mutableTip.value = type
        // Cleared right away so the tip is delivered only once
        mutableTip.value = null
    }

}
