/*
 * Draws a white, clickable card with a title row and a state icon, and shows a body text under a
 * separator when the card is expanded; the rest of the file is a set of previews of its layouts.
 * Expansion lives either in local remembered state or with the caller. Passing onCardExpanded
 * hands control to the caller's isCardExpanded, and each tap then only reports through the
 * callbacks. Three layouts follow from subTitle and isSpacerNeeded: with neither set, a bold title
 * plus titleDesc colored by isActive; otherwise a single title drawn in titleStyle.
 */
package uk.co.alviro.library_compose_widgets.composables.expandable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.R
import typography.TextStyles
import androidx.compose.material.Divider
import uk.co.alviro.library_compose_widgets.theme.BipColors

/**
 * isCardExpanded defaults to isActive, so an active card starts expanded unless told otherwise.
 * titleDesc and the isActive colors appear only in the default layout, where subTitle is null and
 * isSpacerNeeded is false.
 */
@Composable
fun ExpandableCollapsibleView(
    modifier: Modifier = Modifier,
    title: String,
    titleDesc: String = "",
    subTitle: String? = null,
    body: String,
    shape: Shape = RoundedCornerShape(10.dp),
    isActive: Boolean = false,
    isCardExpanded: Boolean = isActive,
    isSpacerNeeded: Boolean = false,
    titleStyle: TextStyle = TextStyles.headlineStyle.copy(color = colorResource(id = R.color.text_active)),
    onCardExpanded: (() -> Unit)? = null,
    onCardStateChange: ((Boolean) -> Unit)? = null
) {
    // remember keeps only the first isCardExpanded it sees. While onCardExpanded is null, later
    // changes to that argument do not reset the local state.
    var isExpanded by remember { mutableStateOf(isCardExpanded) }
    // When the caller handles expansion its flag decides, otherwise the local state does
    val isSelectedCardExpanded = if (onCardExpanded != null) isCardExpanded else isExpanded

    // onCardStateChange runs before the toggle and gets the value the card would take next.
    // In caller-owned mode this is the opposite of the caller's current isCardExpanded.
    val onCardTapped = {
        onCardStateChange?.invoke(!isSelectedCardExpanded)
        if (onCardExpanded != null) {
            // In caller-owned mode nothing changes on screen here; the card only flips when the
            // caller recomposes it with a new isCardExpanded.
            onCardExpanded()
        } else {
            isExpanded = !isExpanded
        }
    }

    // The clickable sits on the whole card, so a tap anywhere, the body text included, runs
    // onCardTapped.
    Card(
        modifier = modifier
            .clickable(
                onClick = { onCardTapped() }
            ),
        backgroundColor = Color.White,
        shape = shape,
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {

            // Box stacks its children instead of placing them in a line. The Row sits at the top
            // start and the icon is placed by its own align. isSpacerNeeded adds 8dp above and
            // below this area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = if (isSpacerNeeded) 8.dp else 0.dp
                    )
            ) {
                Row {
                    // Worked example: subTitle = null with isSpacerNeeded = false gives the
                    // two-text row. Setting subTitle = "Hi" or isSpacerNeeded = true takes the
                    // else branch, where titleDesc is not drawn and isActive no longer sets the
                    // title color.
                    if (subTitle == null && !isSpacerNeeded) {
                        Text(
                            text = title,
                            color = if (isActive) colorResource(id = R.color.text_active) else BipColors.colorK,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.01.sp
                        )

                        // Uses the same isActive color rule as the title but normal weight, and
                        // sits 8dp after it in the Row.
                        Text(
                            text = titleDesc,
                            modifier = Modifier
                                .padding(start = 8.dp),
                            color = (if (isActive)
                                colorResource(id = R.color.text_active)
                            else
                                BipColors.colorK
                                    ),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.01.sp
                        )


                    } else {
                        // The default titleStyle is the headline style in the active text color,
                        // so in this branch the color does not follow isActive.
                        Text(
                            text = title,
                            style = titleStyle
                        )
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))

                // The icon follows isSelectedCardExpanded, so in caller-owned mode it mirrors the
                // caller's flag rather than the local state.
                Image(
                    painter = painterResource(
                        id = if (isSelectedCardExpanded) R.drawable.ic_card_expanded else R.drawable.ic_card_collapsed
                    ),
                    contentDescription = stringResource(
                        R.string.expand_icon_content_description,
                        if (isSelectedCardExpanded)
                            R.drawable.ic_card_expanded
                        else
                            R.drawable.ic_card_collapsed
                    ),
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .align(Alignment.CenterEnd),
                )
                Spacer(modifier = Modifier
                    .padding(end = 8.dp))
            }

            // The subtitle is drawn under the title area whether the card is collapsed or
            // expanded.
            if (subTitle != null) {
                Text(
                    text = subTitle,
                    modifier = Modifier
                        .padding(top = 8.dp),
                    style = TextStyles.captionStyle
                )
            }

            // The separator is chosen in this order: isSpacerNeeded wins with a 10dp gap even when
            // subTitle is set; otherwise a subTitle gives a 24dp gap; only the default layout gets
            // a 1dp divider with 16dp above and below.
            if (isSelectedCardExpanded) {
                if (isSpacerNeeded) Spacer(
                    modifier = Modifier
                        .height(10.dp)
                )
                else if (subTitle != null) Spacer(
                    modifier = Modifier
                        .height(24.dp)
                )
                else Divider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    thickness = 1.dp
                )
                // In the default layout the body uses colorL. Elsewhere Color.Unspecified leaves
                // the color to captionStyle.
                Text(
                    text = body,
                    color = if (subTitle == null && !isSpacerNeeded) BipColors.colorL else Color.Unspecified,
                    style = TextStyles.captionStyle
                )
            }
        }
    }
}

