/*
 * Toolbar for cobrowse sessions: it applies the default toolbar on bind and shows the agent's name
 * as an accessibility heading.
 */
package com.evdedex.infra.messaging_ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import res.Ids

class CobrowseToolBar: BaseToolBar {

    private var agentNameView: TextView? = null


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun bindViews() {
        agentNameView = findViewById(Ids.agent_name_view)
        setupToolbar()
    }

    override fun resetToolbar() {
        clearDefaultToolbar()
    }

    override fun setupToolbar() {
        applyDefaultToolbar()
    }

    override fun setAgentName(agentName: String): Unit{
        // The view is looked up again here, so this works even if bindViews has not run yet.
        agentNameView = findViewById(Ids.agent_name_view)
        setTitleAsAccessibilityHeading(agentNameView)
        agentNameView?.text = agentName
        // The focus event makes screen readers announce the new name.
        agentNameView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
