package text.linkify

import android.text.util.Linkify

import com.evdedex.infra.utils.d_2

/**
 * Accepts a match only when the check d_2.c passes for the character just before it and the one just after it.
 */
internal class RightBoundaryMatchFilter : Linkify.MatchFilter {

    override fun acceptMatch(
        s: CharSequence,
        start: Int,
        end: Int
    ): Boolean {
        // Both neighbours must pass; at the text edges the index is -1 or s.length.
        return d_2.c(s, start - 1) && d_2.c(s, end)
    }
}
