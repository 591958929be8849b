/*
 * Drives the personal loan screen through one LiveData state that is only ever replaced by copies.
 * A load moves the phase to LOADING, then to SUCCESS_SCREEN with the fetched data or to an error
 * phase chosen from the exception, and resetState returns it to INITIALISATION.
 */
package uk.co.alviro.creditcard.loans

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import config.RemoteConfig
import app.domain.pay.PayUseCase
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator

class PersonalLoanViewModel(
    private val getPersonalLoanDataUseCase: PayUseCase,
    private val analytics: AnalyticsLogger,
    private val remoteConfig: RemoteConfig,
    private val appNavigator: AppNavigator
) : BaseViewModel() {

    /**
     * isAqua is fixed at construction by comparing the brand key ignoring case, so "AQUA" gives
     * true; later copies keep it.
     */
    private val mutableState = MutableLiveData(
        PersonalLoanScreenState(isAqua = remoteConfig.brandKey.equals("Aqua", ignoreCase = true))
    )
    val state: LiveData<PersonalLoanScreenState> = mutableState

    fun resetState(){
        // Every update goes through ?.copy, so a null current value would stay null rather than be
        // replaced.
        mutableState.value = mutableState.value?.copy(screenState = ScreenState.INITIALISATION)
    }

    fun trackClose(){
        analytics.logEvent("personal_loan", "close")
    }

    fun loadPersonalLoanData() {
        viewModelScope.launch {
            try {
                mutableState.value = mutableState.value?.copy(screenState = ScreenState.LOADING)
                val personalLoanData = getPersonalLoanDataUseCase(Unit)
                val params = bundleOf(
                    "app_identifier" to personalLoanData?.appIdentifier
                )
                // Logged before the success state is set; a null result still reaches
                // SUCCESS_SCREEN and sends a null app_identifier.
                analytics.logBundleEvent("personal_loan", "start", params)
                mutableState.value = mutableState.value?.copy(
                    screenState = ScreenState.SUCCESS_SCREEN,
                    personalLoanData = personalLoanData
                )
            } catch (e : Exception) {
                // Any exception in the block, including one from the analytics call, ends in an
                // error phase.
                var screenState = ScreenState.ERROR_SCREEN

                // A missing offer is only recognisable by the error message
                if (e.message?.contains("Customer does not have personal loan offer") == true) {
                    screenState = ScreenState.NO_VALID_OFFER
                }
                mutableState.value = mutableState.value?.copy(screenState = screenState)
            }
        }
    }

    /**
     * Opens the credit coach deep-link destination with both the MORE_MENU and KEY_CC_DEEPLINK
     * flags set.
     */
    fun navigateToAlveRio(context: Context) {
        appNavigator.navigateTo(
            context,
            AppNavigator.Destination.CREDIT_COACH_DEEPLINK,
            Bundle().apply {
                putBoolean("MORE_MENU", true)
                putBoolean("KEY_CC_DEEPLINK", true)
            }
        )
    }

    fun setPreselected(preselected: Boolean) {
        viewModelScope.launch {
            // Only the preselected flag changes; phase and loaded data are kept.
            mutableState.value = mutableState.value?.copy(preselected = preselected)
        }
    }
}
