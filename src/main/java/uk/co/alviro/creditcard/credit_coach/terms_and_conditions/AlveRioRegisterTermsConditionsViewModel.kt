/*
 * Drives a terms-and-conditions screen by publishing one AlveRioScreenState through LiveData and
 * replacing it with an edited copy on every change. Construction starts two coroutines, one
 * loading the account number and one loading the existing consent. loadTerms sets LOADING_TCS with
 * the two document links and, on pull-to-refresh, repeats both loads. Accept and decline also set
 * LOADING_TCS and send the registration change in a Job kept in registrationUpdate. They then end
 * in EXIT_TCS, or on failure go back to the terms screen with an error, and stateAfterConsentLoad
 * reads that Job so a late consent result does not end a pending send.
 */
package uk.co.alviro.creditcard.credit_coach.terms_and_conditions

import analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.creditcard.model.CardBrand
import config.RemoteConfig
import permissions.UserPermissions
import kotlinx.coroutines.Job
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
     * Declared above the init block because Kotlin runs initializers in order, and the loads
     * started in init read this value. Every setter copies the current value, so fields a copy
     * does not name keep what they had.
     */
    private val screenState = MutableLiveData(
        AlveRioScreenState(
            brandName = brandConfig.getBrandName()
        )
    )

    init {
        getAccountNumber()
        getUserConsent()
    }

    /**
     * The LiveData is created with a value and only ever set to non-null copies, so the non-null
     * assertion holds.
     */
    private fun getCurrentState(): AlveRioScreenState = screenState.value!!

    // The accept or decline being sent
    private var registrationUpdate: Job? = null

    /**
     * A consent load's result ends only the LOADING_TCS of a load. It leaves an accept or decline
     * being sent, an exit (which the activity may not have composed yet) and the policy page as
     * they are.
     */
    private fun stateAfterConsentLoad() = getCurrentState().tCsState.takeUnless {
        // For example, LOADING_TCS with no send running gives TERMS_AND_CONDITIONS_SCREEN, while
        // LOADING_TCS during an accept stays LOADING_TCS. EXIT_TCS or POLICY_PAGE is returned
        // unchanged.
        it == AlveRioScreenState.TCsState.LOADING_TCS && registrationUpdate?.isActive != true
    } ?: AlveRioScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN

    fun getAccountNumber() {
        viewModelScope.launch {
            try {
                // If this load fails, the error is only logged and accountNumber keeps its
                // previous value. Accept and decline read whatever accountNumber holds at the
                // moment they send.
                val fullDetails = getAccountFullDetailsUseCase.getAccountFullDetails(param = false)
                screenState.setValue(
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
     * The choice is made by type, so only a Connection gets the connection message and every other
     * exception gets the generic one.
     */
    fun getErrorMessage(exception: Exception): String {
        return resourcesHelper.getString(
            if (exception is Connection) AlveRioStringIds.connectionErrorMessage else AlveRioStringIds.genericErrorMessage
        )
    }

    /**
     * Returned as the read-only LiveData type, so only this class can change the state.
     */
    fun getScreenState(): LiveData<AlveRioScreenState> {
        return screenState
    }

    fun getUserConsent() {
        viewModelScope.launch {
            analytics.logMessage("CCTerms")
            try {
                // Load the user's Credit Coach consent
                val consent = getAlveRioConsentUseCase.getEligibility(param = true)
                // A null consent counts the same as consent not granted.
                val updatedConsent = consent?.isConsentGranted() == true

                // Both outcomes end the LOADING_TCS state set by loadTerms during a refresh.
                screenState.setValue(
                    getCurrentState().copy(
                        isUserRegistered = updatedConsent,
                        tCsState = stateAfterConsentLoad()
                    )
                )
            } catch (error: Exception) {
                logger.onThrowableLogged(error)
                // On failure isUserRegistered is left unchanged, and only the error fields and the
                // loading state are updated.
                screenState.setValue(
                    getCurrentState().copy(
                        shouldShowTCsError = true,
                        errorScreenText = getErrorMessage(error),
                        tCsState = stateAfterConsentLoad()
                    )
                )
            }
        }
    }

    /**
     * The state is set at once and starts no coroutine.
     */
    fun onBackPressed() {
        screenState.setValue(
            getCurrentState().copy(
                tCsState = AlveRioScreenState.TCsState.EXIT_TCS,
                hasUserExitedTCs = true
            )
        )
    }


    /**
     * The links are listed with the remote-config terms URL first and the privacy page second.
     */
    fun loadTerms(isPullToRefresh: Boolean = false) {
        screenState.setValue(
            getCurrentState().copy(
                tCsState =  AlveRioScreenState.TCsState.LOADING_TCS,
                tCsLinks = listOf(
                    remoteConfig.getAlveRioTermsUrl(),
                    "https://www.transunion.co.uk/legal/privacy-centre"
                )
            )
        )

        // A refresh reruns both loads. The consent result then ends the LOADING_TCS set above
        // through stateAfterConsentLoad.
        if (isPullToRefresh) {
            getAccountNumber()
            getUserConsent()
        }
    }

    fun onErrorDismissed() {
        screenState.setValue(
            getCurrentState().copy(
                shouldShowTCsError = false
            )
        )
    }

    /**
     * selectedUrl keeps the page to show, and consent loads leave POLICY_PAGE as it is.
     */
    fun onPolicyClicked(url: String){
        screenState.setValue(
            getCurrentState().copy(
                tCsState = AlveRioScreenState.TCsState.POLICY_PAGE,
                selectedUrl = url
            )
        )
    }

    fun updateUserRegistrationWhenAcceptTCs() {
        analytics.logNamedEvent("CCTerms", "Accept")
        screenState.setValue(
            getCurrentState().copy(
                tCsState = AlveRioScreenState.TCsState.LOADING_TCS
            )
        )

        // The Job is kept so that stateAfterConsentLoad can see a send still running. A repeated
        // tap replaces this reference, and the earlier Job is not cancelled.
        registrationUpdate = viewModelScope.launch {
            try {
                // Users with the permission update their registration, the others get registered
                val isAllowed = if (userPermissions.isAlveRioEnabled()) {
                    updateUserRegistrationUseCase.updateRegistration(
                        AlveRioUpdateUserRegistrationRequestData(
                            consentGiven = true,
                            accountNumber = getCurrentState().accountNumber
                        )
                    )
                } else {
                    registerUserForAlveRioUseCase.isAllowed(getCurrentState().accountNumber)
                }

                screenState.setValue(
                    getCurrentState().copy(
                        isUserRegistered = if (isAllowed) {
                            true
                        } else {
                            false
                        },
                        tCsState = AlveRioScreenState.TCsState.EXIT_TCS
                    )
                )
            } catch (error: Exception) {
                logger.onThrowableLogged(error)
                screenState.setValue(
                    getCurrentState().copy(
                        isUserRegistered = false,
                        shouldShowTCsError = true,
                        errorScreenText = getErrorMessage(error),
                        tCsState = AlveRioScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN
                    )
                )
            }
        }
    }

    fun updateUserRegistrationWhenDeclineTCs() {
        analytics.logNamedEvent("CCTerms", "Decline")
        screenState.setValue(
            getCurrentState().copy(
                tCsState = AlveRioScreenState.TCsState.LOADING_TCS
            )
        )

        registrationUpdate = viewModelScope.launch {
            try {
                // Both accept and decline go through the registration update; decline sends
                // consentGiven = false.
                updateUserRegistrationUseCase.updateRegistration(
                    AlveRioUpdateUserRegistrationRequestData(
                        consentGiven = false,
                        accountNumber = getCurrentState().accountNumber
                    )
                )
                screenState.setValue(
                    getCurrentState().copy(
                        isUserRegistered = false,
                        tCsState = AlveRioScreenState.TCsState.EXIT_TCS,
                        hasUserDeclinedTCs = true
                    )
                )
            } catch (error: Exception) {
                logger.onThrowableLogged(error)
                // A failed decline leaves hasUserDeclinedTCs unchanged and returns to the terms
                // page so the user can try again.
                screenState.setValue(
                    getCurrentState().copy(
                        isUserRegistered = false,
                        shouldShowTCsError = true,
                        errorScreenText = getErrorMessage(error),
                        tCsState = AlveRioScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN
                    )
                )
            }
        }
    }
}
