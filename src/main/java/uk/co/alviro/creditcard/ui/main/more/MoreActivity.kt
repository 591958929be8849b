/*
 * Hosts the menu screen. onCreate inflates a layout with its own toolbar, builds a MoreFragment
 * from two intent extras and places it in the container. The companion start writes those extras,
 * and the lazy properties read them back on first use, after onCreate has the intent. Back presses
 * and the toolbar up arrow go to the fragment first and fall back to the default behaviour only
 * when it reports that nothing was popped.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.newday.pulse.R
import app.databinding.ActivityMoreBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity

class MoreActivity : BaseViewModelActivity() {

    private lateinit var fragment: MoreFragment

    private var _binding: ActivityMoreBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    /**
     * The key must match the one start writes; a missing extra gives null.
     */
    private val chatEngagementAttributeLazy = lazy { intent.getStringExtra("extra_chat_engagement_attribute") }
    private val chatEngagementAttribute by chatEngagementAttributeLazy

    /**
     * Gives false when the extra is absent.
     */
    private val spawnFromNotificationLazy = lazy { intent.getBooleanExtra("extra_is_spawn_from_notification", false) }
    private val isSpawnFromNotification by spawnFromNotificationLazy

    companion object {
        fun start(
            context: Context,
            chatEngagementAttribute: String? = null,
            isSpawnFromNotification: Boolean = false
        ) {
            Intent(context, MoreActivity::class.java).apply {
                putExtra("extra_chat_engagement_attribute", chatEngagementAttribute)
                putExtra("extra_is_spawn_from_notification", isSpawnFromNotification)
            }.also { context.startActivity(it) }
        }
    }

    override fun onBackPressed() {
        if (!fragment.popChildBackStack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMoreBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        // The action bar title is blanked so only binding.title shows the label set below.
        supportActionBar?.setTitle("")

        binding.title.text = getString(R.string.label_nav_more)

        fragment = MoreFragment.newInstance(
            null,
            chatEngagementAttribute,
            isSpawnFromNotification
        )

        supportFragmentManager.beginTransaction().run {
            replace(R.id.container, fragment)
            commit()
        }
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation reuses the back logic, so the fragment's child stack is popped before the
        // activity is left.
        onBackPressed()
        return true
    }
}
