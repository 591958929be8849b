// Stand-in for the chat SDK's message link finder (renamed package links; the SDK is proprietary and not on the
// class path). Finds web addresses, e-mail addresses and phone numbers in a message and turns them into link spans.
package links

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.Patterns
import java.util.regex.Pattern

/** A link found in a text: the character range it covers and the url it opens. */
data class Hyperlink(val start: Int, val end: Int, val url: String)

object HyperlinkParser {

    private val kinds: List<Pair<Pattern, (String) -> String>> = listOf(
        Patterns.WEB_URL to { s: String -> if (s.contains("://")) s else "https://$s" },
        Patterns.EMAIL_ADDRESS to { s: String -> "mailto:$s" },
        Patterns.PHONE to { s: String -> "tel:${s.filter { it.isDigit() || it == '+' }}" },
    )

    /** Links in text order; where matches overlap, the one found first (web, then e-mail, then phone) wins. */
    @JvmStatic
    fun findHyperlinks(text: String): List<Hyperlink> {
        val found = mutableListOf<Hyperlink>()
        for ((pattern, toUrl) in kinds) {
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                if (found.none { start < it.end && it.start < end }) {
                    found += Hyperlink(start, end, toUrl(matcher.group()))
                }
            }
        }
        return found.sortedBy { it.start }
    }

    @JvmStatic
    fun buildSpannable(text: String, hyperlinks: List<Hyperlink>, linkColor: Int): Spannable =
        SpannableString(text).apply {
            for (link in hyperlinks) {
                setSpan(URLSpan(link.url), link.start, link.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(linkColor), link.start, link.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
}
