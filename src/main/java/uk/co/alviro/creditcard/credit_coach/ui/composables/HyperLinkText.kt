/*
 * Builds a paragraph in which resource-defined phrases become tappable links, then shows it with
 * ClickableText. The whole text first gets a base span, and each link phrase then gets a link span
 * plus a string annotation tagged "URL" whose item is an entry of hyperLinks. On a tap, the
 * handler looks up the "URL" annotations at the tapped character and passes the first one's URL to
 * onOpenPolicyPage. indexesOf supplies the start positions of every copy of the repeated link
 * phrase.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import uk.co.alviro.creditcard.credit_coach.Colors
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds

@Composable
internal fun HyperlinkText(
    modifier: Modifier = Modifier,
    fullText: String,
    hyperLinks: List<String>,
    textStyle: TextStyle = TextStyle.Default,
    linkTextColor: Color = colorResource(Colors.linkText),
    linkTextFontWeight: FontWeight = FontWeight.Bold,
    linkTextDecoration: TextDecoration = TextDecoration.Underline,
    onOpenPolicyPage: (url: String) -> Unit
) {

    // The annotated string is rebuilt on every recomposition, and the click handler reads
    // annotations from this same instance.
    val styledText = buildAnnotatedString {
        val linkStyle = SpanStyle(
            color = linkTextColor,
            fontWeight = linkTextFontWeight,
            textDecoration = linkTextDecoration,
            fontSize = textStyle.fontSize
        )
        append(fullText)
        // The base span uses textStyle's size, colour and letter spacing but linkTextFontWeight
        // instead of textStyle's weight, across offsets 0 to fullText.length.
        addStyle(
            SpanStyle(
                fontSize = textStyle.fontSize,
                color = textStyle.color,
                fontWeight = linkTextFontWeight,
                letterSpacing = textStyle.letterSpacing
            ),
            0,
            fullText.length
        )
        // With an empty list no link spans or annotations are added, so the text still shows, but
        // taps never find an annotation.
        if (hyperLinks.isNotEmpty()) {
            val link1Text = stringResource(AlveRioStringIds.repeatedLinkText)
            // The n-th copy of the repeated phrase gets hyperLinks[n]. For example, copies at
            // offsets 10 and 40 map to hyperLinks[0] and hyperLinks[1], so the list needs at least
            // as many entries as there are copies.
            fullText.indexesOf(link1Text).forEachIndexed { index, startIndex ->
                val link = hyperLinks[index]
                addStyle(linkStyle, startIndex, startIndex + link1Text.length)
                // attach a string annotation that stores the URL of this link text
                addStringAnnotation(
                    tag = "URL",
                    annotation = link,
                    start = startIndex,
                    end = startIndex + link1Text.length
                )
            }

            // Only the first copy of this phrase is linked, because indexOf returns just the
            // earliest match; it points to hyperLinks[0].
            val link3Text = stringResource(AlveRioStringIds.firstLinkText)
            var startIndex = fullText.indexOf(link3Text)
            var endIndex = startIndex + link3Text.length
            addStyle(linkStyle, startIndex, endIndex)
            // attach a string annotation that stores the URL of this link text
            addStringAnnotation(
                tag = "URL",
                annotation = hyperLinks[0],
                start = startIndex,
                end = endIndex
            )

            // This phrase points to hyperLinks[1], so this branch needs a list of at least two
            // URLs.
            val link2Text = stringResource(AlveRioStringIds.secondLinkText)
            startIndex = fullText.indexOf(link2Text)
            endIndex = startIndex + link2Text.length
            addStyle(linkStyle, startIndex, endIndex)
            // attach a string annotation that stores the URL of this link text
            addStringAnnotation(
                tag = "URL",
                annotation = hyperLinks[1],
                start = startIndex,
                end = endIndex
            )
        }

    }
    // The click handler passes the same offset as start and end, so only annotations covering the
    // tapped character are returned; firstOrNull makes taps outside any link do nothing.
    ClickableText(
        text = styledText,
        modifier = modifier,
        style = textStyle,
        onClick = { offset ->
            styledText.getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()?.let { annotation ->
                    onOpenPolicyPage(annotation.item)
                }
        }
    )
}

// Start indexes of every match of subString, which is used as a regular expression
internal fun String.indexesOf(subString: String, ignoreCase: Boolean = false): List<Int> {
    // findAll yields non-overlapping matches from left to right. For example, "ab" in "abxab"
    // gives [0, 3], and "aa" in "aaa" gives only [0].
    return (if (ignoreCase) subString.toRegex(RegexOption.IGNORE_CASE) else subString.toRegex())
        .findAll(this)
        .map { res ->
            res.range.first
        }.toList()
}
