/*
 * Attaches a SeekArc change listener that passes the arc's progress to a callback only for changes
 * the user makes, and leaves the other two listener callbacks empty; defaultAmount is a zero-pence
 * Money value exposed at top level.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import com.triggertrap.seekarc.SeekArc
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money

val defaultAmount = Money(0, CurrencyUnit.PENCE)

fun bindOnChange(seekArc: SeekArc, onChange: (progress: Int) -> Unit) {
    attachSeekArcListener(seekArc, onChange)
}

private fun attachSeekArcListener(seekArc: SeekArc, onChange: (Int) -> Unit) {
    seekArc.setOnSeekArcChangeListener(object : SeekArc.OnSeekArcChangeListener {
        // Only progress changes made by the user are forwarded.
        override fun onProgressChanged(seekArc: SeekArc, progress: Int, fromUser: Boolean) {
            // Changes made from code report fromUser as false and are dropped, so setting the
            // arc's progress in code does not trigger onChange again.
            if (fromUser) {
                onChange(progress)
            }
        }

        override fun a(seekArc: SeekArc) {}

        override fun b(seekArc: SeekArc) {}
    })
}
