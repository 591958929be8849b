package format

import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Drawables

/**
 * Maps a credit-coach level number to its resources.
 *
 * Any level other than 1 to 4 falls through to the last entry.
 */
object LevelResources {
    /**
     * Levels 0, negative or above 4 all get level5 text. Keep this in step with levelLabelResId.
     */
    fun levelTextResId(level: Int): Int = when (level) {
        1 -> AlveRioStringIds.level1
        2 -> AlveRioStringIds.level2
        3 -> AlveRioStringIds.level3
        4 -> AlveRioStringIds.level4
        else -> AlveRioStringIds.level5
    }

    /**
     * Mirrors the branches of levelTextResId.
     */
    fun levelLabelResId(level: Int): Int = when (level) {
        1 -> Drawables.level1
        2 -> Drawables.level2
        3 -> Drawables.level3
        4 -> Drawables.level4
        else -> Drawables.level5
    }
}
