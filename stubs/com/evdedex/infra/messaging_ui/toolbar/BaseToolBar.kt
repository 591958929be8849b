// Stand-in for the chat SDK's conversation toolbar base (the SDK is proprietary and not on the class path). The
// SDK calls bindViews once the toolbar's views are inflated, resetToolbar/setupToolbar when the conversation
// changes, and setAgentName when an agent joins.
package com.evdedex.infra.messaging_ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat

abstract class BaseToolBar(context: Context?, attrs: AttributeSet?) : Toolbar(context!!, attrs) {

    abstract fun bindViews()

    abstract fun resetToolbar()

    abstract fun setupToolbar()

    abstract fun setAgentName(agentName: String)

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    /** Hides the default title, so only the views of the subclass show. */
    protected fun clearDefaultToolbar() {
        title = null
        subtitle = null
    }

    protected fun applyDefaultToolbar() {
        setContentInsetsRelative(0, 0)
    }

    protected fun setTitleAsAccessibilityHeading(titleView: TextView?) {
        titleView?.let { ViewCompat.setAccessibilityHeading(it, true) }
    }
}
