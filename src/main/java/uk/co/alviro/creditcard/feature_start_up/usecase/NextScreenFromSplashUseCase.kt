/*
 * Chooses the navigation event shown after the splash screen. execute loads promotions config into
 * remoteConfig. It then tests maintenance, a deep link and the session's auth state in that order,
 * and returns the first match. A BrandClosedError thrown on that path becomes the closure screen.
 * For an authenticated session, getClosestAuthScreen and needsChatNotification pick finish, more
 * or home.
 */
package uk.co.alviro.creditcard.feature_start_up.usecase

import config.RemoteConfig
import permissions.UserPermissions
import navigation.NavigationEvent
import navigation.NavigationScreens
import presentation.AppSession
import uk.co.alviro.creditcard.core.BrandClosedError
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.repo.ConfigRepository
import uk.co.alviro.creditcard.navigation.AppNavigator

class NextScreenFromSplashUseCase(
    private val appState: AppSession,
    private val remoteConfig: RemoteConfig,
    private val userPermissions: UserPermissions,
    private val notificationManager: NotificationManagerProvider,
    private val authRepository: AuthRepository,
    private val featureRepository: ConfigRepository
) {

    suspend fun execute(param: NextScreenInput): NavigationEvent {
        return try {
            // Runs before every check, so a failure here skips them all and goes to the catch
            // below.
            val featureConfig = featureRepository.fetchPromotions()
            remoteConfig.applyServerFlags(featureConfig)

            // Maintenance takes priority over a deep link and over every auth state.
            if (userPermissions.isMaintenanceEnabled()) {
                return NavigationScreens.maintenance
            }

            if (param.deepLink != null) {
                return NavigationEvent.DeepLink(param.deepLink)
            }

           // This when is an expression, so it must cover every AuthState value, and adding a
           // state means adding a branch here.
           when(appState.getAuthState()) {
                AppNavigator.AuthState.AUTHENTICATED -> getClosestAuthScreen(param.isTaskRoot)
               AppNavigator.AuthState.AUTHENTICATION_REQUIRED -> NavigationScreens.newTaskClearTop
               AppNavigator.AuthState.PASSCODE_REQUIRED -> NavigationScreens.passcode
               AppNavigator.AuthState.SCA_REQUIRED -> NavigationEvent.Back
               AppNavigator.AuthState.UNLOCK_ACCOUNT_REQUIRED -> NavigationScreens.loginPsd2
               AppNavigator.AuthState.ONBOARDING,
               AppNavigator.AuthState.ONBOARDING_RESET,
               AppNavigator.AuthState.REQUIRES_ACTIVATION_WITH_GPAY -> NavigationScreens.onboarding
            }
        } catch (e: Exception) {
            // Only BrandClosedError is turned into a screen; any other exception reaches the
            // caller.
            if (e is BrandClosedError) {
                NavigationScreens.closure
            } else {
                throw e
            }
        }
    }

    private fun getClosestAuthScreen(isTaskRoot: Boolean): NavigationEvent {
        // Applies only when the activity is not the task root; with isTaskRoot true, finish is
        // never chosen even if PaymentsActivity is active.
        val finishActivityIsOpen =
            !isTaskRoot && appState.isActivityActive("uk.co.alviro.creditcard.payments.PaymentsActivity")
        val isChatRequiredScreen = needsChatNotification()
        // Branch order sets the priority: with PaymentsActivity open and the chat conditions met,
        // finish still wins over more.
        return when {
            finishActivityIsOpen -> NavigationScreens.finish
            isChatRequiredScreen -> NavigationScreens.more
            else -> NavigationScreens.home
        }
    }

    /**
     * True only when the device is unregistered, notifications are enabled and the channel id
     * equals the Chat type.
     */
    private fun needsChatNotification(): Boolean {
        return !authRepository.isDeviceRegistered()
                && notificationManager.isNotificationsEnabled()
                && notificationManager.getChannelId() == NotificationManagerProvider.NotificationType.Chat.type
    }
}
