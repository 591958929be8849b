/*
 * Renders a list of FAQ entries as a column of text, each either plain or preceded by a bullet
 * symbol, with any nested sub-items shown as collapsed cards beneath it. When an entry's text
 * contains "website", the first occurrence is styled as a link and tagged with a fixed URL. The
 * local ClickableText wrapper opens that URL through the platform URI handler when the tagged span
 * is tapped. The two preview functions pass sample entries through the same rendering path.
 */
package uk.co.alviro.creditcard.carbon_calculator.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.CarbonColors
import resources.CarbonStrings
import uk.co.alviro.creditcard.carbon_calculator.composables.CarbonCalculatorFAQBody
import uk.co.alviro.creditcard.carbon_calculator.composables.CollapsibleCard

/**
 * Each entry is laid out in list order, and any sub-item cards appear directly below their parent
 * entry.
 */
@Composable
fun CarbonFaqContent(lines: List<CarbonCalculatorFAQBody>) {


    Column(
        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        for(faq in lines){
            // The match is case-sensitive, so "Website" or "WEBSITE" falls through to the plain
            // Text branches.
            val isWebSiteRef = faq.bodyText.contains("website")
            // An annotated string is built for every entry, but it stays empty unless isWebSiteRef
            // is true, and it is only displayed in that case.
            val annotatedLinkString: AnnotatedString = buildAnnotatedString {
                if (isWebSiteRef) {
                    val text = faq.bodyText

                    // This cannot return -1 here because contains() already matched, and only the
                    // first occurrence becomes the link.
                    val startIndex = text.indexOf(
                        "website"
                    )
                    // "website" is seven characters long
                    val endIndex = startIndex + 7

                    append(faq.bodyText)
                    // This base style covers the whole text so the unlinked parts look the same as
                    // the plain Text branches, which use black 16sp normal weight.
                    addStyle(
                        style = SpanStyle(
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        ), start = 0, end = text.length
                    )
                    // The link style is layered over the base style for the half-open range
                    // [startIndex, endIndex). For "Visit our website now", startIndex is 10 and
                    // endIndex is 17.
                    addStyle(
                        style = SpanStyle(
                            color = colorResource(CarbonColors.linkText),
                            fontSize = 16.sp,
                            textDecoration = TextDecoration.Underline
                        ), start = startIndex, end = endIndex
                    )

                    // The tag "URL" must match the tag that the ClickableText wrapper queries on
                    // tap, or taps will find nothing to open.
                    addStringAnnotation(
                        tag = "URL",
                        annotation = "https://www.carbon-partner.example/card",
                        start = startIndex,
                        end = endIndex
                    )
                }
            }

            // Bulleted entries put the bullet symbol, an 8dp gap and the text in one row, with the
            // items vertically centred.
            if(faq.isBulleted){
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 0.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(CarbonStrings.bulletSymbol),
                        color = Color.Black,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start)
                    Spacer(modifier = Modifier
                        .height(1.dp)
                        .width(8.dp))
                    if(isWebSiteRef){
                        ClickableText(annotatedLinkString)
                    } else{
                        Text(
                            text = faq.bodyText,
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start)
                    }
                }
            }else{
                if(isWebSiteRef){
                    ClickableText(
                        annotatedLinkString = annotatedLinkString )
                } else{
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = faq.bodyText,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start)
                }
            }
            // A null subItems skips this step. Each sub-item becomes a CollapsibleCard that starts
            // collapsed with an 18sp title.
            faq.subItems?.forEach { CollapsibleCard(card = it, initiallyCollapsed = true, titleSize = 18.sp,) }
        }
    }
}
/**
 * This preview mixes one unbulleted intro with two bulleted lines so that both layout branches
 * render.
 */
@Composable
fun CardPreviewWithBullet() {
    CarbonFaqContent(
        lines = listOf(
            CarbonCalculatorFAQBody(
                bodyText = stringResource(CarbonStrings.previewIntro),
                isBulleted = false
            ),
            CarbonCalculatorFAQBody(
                bodyText = stringResource(CarbonStrings.previewBulletFirst),
                isBulleted = true
            ),
            CarbonCalculatorFAQBody(
                bodyText = stringResource(CarbonStrings.previewBulletSecond),
                isBulleted = true
            )
        ),
    )
}

/**
 * The sample string is formatted with the argument "Bip", and isBulleted is left to the class
 * default.
 */
@Composable
fun CardPreviewWithoutBullet() {
    CarbonFaqContent(
        lines = listOf(
            CarbonCalculatorFAQBody(
                bodyText = stringResource(CarbonStrings.previewNamed, "Bip"),
            )
        ),
    )
}

/**
 * This one-parameter overload wraps the foundation ClickableText, which the inner call reaches
 * through its named text and onClick parameters.
 */
@Composable
fun ClickableText(
    annotatedLinkString: AnnotatedString
) {
    // The handler is read during composition so the click lambda can use it later.
    val uriHandler = LocalUriHandler.current

    ClickableText(
        text = annotatedLinkString,
        onClick = { offset ->
            annotatedLinkString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()?.let { annotation ->
                    uriHandler.openUri(annotation.item)
                }
        })
}
