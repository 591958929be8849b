/*
 * Lets a listener react when an ExpandableCardView is clicked.
 */
package callback

import uk.co.alviro.creditcard.ui.widgets.expandablelist.ExpandableCardView

interface ExpandableCardCallback {
    fun onCardClicked(cardView: ExpandableCardView)
}