/**
 * None of the previews pass onCardExpanded, so in interactive preview each card toggles through
 * its own remembered state.
 */
@Preview(showBackground = true)
@Composable
fun ECVInActivePreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        ExpandableCollapsibleView(
            title = "Level 1:",
            titleDesc = "0-550pts",
            body = stringResource(id = R.string.stage1_text),
        )
    }
}

/**
 * isCardExpanded is not given, so it takes isActive and this card starts expanded, the same as the
 * next preview.
 */
@Preview(showBackground = true)
@Composable
fun ECVPreviewActive() {
    Column(modifier = Modifier.padding(8.dp)) {
        ExpandableCollapsibleView(
            title = "Level 1:",
            titleDesc = "0-550pts",
            isActive = true,
            body = stringResource(id = R.string.stage1_text),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ECVPreviewActiveExpanded() {
    Column(modifier = Modifier.padding(8.dp)) {
        ExpandableCollapsibleView(
            title = "Level 1:",
            titleDesc = "0-550pts",
            isActive = true,
            isCardExpanded = true,
            body = stringResource(id = R.string.stage1_text),
        )
    }
}

/**
 * This card is inactive but expanded: the default layout with colorK title texts and the divider
 * above the body.
 */
@Preview(showBackground = true)
@Composable
fun ECVInActiveExpandedPreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        ExpandableCollapsibleView(
            title = "Level 1:",
            titleDesc = "0-550pts",
            isCardExpanded = true,
            body = stringResource(id = R.string.stage1_text),
        )
    }
}

/**
 * subTitle is set, so the title uses titleStyle. The card starts collapsed with only the subtitle
 * below, and the shape rounds only the bottom corners.
 */
@Preview(showBackground = true)
@Composable
fun ECVInActiveCustomShapePreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        ExpandableCollapsibleView(
            title = "Welcome to Aqua Coach",
            subTitle = "Hi Alex, take a step with me today.",
            body = stringResource(id = R.string.stage1_text),
            shape = RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp),
        )
    }
}

/**
 * Expanded with a subtitle, so a 24dp gap comes before the body, and the body keeps the
 * captionStyle color.
 */
@Preview(showBackground = true)
@Composable
fun ECVInActiveCustomShapeExpandedPreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        ExpandableCollapsibleView(
            title = "Welcome to Aqua Coach",
            subTitle = "Hi Alex, take a step with me today.",
            body = "Aqua coach is here to help, you will be given a step every month to start your credit-building journey. Check out the range of smart tools we offer to support you.",
            shape = RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp),
            isCardExpanded = true,
        )
    }
}

/**
 * On the isSpacerNeeded path isActive has no visible effect: the title uses titleStyle, and the
 * explicit isCardExpanded = false overrides the isActive default.
 */
@Preview(showBackground = true)
@Composable
fun ECVInActiveCustomShapeWithSpacerCollapsedPreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        ExpandableCollapsibleView(
            title = "How will this help me on my credit-building journey?",
            body = "Aqua coach is here to help, you will be given a step every month to " +
                    "start your credit-building journey. Check out the range of smart tools we offer " +
                    "to support you.",
            isActive = true,
            isCardExpanded = false,
            isSpacerNeeded = true
        )
    }
}

/**
 * This is the expanded spacer layout: 8dp of vertical padding around the title area and a 10dp gap
 * before the body.
 */
@Preview(showBackground = true)
@Composable
fun ECVInActiveCustomShapeWithSpacerExpandedPreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        ExpandableCollapsibleView(
            title = "How will this help me on my credit-building journey?",
            body = "Aqua coach is here to help, you will be given a step every month to " +
                    "start your credit-building journey. Check out the range of smart tools we offer " +
                    "to support you.",
            isCardExpanded = true,
            isActive = true,
            isSpacerNeeded = true
        )
    }
}
