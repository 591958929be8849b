/*
 * Shows a migration screen with a back-arrow toolbar and a continue button, and reads an optional
 * closing-brand name from the launching intent's extras. Back press, toolbar home and continue all
 * run closeAndGoHome, which finishes this activity, navigates home and plays a left-to-right
 * transition. Continue also opens the external browser half a second later, after the activity has
 * begun closing. The binding is created in onCreate and cleared in onDestroy, so later view access
 * goes through the nullable field.
 */
package uk.co.alviro.creditcard.ui.pulse_migration

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.newday.pulse.R
import app.databinding.PulseMigrationBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.runDelayed
import uk.co.alviro.creditcard.navigation.AppNavigator

class PulseMigrationActivity : BaseViewModelActivity() {

    /**
     * Set in onCreate and nulled in onDestroy; bindClosingBrand reaches views through a safe call
     * on it.
     */
    private var binding: PulseMigrationBinding? = null

    private val pulseUrl: String = "https://www.brand.example"

    /**
     * Holds the brand resolved from the intent, never left null once bindClosingBrand has run
     * because of the UNKNOWN fallback.
     */
    private var closingBrand: ClosingBrand? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating and setting content must come first, since the toolbar setup below
        // dereferences binding with !!.
        binding = PulseMigrationBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        setSupportActionBar(binding!!.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        bindClosingBrand()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // refreshAuthState runs 50 ms after each resume rather than inline.
        runDelayed({ refreshAuthState() }, 50L)
    }

    override fun onBackPressed() {
        closeAndGoHome()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> closeAndGoHome()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindClosingBrand() {
        // A missing extra and a name matching no entry both end as UNKNOWN, e.g. null or "OTHER"
        // gives UNKNOWN; the body text is the unknown-brand string in every case.
        val brand =
            ClosingBrand.findByName(intent.extras?.getString("key_closing_brand")) ?: ClosingBrand.UNKNOWN
        closingBrand = brand
        binding?.apply {
            cardMigrationBody.text = getString(R.string.pulse_migration_from_unknown_brand)
            continueButton.setOnClickListener(::onCloseClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        // close activity first
        closeAndGoHome()
        // The browser opens 500 ms later, after finish and home navigation have already been
        // requested.
        runDelayed({ openExternalBrowser(pulseUrl) }, 500L)
    }

    private fun closeAndGoHome() {
        finish()
        navigator.navigateTo(this, AppNavigator.Destination.HOME_ACTIVITY)
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    companion object {
        fun fromDeeplink(deeplink: String): ClosingBrand {
            return ClosingBrand.UNKNOWN
        }

        enum class ClosingBrand {
            UNKNOWN;

            companion object {
                fun findByName(type: String?): ClosingBrand? {
                    // Exact, case-sensitive match on the constant name; a null type matches
                    // nothing and yields null.
                    return entries.firstOrNull { it.name == type }
                }
            }
        }
    }
}
