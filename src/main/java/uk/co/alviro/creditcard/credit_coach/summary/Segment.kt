package uk.co.alviro.creditcard.credit_coach.summary

/**
 * Class to group the mechanism to calculate a custom design score bar graph, based on each
 * segment's usage
 *
 * By default, it initializes by min and max values, and provides the segment [SegmentTitle]
 * matching its min value to be drawn in the bar. It resolves:
 * - Progress according this segment
 * - [State] for the draw
 */
class Segment(
    private val minScore: Int,
    private val maxScore: Int
) {

    enum class SegmentTitle { first, second, third, fourth, fifth }

    /**
     * Only these exact minimums get their own title. Any other minScore falls back to first.
     */
    val title: SegmentTitle =
        when (minScore) {
            0 -> SegmentTitle.first
            550 -> SegmentTitle.second
            565 -> SegmentTitle.third
            603 -> SegmentTitle.fourth
            627 -> SegmentTitle.fifth
            else -> SegmentTitle.first
        }

    /**
     * The result stays within 0..1. For example, min 565, max 603 and score 584 give 19 / 38 =
     * 0.5. If min equals max, the first two branches catch every score, so there is no division by
     * zero.
     */
    fun progressFor(currentCreditScoreValue: Int): Float = when {
        currentCreditScoreValue >= maxScore -> 1f
        currentCreditScoreValue <= minScore -> 0f
        else -> (currentCreditScoreValue - minScore).toFloat() / (maxScore - minScore)
    }

    /**
     * Exact comparisons work because progressFor returns literal 0f and 1f at the bounds.
     */
    fun stateFor(progress: Float) = when {
        progress == 0f -> State.EMPTY
        progress == 1f -> State.FULL
        else -> State.PARTIAL
    }

    enum class State {
        FULL,
        PARTIAL,
        EMPTY
    }

    companion object
}
