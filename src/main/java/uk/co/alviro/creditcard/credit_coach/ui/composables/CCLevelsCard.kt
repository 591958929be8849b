/*
 * Draws one level card in Compose and previews it in four states. CCLevelsCard turns three flags
 * (isActive, isAvailable, isLevelPast) into a header label, content dimming, shadow colour, card
 * size and whether the image is shown. Each preview wraps a single card in a padded, themed
 * Column.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ui.theme.primary.ThemeColors

import typography.TextStyles

import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Drawables

/**
 * An inactive, not-past, available card gets alpha 0.5, the numbered label, the image and a
 * 280×495 dp size. An unavailable card stays at alpha 1, shows the locked label, has no image and
 * keeps the caller's modifier size. The alpha is applied to the inner Column, so the white card
 * surface and its shadow are never dimmed.
 */
@Composable
fun CCLevelsCard(
    modifier: Modifier = Modifier,
    isActive: Boolean = false,
    level: Int,
    imageRes: Int = Drawables.levelImage,
    description: String,
    isAvailable: Boolean = true,
    isLevelPast: Boolean = false
) {
    // Cards that are available but neither active nor past are dimmed
    val alpha =
        if (isActive.not() && isLevelPast.not() && isAvailable) 0.5f else 1f

    // This value sets both the corner radius and the shadow elevation (8.dp); no border is drawn
    // from it.
    val borderWidth = 8f
    // This colour only feeds the shadow's spotColor, and the card surface stays white. So only an
    // active card gets a tinted spot shadow, and every other card's spot colour is transparent.
    val backgroundColor =
        if (isActive) ThemeColors.color21 else Color.Transparent

    // Available cards get a fixed size
    val currentModifier = when (isAvailable) {
        // Locked cards take whatever size the caller's modifier and their content give them.
        false -> modifier
        true -> modifier.width(280.dp).height(495.dp)
    }

    // The test tag carries the level number, so level 3 gives "CCLevelsCard_3". Two cards with the
    // same level share a tag. clip = false keeps the card content from being clipped to the shadow
    // shape.
    Card(
        shape = RoundedCornerShape(borderWidth.dp),
        backgroundColor = Color.White,
        modifier = currentModifier
            .testTag("CCLevelsCard_$level")
            .shadow(
                elevation = borderWidth.dp,
                shape = RoundedCornerShape(borderWidth.dp),
                clip = false,
                spotColor = backgroundColor
            ),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(alpha)
                    .padding(16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                content = {
                    Text(
                        text = when {
                            // Availability is checked first, so a locked card shows the locked
                            // label even if isActive is true. Among available cards, the active
                            // label wins over the plain numbered label.
                            isAvailable.not() -> stringResource(AlveRioStringIds.levelLocked)
                            isActive -> stringResource(
                                AlveRioStringIds.levelActiveLabel,
                                level
                            )
                            else -> stringResource(AlveRioStringIds.levelLabel, level)
                        },
                        style = TextStyles.bodyMediumStyle
                    )
                    if (isAvailable) {
                        // The image height is capped at 160 dp, and ContentScale.Fit keeps its
                        // aspect ratio within that cap and the full width.
                        Image(
                            painter = painterResource(imageRes),
                            contentDescription = stringResource(
                                AlveRioStringIds.levelImageDescription
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 160.dp)
                                .padding(
                                    top = 8.dp
                                ),
                            contentScale = ContentScale.Fit
                        )
                    }
                    Text(
                        text = description,
                        style = MaterialTheme.typography.h6,
                        modifier = Modifier.padding(vertical = 8.dp)
                    )
                }
            )
        }
    )
}

/**
 * Each preview renders one card on the ThemeColors.color01 background.
 */
@Preview
@Composable
fun CCLevelsCardActivePreview() {
    Column(
        modifier = Modifier.background(ThemeColors.color01).fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An active card draws at full alpha with the active label and a color21 spot shadow.
        CCLevelsCard(
            level = 1,
            description = "You\u2019re on the road to building better credit \u2013 and Example Guide is right beside you for support.\nNot far to go until Level 2, where both credit limit increases and interest rate drops can start happening. Reach it by completing your monthly steps to help grow your credit score.",
            isActive = true,
            isAvailable = true
        )
    }
}

@Preview
@Composable
fun CCLevelsCardInActivePreview() {
    Column(
        modifier = Modifier.background(ThemeColors.color01).fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Level 3 that is neither active nor past hits the dimming rule and draws its content at
        // alpha 0.5.
        CCLevelsCard(
            level = 3,
            description = "You\u2019re on the road to building better credit \u2013 and Example Guide is right beside you for support.\nNot far to go until Level 2, where both credit limit increases and interest rate drops can start happening. Reach it by completing your monthly steps to help grow your credit score.",
            isActive = false,
            isAvailable = true
        )
    }
}

@Preview
@Composable
fun CCLevelsCardPastPreview() {
    Column(
        modifier = Modifier.background(ThemeColors.color01).fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A past level is not dimmed, but it uses the plain numbered label and a transparent spot
        // colour, like an inactive card.
        CCLevelsCard(
            level = 1,
            description = "You\u2019re on the road to building better credit \u2013 and Example Guide is right beside you for support.\nNot far to go until Level 2, where both credit limit increases and interest rate drops can start happening. Reach it by completing your monthly steps to help grow your credit score.",
            isActive = false,
            isAvailable = true,
            isLevelPast = true
        )
    }
}

@Preview
@Composable
fun CCLevelsCardUnavailablePreview() {
    Column(
        modifier = Modifier.background(ThemeColors.color01).fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Level -1 never appears in the text because the locked label takes no level. It only
        // shows up in the test tag "CCLevelsCard_-1".
        CCLevelsCard(
            level = -1,
            description = stringResource(AlveRioStringIds.levelUnavailable),
            isAvailable = false
        )
    }
}
