/*
 * Drives the instalment-plan screens through two LiveData streams: one holds the plan list state
 * and one holds the route the UI should show next. Loading fetches the plans, groups them by
 * status, and emits either a success state or the empty-screen route. Cancelling fetches the
 * single plan again and emits a status route based on whether it came back cancelled. Errors in
 * these two launches go to a shared handler that logs them and switches to the error route.
 */
package uk.co.alviro.creditcard.feature_instalment_plans

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import config.RemoteConfig
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import instalment.plans.mapping.groupPlansByStatus
import navigation2.PlanListState
import navigation2.ScreenRoute
import app.instalment.model.InstalmentPlanUiModel
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_instalment_plans.data.model.PlanStatus
import uk.co.alviro.creditcard.navigation.AppNavigator
import app.usecase.GetInstalmentPlanUseCase
import app.usecase.GetInstalmentPlansUseCase
import app.webview.WebViewEventListener

class InstalmentPlanViewModel(
  private val getInstalmentPlansUseCase: GetInstalmentPlansUseCase,
  private val canceledInstalmentPlansUseCase: GetInstalmentPlanUseCase,
  private val logger: WebViewEventListener,
  private val appNavigator: AppNavigator,
  private val remoteConfig: RemoteConfig,
  private val analytics: AnalyticsLogger,
) : BaseViewModel() {

  private val mutableInstalmentPlans = MutableLiveData<PlanListState>()
  val planListState: LiveData<PlanListState> = mutableInstalmentPlans

  private val mutableAction = MutableLiveData<ScreenRoute>()
  val action: LiveData<ScreenRoute> = mutableAction

  /**
   * One instance serves both network-backed launches; it is keyed on the standard
   * CoroutineExceptionHandler key so the coroutine context finds it.
   */
  private val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)

  private inner class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    // Logs first, then emits the error route through a new launch rather than from inside the
    // failed coroutine.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      logger.onThrowableLogged(exception)
      onError()
    }
  }

  fun cancelInstalmentPlan(planId: String) {
    viewModelScope.launch(exceptionHandler) {
      val response = canceledInstalmentPlansUseCase.getInstalmentPlan(planId)
      // Stays false when the response is null, the status is not CANCELLED, or the id differs from
      // planId; each of these cases emits StatusScreen(false).
      var found = false
      response?.let { response ->
        if (response.status == PlanStatus.CANCELLED && response.id == planId) {
          mutableAction.value = ScreenRoute.StatusScreen(true)
          found = true
        }
      }

      if (!found) mutableAction.value = ScreenRoute.StatusScreen(false)
    }
  }

  fun getInstalmentPlans() {
    viewModelScope.launch(exceptionHandler) {
      // The route and idle state are set before the fetch, so the list screen shows its idle state
      // while loading.
      mutableAction.value = ScreenRoute.ListScreen
      mutableInstalmentPlans.value = PlanListState.IdleState
      val response = getInstalmentPlansUseCase.getInstalmentPlans(Unit)
      val plans = groupPlansByStatus(response)
      // An empty grouping sends the UI to the empty screen and leaves the list state at IdleState.
      if (plans.isNotEmpty()) {
        mutableInstalmentPlans.value = PlanListState.PlanListSuccess(plans)
      } else {
        mutableAction.value = ScreenRoute.EmptyScreen
      }
    }
  }

  fun loadDetailScreen() {
    viewModelScope.launch {
      mutableAction.value = ScreenRoute.DetailScreen
      analytics.logMessage("instalment_plan_detail")
    }
  }

  fun onCancelPlanBtnClick(plan: InstalmentPlanUiModel) {
    viewModelScope.launch {
      mutableAction.value = ScreenRoute.ConfirmScreen(plan.planId)
    }
  }

  /**
   * Assigned only in openDetailedInstalmentPlanScreenClick; reading it before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var currentSelectedPlan: InstalmentPlanUiModel

  fun openDetailedInstalmentPlanScreenClick(instalmentPlanUiModel: InstalmentPlanUiModel) {
    viewModelScope.launch {
      currentSelectedPlan = instalmentPlanUiModel
      // loadDetailScreen starts its own launch, so the detail route and analytics event follow the
      // assignment above.
      loadDetailScreen()
    }
  }

  fun navigateToConfiguredScreen(context: Activity) {
    appNavigator.deeplink(context, remoteConfig.faqsUrl)
  }

  fun finishAndGoHome(context: Activity) {
    context.finish()
    appNavigator.navigateTo(context, AppNavigator.Destination.HOME_ACTIVITY)
  }

  private fun onError() {
    viewModelScope.launch {
      mutableAction.value = ScreenRoute.ErrorScreen
    }
  }
}
