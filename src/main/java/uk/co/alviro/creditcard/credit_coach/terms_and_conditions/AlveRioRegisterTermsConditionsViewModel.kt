package uk.co.alviro.creditcard.credit_coach.terms_and_conditions

import analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.creditcard.model.CardBrand
import config.RemoteConfig
import permissions.UserPermissions
import kotlinx.coroutines.launch
import app.webview.WebViewEventListener
import app.core.ResourceProvider
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationRequestData
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioCheckUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioEligibilityUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioRegistrationUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase

class AlveRioRegisterTermsConditionsViewModel(
    private val getAlveRioConsentUseCase: AlveRioEligibilityUseCase,
    private val updateUserRegistrationUseCase: AlveRioRegistrationUseCase,
    private val registerUserForAlveRioUseCase: AlveRioCheckUseCase,
    private val userPermissions: UserPermissions,
    private val analytics: AnalyticsLogger,
    private val logger: WebViewEventListener,
    private val resourcesHelper: ResourceProvider,
    private val getAccountFullDetailsUseCase: GetAccountFullDetailsUseCase,
    brandConfig: CardBrand,
    private val remoteConfig: RemoteConfig,
) : BaseViewModel() {

    /**
     * The brand name is set once here; no later copy changes it.
     */
    private val screenState = MutableLiveData(
        AlveRioScreenState(
            transunionCardBrand = brandConfig.getBrandName()
        )
    )

    /**
     * These start two independent coroutines, so the account number and the consent can arrive in
     * either order.
     */
    init {
        getAccountNumber()
        getUserConsent()
    }

    /**
     * Each update copies the state as it is at that moment. A coroutine that resumes after its
     * call therefore keeps fields the other coroutine set in the meantime.
     */
    private fun getCurrentState(): AlveRioScreenState = screenState.f()!!

    fun getAccountNumber() {
        viewModelScope.launch {
            try {
                // A failure here is only logged and raises no alert, so accountNumber keeps its
                // previous value.
                val fullDetails = getAccountFullDetailsUseCase.getAccountFullDetails(force = false)
                screenState.q(
                    getCurrentState().copy(
                        accountNumber = fullDetails.accountNumber
                    )
                )
            } catch (error: Exception) {
                logger.onThrowableLogged(error)
            }
        }
    }

    /**
     * Only Connection exceptions get the connection message; every other exception shows the
     * generic one.
     */
    fun getErrorMessage(exception: Exception): String {
        return resourcesHelper.getString(
            if (exception is Connection) AlveRioStringIds.connectionErrorMessage else AlveRioStringIds.genericErrorMessage
        )
    }

    fun getScreenState(): LiveData<AlveRioScreenState> {
        return screenState
    }

    fun getUserConsent() {
        viewModelScope.launch {
            // This is logged on every consent load, including pull-to-refresh, and before the
            // request, so failed loads are counted too.
            analytics.logMessage("CCTerms")
            try {
                // Load the user's Credit Coach consent
                val consent = getAlveRioConsentUseCase.getEligibility(fresh = true)
                val updatedConsent = consent.isConsentGranted

                // Both outcomes return to TERMS_AND_CONDITIONS_SCREEN, which ends the LOADING_TCS
                // state set by loadTerms during a refresh.
                screenState.q(
                    getCurrentState().copy(
                        isConsentGranted = updatedConsent,
                        alveRioTAndCSubTitle = AlveRioScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN
                    )
                )
            } catch (error: Exception) {
                logger.onThrowableLogged(error)
                screenState.q(
                    getCurrentState().copy(
                        showAlert = true,
                        alertMessage = getErrorMessage(error),
                        alveRioTAndCSubTitle = AlveRioScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN
                    )
                )
            }
        }
    }

    fun onBackPressed() {
        screenState.q(
            getCurrentState().copy(
                alveRioTAndCSubTitle = AlveRioScreenState.TCsState.EXIT_TCS,
                closeSection = true
            )
        )
    }


    /**
     * Without pull-to-refresh, nothing here moves the subtitle off LOADING_TCS.
     */
    fun loadTerms(isPullToRefresh: Boolean = false) {
        screenState.q(
            getCurrentState().copy(
                alveRioTAndCSubTitle =  AlveRioScreenState.TCsState.LOADING_TCS,
                topUrl = listOf(
                    remoteConfig.getAlveRioTermsUrl(),
                    "https://www.transunion.co.uk/legal/privacy-centre"
                )
            )
        )

        if (isPullToRefresh) {
            getAccountNumber()
            getUserConsent()
        }
    }

    /**
     * Only the flag is cleared; alertMessage keeps the last text.
     */
    fun onErrorDismissed() {
        screenState.q(
            getCurrentState().copy(
                showAlert = false
            )
        )
    }

    fun onPolicyClicked(url: String){
        screenState.q(
            getCurrentState().copy(
                alveRioTAndCSubTitle = AlveRioScreenState.TCsState.POLICY_PAGE,
                policyUrlToLoad = url
            )
        )
    }

    fun updateUserRegistrationWhenAcceptTCs() {
        // This is logged before the request, so an accept counts even if the request fails.
        analytics.logNamedEvent("CCTerms", "Accept")
        screenState.q(
            getCurrentState().copy(
                alveRioTAndCSubTitle = AlveRioScreenState.TCsState.LOADING_TCS
            )
        )

        viewModelScope.launch {
            try {
                // Users with the permission update their registration, the others get registered
                val isAllowed = if (userPermissions.isRegisteredForAlveRio()) {
                    updateUserRegistrationUseCase.updateRegistration(
                        AlveRioUpdateUserRegistrationRequestData(
                            expressedConsent = true,
                            accountNumber = getCurrentState().accountNumber
                        )
                    )
                } else {
                    registerUserForAlveRioUseCase.isAllowed(getCurrentState().accountNumber)
                }

                screenState.q(
                    getCurrentState().copy(
                        isConsentGranted = if (isAllowed) {
                            true
                        } else {
                            false
                        },
                        alveRioTAndCSubTitle = AlveRioScreenState.TCsState.EXIT_TCS
                    )
                )
            } catch (error: Exception) {
                // On failure, consent is forced to false and the user is returned to the terms
                // screen so they can accept again.
                logger.onThrowableLogged(error)
                screenState.q(
                    getCurrentState().copy(
                        isConsentGranted = false,
                        showAlert = true,
                        alertMessage = getErrorMessage(error),
                        alveRioTAndCSubTitle = AlveRioScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN
                    )
                )
            }
        }
    }

    fun updateUserRegistrationWhenDeclineTCs() {
        // This is logged before the request, so a decline counts even if the request fails.
        analytics.logNamedEvent("CCTerms", "Decline")
        screenState.q(
            getCurrentState().copy(
                alveRioTAndCSubTitle = AlveRioScreenState.TCsState.LOADING_TCS
            )
        )

        viewModelScope.launch {
            try {
                // Both accept and decline go through the registration update; decline sends
                // expressedConsent = false.
                updateUserRegistrationUseCase.updateRegistration(
                    AlveRioUpdateUserRegistrationRequestData(
                        expressedConsent = false,
                        accountNumber = getCurrentState().accountNumber
                    )
                )
                // A successful decline sets closePage, while back sets closeSection instead.
                screenState.q(
                    getCurrentState().copy(
                        isConsentGranted = false,
                        alveRioTAndCSubTitle = AlveRioScreenState.TCsState.EXIT_TCS,
                        closePage = true
                    )
                )
            } catch (error: Exception) {
                logger.onThrowableLogged(error)
                screenState.q(
                    getCurrentState().copy(
                        isConsentGranted = false,
                        showAlert = true,
                        alertMessage = getErrorMessage(error),
                        alveRioTAndCSubTitle = AlveRioScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN
                    )
                )
            }
        }
    }
}
