package text.linkify

import android.text.util.Linkify

import com.evdedex.infra.utils.d_2

/**
 * Accepts a match only when the check d_2.b passes for the character just before it and the one just after it.
 */
internal class LeftBoundaryMatchFilter : Linkify.MatchFilter {

    override fun acceptMatch(
        s: CharSequence,
        start: Int,
        end: Int
    ): Boolean {
        // Indexes may be -1 or s.length at the text edges; d_2.b gets them unchanged.
        return d_2.b(s, start - 1) && d_2.b(s, end)
    }
}
