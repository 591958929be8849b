/*
 * Linkify transform that ignores the url argument and returns the full regex match instead.
 */
package text.linkify

import android.text.util.Linkify

import java.util.regex.Matcher

internal class MatchGroupTransformFilter : Linkify.TransformFilter {

    override fun transformUrl(match: Matcher, url: String?): String {
        return match.group()
    }
}
