/*
 * Holds the fixed Compose content for three direct debit views: a notice shown after setup, a
 * success confirmation and the body of a recommendation dialogue. Each one is a @Composable lambda
 * with a ColumnScope receiver, stored as a val in a nested object. Kotlin builds the lambda once,
 * when its object is first accessed, and every caller then gets the same instance. The two screen
 * lambdas stack an icon badge, a divider, centred text and a footer image inside their own centred
 * Column. The dialogue lambda puts three Text rows straight into the caller's column. All text and
 * images come from resource ids, so the content follows the current locale and configuration but
 * takes no parameters.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import typography.TextStyles
import uk.co.alviro.creditcard.direct_debit.Colors
import uk.co.alviro.creditcard.direct_debit.DirectDebitDrawables
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.newUi.defaultPadding
import uk.co.alviro.library_compose_widgets.composables.other.Divider as LibraryDivider
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.BipColors

/**
 * Groups the lambdas by the view they fill; because it is internal, only this module can reach
 * them.
 */
internal object ComposableSingletons {
    object DDSuccessNoticeScreenLambdas {
        /**
         * The receiver lets a caller run this inside its own Column, but the body wraps everything
         * in a new Column. So the caller's alignment and spacing do not reach the children; the
         * centring comes from this inner Column.
         */
        val noticeScreenContent: @Composable ColumnScope.() -> Unit = {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Draws a 56dp circle badge. size comes before background, so the circle is
                // painted at exactly 56dp. The colour is read from a colour resource, so it
                // follows the current configuration.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .background(
                            shape = CircleShape,
                            color = colorResource(id = Colors.noticeIconBackground)
                        )
                ) {
                    // No tint is passed, so Material's Icon applies the ambient content colour to
                    // the 30dp drawable, which sits centred in the 56dp badge.
                    Icon(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(30.dp),
                        painter = painterResource(id = DirectDebitDrawables.noticeIcon),
                        contentDescription = stringResource(
                            id = DirectDebitStrings.noticeIconDescription
                        )
                    )
                }
                // Padding modifiers add up. The divider gets defaultPadding on every side plus an
                // extra 48dp on top; for example, a 16dp default would give 64dp above it.
                LibraryDivider(
                    modifier = Modifier
                        .padding(paddingValues = defaultPadding)
                        .padding(
                            top = 48.dp
                        )
                )
                // Here the 48dp top padding comes first and defaultPadding second, but padding
                // still sums, so the gap above the title matches the divider's.
                StyleableText(
                    modifier = Modifier
                        .padding(top = 48.dp)
                        .padding(paddingValues = defaultPadding),
                    text = stringResource(id = DirectDebitStrings.noticeTitle),
                    textStyle = TextStyles.emphasisStyle.copy(
                        textAlign = TextAlign.Center
                    )
                )
                StyleableText(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(paddingValues = defaultPadding),
                    text = stringResource(id = DirectDebitStrings.noticeBody),
                    textStyle = TextStyles.boldStyle.copy(
                        textAlign = TextAlign.Center
                    )
                )
                // Uses the same bold style as the body, with the colour overridden to
                // BipColors.textHighlight so this line stands out from its neighbours.
                StyleableText(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(paddingValues = defaultPadding),
                    text = stringResource(id = DirectDebitStrings.noticeHighlight),
                    textStyle = TextStyles.boldStyle.copy(
                        color = BipColors.textHighlight,
                        textAlign = TextAlign.Center
                    )
                )
                StyleableText(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(paddingValues = defaultPadding),
                    text = stringResource(id = DirectDebitStrings.noticeDetails),
                    textStyle = TextStyles.boldStyle.copy(
                        textAlign = TextAlign.Center
                    )
                )
                // width comes before padding, so the 48dp top gap sits inside the 80dp-wide
                // element. ContentScale.Fit then scales the footer drawable to fit the space left,
                // without cropping.
                Image(
                    modifier = Modifier
                        .width(80.dp)
                        .padding(top = 48.dp),
                    painter = painterResource(id = DirectDebitDrawables.footerImage),
                    contentDescription = stringResource(
                        id = DirectDebitStrings.footerImageDescription
                    ),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }

    object DDSuccessScreenLambdas {
        val successScreenContent: @Composable ColumnScope.() -> Unit = {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Same 56dp badge as the notice screen, except its colour is a fixed BipColors
                // value rather than a resource lookup.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .background(
                            shape = CircleShape,
                            color = BipColors.iconBackground
                        )
                ) {
                    // The tint is forced to white, so the icon keeps the same contrast against the
                    // badge whatever the ambient content colour is.
                    Icon(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(30.dp),
                        painter = painterResource(id = DirectDebitDrawables.successIcon),
                        contentDescription = stringResource(
                            id = DirectDebitStrings.successIconDescription
                        ),
                        tint = Color.White
                    )
                }
                LibraryDivider(
                    modifier = Modifier
                        .padding(paddingValues = defaultPadding)
                        .padding(
                            top = 48.dp
                        )
                )
                // Unlike the notice title, no TextAlign is copied in, so this title is aligned
                // however emphasisStyle defines it.
                StyleableText(
                    modifier = Modifier
                        .padding(top = 48.dp)
                        .padding(paddingValues = defaultPadding),
                    text = stringResource(id = DirectDebitStrings.successTitle),
                    textStyle = TextStyles.emphasisStyle
                )
                // The body uses captionStyle with centred alignment, so wrapped lines stay centred
                // under the title.
                StyleableText(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(paddingValues = defaultPadding),
                    text = stringResource(id = DirectDebitStrings.successBody),
                    textStyle = TextStyles.captionStyle.copy(
                        textAlign = TextAlign.Center
                    )
                )
                Image(
                    modifier = Modifier
                        .width(80.dp)
                        .padding(top = 48.dp),
                    painter = painterResource(id = DirectDebitDrawables.footerImage),
                    contentDescription = stringResource(
                        id = DirectDebitStrings.footerImageDescription
                    ),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }

    object RecommendedDialogueLambdas {
        /**
         * Emits three Text rows directly, with no wrapping layout, so the caller's ColumnScope
         * decides their alignment and arrangement. Only the 8dp top padding on the second and
         * third rows sets the spacing here. The subtitle reuses captionStyle with bold weight
         * added, while the title uses linkStyle.
         */
        val recommendedDialogueContent: @Composable ColumnScope.() -> Unit = {
            Text(
                text = stringResource(id = DirectDebitStrings.recommendedTitle),
                style = TextStyles.linkStyle
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(id = DirectDebitStrings.recommendedSubtitle),
                style = TextStyles.captionStyle.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(id = DirectDebitStrings.recommendedBody),
                style = TextStyles.captionStyle
            )
        }
    }
}
