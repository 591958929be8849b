/*
 * Provides reusable Jetpack Compose building blocks for the credit coach screens. They include an
 * interstitial banner that can play a frame animation, a credit score summary, clickable cards and
 * list rows, error and title texts, a repayment calculator row, a bulleted text line and a toolbar
 * with back and settings buttons. Callers pass in text, resource ids and click lambdas, and the
 * widgets wire those lambdas straight into clickable modifiers or button onClick parameters. Four
 * AnnotatedString extensions build rich text by appending accent-coloured or annotated phrases
 * after the receiver's text; because they read string and colour resources, they can only run
 * inside composition. Preview functions render selected widgets at 360dp width for the IDE
 * preview.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlin.math.absoluteValue
import palette.PaletteColors
import uk.co.alviro.library_compose_widgets.theme.BipColors.dividerColor as DividerColor
import uk.co.alviro.library_compose_widgets.theme.BipColors.colorS as OutlineColor
import uk.co.alviro.library_compose_widgets.theme.secondaryTextColor as SecondaryTextColor
import uk.co.alviro.library_compose_widgets.theme.BipColors.colorT as SeparatorColor
import typography.TextStyles.bodyLargeStyle as bodyLargeStyleAlt
import uk.co.alviro.creditcard.credit_coach.Colors
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Drawables
import uk.co.alviro.library_compose_widgets.composables.other.Divider
import uk.co.alviro.library_compose_widgets.composables.other.ScorePointsWidget
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

/**
 * Draws a full-size banner with the title pinned to the bottom. The canStartAnimation flag chooses
 * between playing the caller's drawable and showing the static Drawables.interstitialBackground
 * image.
 */
@Composable
@Suppress("LongMethod")
fun BoxWithIconAndTitle(canStartAnimation: Boolean, @StringRes interstitialTitle: Int, background: Drawable?) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        if (canStartAnimation) {
            // Precondition: when canStartAnimation is true, background must be a non-null
            // AnimationDrawable, because this cast throws for null or for any other Drawable type.
            // background is only read in this branch, so it may be null when the flag is false.
            val drawable = background as AnimationDrawable
            // The painter wraps the same object that start() is called on below, so the frames the
            // animation advances are the ones this Image draws.
            val painter = rememberDrawablePainter(drawable = background)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .align(Alignment.Center)
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // Runs in the composable body, so it is called on every composition in which
            // canStartAnimation is true, not only the first one.
            drawable.start()
        } else {
            // Uses the same padding, alignment and FillBounds scaling as the animated branch, so
            // flipping the flag swaps the picture without moving or resizing it.
            Image(
                painter = painterResource(Drawables.interstitialBackground),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .align(Alignment.Center)
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        // Declared after the image, so the Box draws the title on top of it at the bottom centre.
        Text(
            text = stringResource(id = interstitialTitle),
            modifier = Modifier.align(Alignment.BottomCenter),
            color = colorResource(id = Colors.accent),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Shows the current score, an optional change badge and a logo in a white column, with a divider
 * at the end.
 */
@Composable
@Suppress("LongMethod")
fun CCUserScoreInfo(
    currentCreditScore: Int,
    ptsScore: Int,
    hasScoreIncreased: Boolean
) {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        // The test tag lets UI tests locate the subtitle; the explicit black colour overrides
        // whatever colour bodyLargeStyleAlt carries.
        StyleableText(
            text = stringResource(id = AlveRioStringIds.creditScoreSubtitle),
            modifier = Modifier
                .testTag("CreditScoreSubtitle")
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    bottom = 8.dp
                ),
            textStyle = bodyLargeStyleAlt.copy(color = Color.Black)
        )
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    bottom = 4.dp
                )
                .fillMaxWidth()
        ) {
            // The score is passed to the scoreValue string resource as an Int format argument.
            StyleableText(
                text = stringResource(
                    id = AlveRioStringIds.scoreValue,
                    currentCreditScore
                ),
                textStyle = bodyLargeStyleAlt.copy(color = colorResource(id = Colors.accent))
            )
            // A zero change hides the badge entirely. Otherwise the widget gets only the
            // magnitude: ptsScore = -12 becomes "12" formatted through scoreValue. The up or down
            // direction comes solely from hasScoreIncreased, so callers must keep the sign and the
            // flag consistent.
            if (ptsScore != 0) {
                ScorePointsWidget(
                    ptsScore = stringResource(
                        id = AlveRioStringIds.scoreValue,
                        ptsScore.absoluteValue.toString()
                    ),
                    isScoreIncreased = hasScoreIncreased,
                    modifier = Modifier
                        .testTag("CC_Learn_More_ScorePointsWidget_Tag")
                        .padding(start = 12.dp)
                )
            }
        }
        // Only this Image has an accessibility description in the block; the score texts are read
        // as plain text.
        Image(
            painter = painterResource(id = Drawables.transunionLogo),
            contentDescription = stringResource(id = AlveRioStringIds.transunionLogoDescription),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    bottom = 16.dp
                )
                .testTag("CC_Score_Info_Transunion_Logo_Tag")
        )
        Divider(
        )
    }
}

