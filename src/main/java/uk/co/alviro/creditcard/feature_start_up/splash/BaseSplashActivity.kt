/*
 * Shows the splash screen, then hands off to whatever screen the view model picks. onCreate
 * applies the splash theme, inflates the layout, colours the status bar and background, and picks
 * which logo views are visible. It then subscribes to the view model's navigation events and
 * passes the launch extras and a wallet launch to the view model. Each onStart plays either a
 * frame animation or a progress-bar fade, then asks the view model for the next screen. The answer
 * comes back through LiveData: Screen opens a destination, DeepLink routes the link and finishes,
 * and Back is only logged. Subclasses choose the path through useAnimatedLogo and may override the
 * colour.
 */
package uk.co.alviro.creditcard.feature_start_up.splash

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import databinding.SplashBinding
import navigation.NavigationEvent
import presentation.hasEnoughMemory
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity
import uk.co.alviro.creditcard.core.utils.runDelayed
import uk.co.alviro.creditcard.navigation.AppNavigator

abstract class BaseSplashActivity : BaseHiltActivity() {

    private var _binding: SplashBinding? = null
    /**
     * Throws if read before onCreate sets _binding or after onDestroy clears it.
     */
    val binding: SplashBinding get() = _binding!!
    private val viewModel: SplashViewModel by viewModels()

    companion object {
        private const val VISIBILITY_GONE = View.GONE
    }

    override fun shouldInjectDagger(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation so the inflated views pick
        // it up.
        setTheme(R.style.splashTheme)
        super.onCreate(savedInstanceState)

        _binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupWindow reads the binding, so it must follow inflation. The observer is registered
        // here so it exists before onStart triggers checkNextScreen.
        setupWindow()
        setupViewModel()
        viewModel.setIntentExtras(intent.extras)
        viewModel.initGooglePay()
    }

    override fun onDestroy() {
        // Drops the view hierarchy reference; any binding access after this throws.
        _binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this activity replays the animation and requests
        // the next screen again.
        goToNextScreenAfterAnimation()
    }

    private fun goToNextScreen() {
        val isTaskRoot = isTaskRoot
        val deepLink = intent.data?.toString()

        // Whether this is the task root and the intent's data URI, if any, go to the view model,
        // which decides the destination.
        viewModel.checkNextScreen(isTaskRoot, deepLink)
    }

    /**
     * Plays the splash animation (animated logo or fading progress bar) and then moves on to the next screen.
     */
    private fun goToNextScreenAfterAnimation() {
        if (useAnimatedLogo()) {
            // Pass the function as a reference to run it once the delay has passed
            val nextAction = ::goToNextScreen
            // The frame animation is only loaded when hasEnoughMemory allows it; otherwise
            // navigation just waits 500 ms.
            if (hasEnoughMemory(2)) {
                try {
                    binding.animatedSplashLogo.setBackgroundResource(R.drawable.splash_animation)

                    // Cast to AnimationDrawable as its backed background resource
                    val animatingBackground = binding.animatedSplashLogo.background as? AnimationDrawable
                    if (animatingBackground != null) {
                        // Navigate to the next screen after the animation has finished + a 500ms buffer
                        val animationTotalDurationInMillis = 500 + getTotalDuration(animatingBackground).toLong()

                        runDelayed(nextAction, animationTotalDurationInMillis)

                        // Start the animation immediately
                        animatingBackground.start()
                    }
                } catch (e: Exception) {
                    // Any failure while loading the drawable is logged, and navigation falls back
                    // to the plain 500 ms delay.
                    logger.onThrowableLogged(e)
                    runDelayed(nextAction, 500)
                }
            } else {
                // Navigate to the next screen after a 500ms buffer
                runDelayed(nextAction, 500)
            }
        } else {
            // The fade-in runs from 300 to 900 ms and the fade-out from 1000 to 2000 ms. Because
            // fillAfter is set, the progress bar stays invisible once both have finished.
            val fadeInAnimation = AlphaAnimation(0F, 1F)
            fadeInAnimation.duration = 600
            fadeInAnimation.startOffset = 300
            fadeInAnimation.fillAfter = true

            val fadeOutAnimation = AlphaAnimation(1F, 0F)
            fadeOutAnimation.duration = 1000
            fadeOutAnimation.startOffset = 1000
            fadeOutAnimation.fillAfter = true
            val fadeAnimations = AnimationSet(false)
            fadeAnimations.addAnimation(fadeInAnimation)
            fadeAnimations.addAnimation(fadeOutAnimation)
            fadeAnimations.fillAfter = true
            binding.progressbarSplash.startAnimation(fadeAnimations)

            // Unlike the animated path, the next screen is requested at once, without waiting for
            // the fade.
            goToNextScreen()
        }
    }

    private fun navigateToRoute(link: String) {
        navigator.deeplink(this, link)
        // Finishing removes the splash from the back stack after the link is opened.
        finish()
    }

    private fun navigateToDestination(
        destination: AppNavigator.Destination,
        extras: Bundle?,
        flags: List<Int>?,
        shouldFinish: Boolean?,
        resultCode: Int?,
    ) {
        navigator.navigateTo(
            context = this,
            destination = destination,
            extras = extras,
            animation = flags,
        )
        // A result is only set when the event supplies a code.
        resultCode?.let {
            setResult(it)
        }
        // A null shouldFinish counts as false. The splash then stays open and the default
        // transition is replaced with a fade.
        if (shouldFinish == true) {
            finish()
        } else {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Used both for the status bar and the splash background, so the two always match.
     */
    @ColorInt
    open fun getStatusBarColor(): Int = Color.WHITE

    private fun setupWindow() {
        // The flag is needed for window.statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val statusBarColor = getStatusBarColor()
        window.statusBarColor = statusBarColor
        binding.splashBackground.setBackgroundColor(statusBarColor)
        updateLogoVisibility()
    }

    private fun setupViewModel() {
        viewModel.result.observe(this) { event ->
            when (event) {
                is NavigationEvent.Screen -> {
                    navigateToDestination(
                        destination = event.destination,
                        extras = event.extras?.let { bundleOf(*it.toTypedArray()) },
                        flags = event.flags,
                        shouldFinish = event.shouldFinish,
                        resultCode = event.resultCode,
                    )
                }
                is NavigationEvent.DeepLink -> {
                    navigateToRoute(event.link)
                }

                NavigationEvent.Back -> {
                    // Back means no destination was found. It is only logged, so the splash stays
                    // on screen.
                    val exception = Throwable("No valid destination found on Splash")
                    logger.onThrowableLogged(exception)
                }
            }
        }
    }

    private fun updateLogoVisibility() {
        // The animated logo shows exactly when useAnimatedLogo is true; the static logo and
        // progress bar show otherwise.
        binding.imageSplashLogo.visibility = when (useAnimatedLogo()) {
            true -> VISIBILITY_GONE
            false -> View.VISIBLE
        }
        binding.animatedSplashLogo.visibility = when (useAnimatedLogo()) {
            true -> View.VISIBLE
            false -> VISIBILITY_GONE
        }
        binding.progressbarSplash.visibility = when (useAnimatedLogo()) {
            true -> VISIBILITY_GONE
            false -> View.VISIBLE
        }
    }

    /**
     * Read several times, here and in goToNextScreenAfterAnimation, so it must return the same
     * answer each time or the visible views and the animation played will disagree.
     */
    abstract fun useAnimatedLogo(): Boolean
}
