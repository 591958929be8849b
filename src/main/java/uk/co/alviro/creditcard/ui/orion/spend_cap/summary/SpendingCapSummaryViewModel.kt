/*
 * Loads and disables a spending cap, publishing the results through LiveData. loadSpendingCap and
 * disableSpendingCap each launch in viewModelScope and raise loading or updating while they work.
 * Any Exception goes into errors, and the flag is cleared in finally. Both end in
 * reloadSpendingCap, which fetches the cap and the account summary. It sets sliderProgress before
 * spendCap, so observers triggered by spendCap already see the new slider bound.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.CapSettings
import kotlin.math.max
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class SpendingCapSummaryViewModel(
    private val getSpendCapUseCase: GetSpendCapUseCase,
    private val setSpendCapUseCase: SetSpendCapUseCase,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase
) : BaseViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val updating: MutableLiveData<Boolean> = MutableLiveData()
    val spendCap: MutableLiveData<CapSettings> = MutableLiveData()

    /**
     * Stays at 50 until the first successful reload.
     */
    var sliderProgress = 50
        private set
    val errors: MutableLiveData<Throwable?> = MutableLiveData(null)

    private suspend fun reloadSpendingCap(){
        val updatedSpendCap = getSpendCapUseCase.fetchSpendCap(true)
        val accountSummary = getAccountSummaryUseCase.execute(false)
        // For example, a limit of 1000 gives 950, and a limit of 80 gives 50.
        val creditLimit = accountSummary.creditLimit
        // Slider upper bound: 50 below the credit limit, but never under 50
        sliderProgress = max(50f, creditLimit - 50f).toInt()
        spendCap.value = updatedSpendCap
    }

    fun loadSpendingCap(){
        viewModelScope.launch {
            try {
                loading.value = true
                reloadSpendingCap()
            }catch (exception: Exception){
                errors.value = exception
            } finally {
                loading.value = false
            }
        }
    }

    fun disableSpendingCap(){
        // Returns without launching anything when no cap has been loaded yet.
        val updatedSpendCap = spendCap.value ?: return
        viewModelScope.launch {
            try {
                updating.value = true
                updatedSpendCap.disable()
                setSpendCapUseCase.updatePreferences(updatedSpendCap)
                // Replaces spendCap with what getSpendCapUseCase returns after the update.
                reloadSpendingCap()
            }catch (exception: Exception){
                errors.value = exception
            } finally {
                updating.value = false
            }
        }
    }

    fun clearErrors(){
        viewModelScope.launch {
            // Setting null tells observers that no error is pending.
            errors.value = null
        }
    }
}