/**
 * A rounded card that calls onAction when any part of its surface is tapped. It stacks an icon, a
 * title and subtitle block, and a chevron inside one Box, positioning each with its own alignment.
 */
@Composable
fun AlveRioCard(@DrawableRes iconRes: Int, title: String, subtitle: String, onAction: () -> Unit) {
    // clickable sits on the Surface, so the white area, icon, texts and chevron all share one tap
    // target.
    Surface(modifier = Modifier.clickable { onAction() }, shape = RoundedCornerShape(10.dp)) {
        Box(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = AlveRioStringIds.alveRioCardTitle),
                modifier = Modifier.align(Alignment.CenterStart),
                colorFilter = ColorFilter.tint(Color.Black)
            )
            // The text block has a fixed 300dp width and is centred in the Box. Because the
            // padding comes after width, the 24dp start and 8dp vertical padding are taken out of
            // those 300dp, leaving 276dp of width for the texts.
            Column(
                modifier = Modifier
                    .width(300.dp)
                    .padding(vertical = 8.dp)
                    .padding(start = 24.dp)
                    .align(Alignment.Center)
            ) {
                // Alignment.Start places each Text at the column's left edge, while
                // TextAlign.Center only affects how wrapped lines sit within that Text's own
                // width.
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Start),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.align(Alignment.Start),
                    color = SecondaryTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
            // The chevron is pinned to the end edge and tinted from Colors.chevronTint, separately
            // from the icon's black tint.
            Image(
                painter = painterResource(id = Drawables.cardChevron),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(colorResource(id = Colors.chevronTint))
            )
        }
    }
}

@Preview(
    showBackground = true,
    widthDp = 360
)
@Composable
fun AlveRioCardPreview() {
    // The empty lambda makes the preview card inert when clicked.
    AlveRioCard(
        Drawables.previewCardIcon,
        stringResource(id = AlveRioStringIds.alveRioCardTitle),
        stringResource(id = AlveRioStringIds.alveRioCardSubtitle),
        {}
    )
}

/**
 * Centres an error message above a button. onViewFAQs is passed as the button's click handler
 * unchanged.
 */
@Composable
fun AlveRioDashboardError(onViewFAQs: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {
            Text(
                text = stringResource(id = AlveRioStringIds.dashboardErrorMessage),
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            Button(onClick = onViewFAQs) {
                Text(text = "View FAQs")
            }
        }
    }
}

/**
 * A full-width white title row; the text sits at the start with 16dp start and top padding.
 */
@Composable
fun AlveRioDashboardTitle() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Text(
            text = stringResource(id = AlveRioStringIds.dashboardTitle),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp
                ),
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows caller-supplied error text in the caller's colour, centred horizontally with 20dp of space
 * above and below.
 */
@Composable
fun AlveRioErrorMessage(errorScreenText: String, errorTextColor: Color) {
    Box(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = errorScreenText,
            modifier = Modifier.align(Alignment.Center),
            color = errorTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A list row pairing a fixed accent-tinted icon with rich text. textSource can be built with the
 * AnnotatedString extensions below, and their span colours override this Text's base colour where
 * they apply.
 */
@Composable
fun InterstitialItemWithIcon(textSource: AnnotatedString) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = Drawables.interstitialItemIcon),
            contentDescription = stringResource(id = AlveRioStringIds.interstitialIconDescription),
            modifier = Modifier
                .padding(start = 36.dp)
                .size(36.dp),
            colorFilter = ColorFilter.tint(colorResource(id = Colors.accent))
        )
        Text(
            text = textSource,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 36.dp
                )
                .align(Alignment.CenterVertically),
            color = colorResource(id = Colors.interstitialText),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Preview(
    showBackground = true,
    widthDp = 360
)
@Composable
fun InterstitialItemWithIconPreview() {
    // A plain AnnotatedString with no spans, so the whole line takes Colors.interstitialText.
    InterstitialItemWithIcon(AnnotatedString("Track your credit score for free"))
}

