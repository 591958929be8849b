package uk.co.alviro.creditcard.mycard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.eventbus.ConsumableEvent
import app.eventbus.EventBus
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

/**
 * Base of a main tab's fragment. The hosting activity reads its title and toolbar flag and offers
 * it back presses first; the screen data is loaded once the view exists.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getTitle(): String

    open fun hasToolbar(): Boolean = true

    /** Returns true when the fragment handled the back press itself. */
    open fun onBackPressed(): Boolean = false

    abstract fun loadScreenData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadScreenData()
    }

    /** Posts the toolbar title for the hosting activity. */
    fun setTitle(title: String) {
        EventBus.post(BusEvent.TOOLBAR_TITLE_CHANGE, ConsumableEvent(title))
    }
}
