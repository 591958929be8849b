package uk.co.alviro.creditcard.payments

import uk.co.alviro.android.dataclasses.SavedCard
import util.CompareUtils
import java.util.Comparator

class PaymentsViewModel {
    // Sorts saved cards by their default flag, descending.
    class DefaultCardComparator : Comparator<SavedCard> {
        /**
         * Passing o2 before o1 reverses the order CompareUtils gives.
         */
        override fun compare(o1: SavedCard, o2: SavedCard): Int = CompareUtils.compareValues(o2.default, o1.default)
    }
}
