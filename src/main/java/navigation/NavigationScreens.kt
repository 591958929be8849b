/*
 * Predefined navigation requests for the app's main screens, each built once as a shared value.
 * Every entry asks to finish the current screen. Most also return RESULT_OK, while closure,
 * maintenance and more leave the result code unset.
 */
package navigation

import android.app.Activity
import android.content.Intent
import uk.co.alviro.creditcard.navigation.AppNavigator

object NavigationScreens {
    val loginPsd2 = NavigationEvent.Screen(
        destination = AppNavigator.Destination.LOGIN_PSD2_ACTIVITY,
        extras = listOf("extra_accountLocked" to true),
        shouldFinish = true,
        resultCode = Activity.RESULT_OK
    )

    /**
     * Same destination as loginPsd2 but without the locked-account extra. The clear-top and
     * single-top flags bring an existing instance of that screen forward instead of stacking a new
     * one.
     */
    val newTaskClearTop =
        NavigationEvent.Screen(
            destination = AppNavigator.Destination.LOGIN_PSD2_ACTIVITY,
            flags = listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP),
            shouldFinish = true,
            resultCode = Activity.RESULT_OK
        )

    val passcode = NavigationEvent.Screen(
        destination = AppNavigator.Destination.PASSCODE_ACTIVITY,
        shouldFinish = true,
        resultCode = Activity.RESULT_OK
    )

    val onboarding = NavigationEvent.Screen(
        destination = AppNavigator.Destination.ONBOARDING_ACTIVITY,
        shouldFinish = true,
        resultCode = Activity.RESULT_OK
    )

    val closure = NavigationEvent.Screen(
        destination = AppNavigator.Destination.CLOSURE_ACTIVITY,
        shouldFinish = true
    )

    /**
     * Adds the clear-task and no-animation flags to the clear-top and single-top pair used above.
     */
    val maintenance = NavigationEvent.Screen(
        destination = AppNavigator.Destination.MAINTENANCE_ACTIVITY,
        flags = listOf(
            Intent.FLAG_ACTIVITY_NO_ANIMATION,
            Intent.FLAG_ACTIVITY_SINGLE_TOP,
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        ),
        shouldFinish = true
    )

    /**
     * The chat attribute entry carries a null value, so the extras list holds that key with no
     * value.
     */
    val more = NavigationEvent.Screen(
        destination = AppNavigator.Destination.MORE_ACTIVITY,
        extras = listOf("extra_is_spawn_from_notification" to true, "extra_chat_engagement_attribute" to null),
        shouldFinish = true
    )

    val home = NavigationEvent.Screen(
        destination = AppNavigator.Destination.HOME_ACTIVITY,
        shouldFinish = true,
        resultCode = Activity.RESULT_OK
    )

    val finish = NavigationEvent.Screen(
        destination = AppNavigator.Destination.FINISH,
        shouldFinish = true,
        resultCode = Activity.RESULT_OK
    )
}
