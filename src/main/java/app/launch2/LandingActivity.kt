/*
 * Shows a debug screen with two buttons: one starts SplashActivity directly through an explicit
 * Intent, the other asks the injected AppNavigator to open the welcome portal destination.
 */
package app.launch2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityDebugBinding
import dagger.android.AndroidInjection
import javax.inject.Inject
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.splash.SplashActivity

class LandingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDebugBinding

    @Inject
    lateinit var navigator: AppNavigator

    private fun openSplash(view:View) {
        startActivity(Intent(this, SplashActivity::class.java))
    }

    private fun openGaldaLio(view:View) {
        navigator.navigateTo(this, AppNavigator.Destination.WELCOME_PORTAL_ACTIVITY)
    }

    private fun bindClickListeners() {
        binding.buttonDebugStart.setOnClickListener(::openSplash)
        binding.buttonDebugWelcome.setOnClickListener(::openGaldaLio)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so navigator is set before any click can reach
        // openGaldaLio.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must follow the binding assignment, because bindClickListeners reads the lateinit
        // binding.
        bindClickListeners()
    }
}