/**
 * A full-width tappable row. Because clickable is on the Column, both the text row and the divider
 * beneath it respond to taps.
 */
@Composable
fun ItemWithTextIcon(text: String, onAction: () -> Unit, @DrawableRes icon: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction() }
            .background(Color.White)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(16.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Left
            )
            // The weighted Spacer takes all the width the text leaves, which pushes the icon to
            // the row's end edge.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = icon),
                contentDescription = stringResource(id = AlveRioStringIds.itemWithTextIconLabel),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 16.dp),
                colorFilter = ColorFilter.tint(Color.Black)
            )
        }
        // A 1dp divider under the row, outside the text's 16dp padding.
        TabRowDefaults.Divider(thickness = 1.dp, color = DividerColor)
    }
}

@Preview(
    showBackground = true,
    widthDp = 360
)
@Composable
fun ItemWithTextIconPreview() {
    ItemWithTextIcon(
        stringResource(id = AlveRioStringIds.itemWithTextIconLabel),
        {},
        Drawables.previewItemIcon
    )
}

/**
 * A calculator line with a label at the top start, a value at the top end and a 1dp separator
 * along the bottom. tag becomes the test tag for the whole row.
 */
@Composable
fun RepaymentCalculatorItem(@StringRes title: Int, itemValue: String? = null, tag: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .testTag(tag)
    ) {
        Text(
            text = stringResource(id = title),
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        // A null itemValue, which is the default, shows the defaultItemValue string instead, so
        // the row can be drawn before a value exists.
        Text(
            text = itemValue ?: stringResource(id = AlveRioStringIds.defaultItemValue),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp),
            color = SecondaryTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The Box's height comes from the 16dp-padded texts. This 1dp Spacer is aligned to the
        // bottom and overlaps that area instead of adding to the height.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(SeparatorColor)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Draws a "." marker and a paragraph as two overlapping Texts in one Box rather than in a Row.
 */
@Composable
fun TextWithDot(textSource: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        Text(
            text = ".",
            modifier = Modifier.align(Alignment.TopStart),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.02.em,
            lineHeight = 20.sp
        )
        // Both Texts anchor at TopStart, and the padding shifts the paragraph 8dp right and 4dp
        // down from the dot. Every wrapped line keeps the 8dp indent, so the dot hangs to the left
        // of the whole paragraph.
        Text(
            text = textSource,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 8.dp, top = 4.dp),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.02.em,
            lineHeight = 20.sp
        )
    }
}

@Preview(
    showBackground = true,
    widthDp = 360
)
@Composable
fun TextWithDotPreview() {
    TextWithDot(stringResource(id = AlveRioStringIds.textWithDotSample))
}

/**
 * A white toolbar with a back button at the start, a centred title, a 1dp bottom outline and a
 * settings button at the end.
 */
@Composable
@Suppress("LongParameterList")
fun ToolbarWithSettings(
    title: String,
    isSettingsEnabled: Boolean,
    action: () -> Unit,
    onSaveChanges: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // action is passed positionally as IconButton's onClick, so it is the back handler. The
        // test tag lets UI tests find the button.
        IconButton(
            action,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .testTag("Back button")
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null
            )
        }
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // Aligned to the bottom of the Box, so the outline overlays the toolbar's lower edge
        // without adding height.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(OutlineColor)
                .align(Alignment.BottomCenter)
        )
        // The settings button calls onSaveChanges. enabled = false stops clicks, and because an
        // Image does not dim itself the way an Icon does, the alpha below supplies the disabled
        // look.
        IconButton(
            onClick = onSaveChanges,
            modifier = Modifier.align(Alignment.CenterEnd),
            enabled = isSettingsEnabled
        ) {
            Image(
                painter = painterResource(id = Drawables.settingsIcon),
                contentDescription = stringResource(id = AlveRioStringIds.settingsIconDescription),
                alpha = if (isSettingsEnabled) 1f else 0.5f
            )
        }
    }
}

