/*
 * Splash screen that turns off the animated logo, inheriting all else.
 */
package uk.co.alviro.creditcard.ui.splash

class SplashActivity : HiltSplashActivity() {
    override fun useAnimatedLogo(): Boolean = false
}