/**
 * Renders the disabled state with the settings icon at half alpha.
 */
@Preview(
    showBackground = true,
    widthDp = 360
)
@Composable
fun ToolbarWithSettings2Preview() {
    ToolbarWithSettings(
        stringResource(id = AlveRioStringIds.toolbarTitle),
        false,
        {},
        {}
    )
}

/**
 * Renders the enabled state with the settings icon fully opaque.
 */
@Preview(
    showBackground = true,
    widthDp = 360
)
@Composable
fun ToolbarWithSettingsPreview() {
    ToolbarWithSettings(
        stringResource(id = AlveRioStringIds.toolbarTitle),
        true,
        {},
        {}
    )
}

/**
 * Appends a bold, link-coloured learnMore phrase wrapped in a string annotation, so a click
 * handler can look up the tag at the tapped offset and react to that phrase.
 */
@Composable
fun AnnotatedString.appendLearnMoreRepaymentCalculator(): AnnotatedString {
    // with makes the builder the receiver for append, withStyle and pop, while
    // this@appendLearnMoreRepaymentCalculator names the original string. Appending an
    // AnnotatedString keeps its existing styles and annotations, and return inside the inline with
    // exits the extension itself.
    with(AnnotatedString.Builder()) {
        append(this@appendLearnMoreRepaymentCalculator)
        // Tag and value are both "learn_more_repayment", and the range starts where the receiver's
        // text ends. For a 20-character receiver and a 10-character learnMore string, the
        // annotation covers offsets 20 up to 31, end exclusive, including the leading space.
        pushStringAnnotation(
            "learn_more_repayment",
            "learn_more_repayment"
        )
        withStyle(
            SpanStyle(
                color = colorResource(id = PaletteColors.link),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        ) { append(" " + stringResource(id = AlveRioStringIds.learnMore)) }
        // Closes the annotation so that anything appended later would not carry the tag. It must
        // pair with the push above, because pop on an empty stack throws.
        pop()
        return toAnnotatedString()
    }
}

/**
 * Builds receiver + " " + highlight + " " + suffix, where only the highlight gets the accent
 * colour. For a 1-character receiver and a 3-character highlight, the accent span covers offsets 2
 * up to 5; the spaces and suffix carry no span, so they take the displaying Text's style.
 */
@Composable
fun AnnotatedString.textPayLessInterest(): AnnotatedString {
    with(AnnotatedString.Builder()) {
        append(this@textPayLessInterest)
        append(" ")
        withStyle(
            style = SpanStyle(
                color = colorResource(id = Colors.accent)
            )
        ) { append(stringResource(id = AlveRioStringIds.payLessInterestHighlight)) }
        append(" " + stringResource(id = AlveRioStringIds.payLessInterestSuffix))
        return toAnnotatedString()
    }
}

/**
 * Same shape as textPayLessInterest, using the key-factors highlight and suffix strings.
 */
@Composable
fun AnnotatedString.textUnderstandKeyFactors(): AnnotatedString {
    with(AnnotatedString.Builder()) {
        append(this@textUnderstandKeyFactors)
        append(" ")
        withStyle(
            style = SpanStyle(
                color = colorResource(id = Colors.accent)
            )
        ) { append(stringResource(id = AlveRioStringIds.keyFactorsHighlight)) }
        append(" " + stringResource(id = AlveRioStringIds.keyFactorsSuffix))
        return toAnnotatedString()
    }
}

/**
 * Like the two builders above, but it stops after the highlight, so the result ends in
 * accent-coloured text with no trailing suffix.
 */
@Composable
fun AnnotatedString.trackYourCreditScoreText(): AnnotatedString {
    with(AnnotatedString.Builder()) {
        append(this@trackYourCreditScoreText)
        append(" ")
        withStyle(
            style = SpanStyle(
                color = colorResource(id = Colors.accent)
            )
        ) { append(stringResource(id = AlveRioStringIds.trackCreditScoreHighlight)) }
        return toAnnotatedString()
    }
}
