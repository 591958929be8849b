/*
 * Stateless Compose building blocks for the card payment screens: a toolbar, headers, amount
 * choices, saved-card rows, a bottom action bar, validation icons and banners. Each function takes
 * only strings, flags and callbacks and holds no state of its own. Taps are reported only through
 * the lambdas, so the caller owns selection, edit mode and error text, and recomposes with new
 * values. Several composables emit a content node and then a 1dp sage Spacer as siblings, so the
 * caller's layout decides how that pair is stacked. The @Preview functions render fixed sample
 * values for the design tool only.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.learnmore.appendLearnMore
import app.ui.theme.AppColors
import uk.co.alviro.creditcard.payments.Drawables
import uk.co.alviro.creditcard.payments.PaymentsColors
import uk.co.alviro.creditcard.payments.PaymentsStrings
import java.util.Locale

/**
 * Top bar that layers four children in one Box: a close button at the start, a centred title, a
 * 1dp divider on the bottom edge and an edit button at the end. The Box takes the height of its
 * tallest child, which is either the title plus its 16dp vertical padding or the IconButton's
 * touch target. The edit button calls onSaveChanges whether or not isEditing is true, so the
 * caller must decide what a tap means in each mode.
 */
@Composable
fun ToolbarWithSavedCards(
    title: String,
    action: () -> Unit,
    isEditing: Boolean,
    onSaveChanges: () -> Unit,
) {
    // White is painted behind every layered child, so the divider and both icons sit on an opaque
    // bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        IconButton(
            onClick = action,
            modifier = Modifier.align(Alignment.CenterStart),
        ) {
            Icon(
                painter = painterResource(Drawables.closeIcon),
                contentDescription = stringResource(PaymentsStrings.GO_BACK),
            )
        }
        // The title is aligned to the centre of the whole Box, not of the space between the
        // buttons, so it stays centred on screen whatever the icon widths are.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 16.dp),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
        )
        // Aligned to BottomCenter, the 1dp line overlays the Box's bottom edge instead of adding
        // height.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.sage)
                .align(Alignment.BottomCenter),
        )
        IconButton(
            onClick = onSaveChanges,
            modifier = Modifier.align(Alignment.CenterEnd),
        ) {
            // Tint shows whether the list is in edit mode
            Image(
                painter = painterResource(Drawables.editIcon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    if (isEditing) {
                        AppColors.forest
                    } else {
                        AppColors.redAccent
                    },
                ),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ToolbarWithSavedCardsPreview() {
    // Shows the non-editing tint state.
    ToolbarWithSavedCards(
        title = "Title",
        action = {},
        isEditing = false,
        onSaveChanges = {},
    )
}

/**
 * Selectable card for one payment amount. The whole card and its radio button both call
 * onSelected. The hint line is shown only while selected is true, and it animates in and out. When
 * enabled is false the card ignores taps, the radio is disabled and the contents are drawn at the
 * disabled alpha.
 */
@Composable
fun SelectAmountCard(
    amount: String,
    description: String,
    hint: String,
    selected: Boolean = false,
    showMoreInfo: Boolean = false,
    onShowMoreInfo: () -> Unit,
    onSelected: () -> Unit,
    enabled: Boolean,
) {
    // The hint is wrapped with an empty SpanStyle so that both branches below produce an
    // AnnotatedString. appendLearnMore can then extend it without changing the type passed to
    // Text.
    val hintText = AnnotatedString(hint, SpanStyle())
    // With showMoreInfo false the hint is shown exactly as given. With it true, the result of
    // appendLearnMore on the hint is shown instead.
    val mainDescBodyText = if (showMoreInfo) {
        hintText.appendLearnMore()
    } else {
        hintText
    }

    // Modifier order matters here. Padding comes first, so the 24dp side margins and 16dp top
    // margin lie outside the tappable area. Alpha comes after clickable, so the dimming applies to
    // the card's drawn content.
    Card(
        modifier = Modifier
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
            .clickable(enabled = enabled) { onSelected() }
            .alpha(if (enabled) ContentAlpha.high else ContentAlpha.disabled),
        shape = RoundedCornerShape(20),
        backgroundColor = Color.White,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
        ) {
            // This duplicates the card's own click handler so that a tap on the radio itself also
            // selects the amount. Clipping to a circle keeps its ripple round.
            RadioButton(
                selected = selected,
                onClick = { onSelected() },
                modifier = Modifier.clip(CircleShape),
                enabled = enabled,
                colors = RadioButtonDefaults.colors(selectedColor = AppColors.forest),
            )
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(
                    text = amount,
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W500,
                )
                Text(
                    text = description,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                )
                // The hint expands or collapses with selected. While it is visible, tapping it
                // calls onShowMoreInfo, whatever showMoreInfo is set to.
                AnimatedVisibility(
                    visible = selected,
                ) {
                    Text(
                        text = mainDescBodyText,
                        modifier = Modifier.clickable(onClick = onShowMoreInfo),
                    )
                }
            }
        }
    }
}

/**
 * Centred white title block with an optional error line, followed by a full-width 1dp sage divider
 * emitted as a sibling.
 */
@Composable
fun PaymentsHeader(
    title: String,
    error: String? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(top = 24.dp),
            fontSize = 20.sp,
        )
        // A non-null error slides the line in and a null error slides it out.
        AnimatedVisibility(error != null) {
            // The elvis fallback gives an empty string whenever this content composes with error
            // null, for example while the exit animation runs.
            Text(
                text = error ?: "",
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.peach,
                fontSize = 16.sp,
            )
        }
    }
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(AppColors.sage),
    )
}

/**
 * Full-width action button on a white surface with rounded top corners and a 4dp elevation. Taps
 * go to onAction only while enabled is true.
 */
@Composable
fun BottomBar(
    text: String,
    enabled: Boolean = true,
    onAction: () -> Unit,
) {
    // Percent corners are measured against the surface's smaller side, so the 20% top rounding
    // scales with the bar's height.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStartPercent = 20, topEndPercent = 20),
        color = Color.White,
        elevation = 4.dp,
    ) {
        // When disabled, the background keeps the pinkLight colour at 20% alpha, and the label
        // switches to the buttonDisabledText colour.
        Button(
            onClick = onAction,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(PaymentsColors.pinkLight),
                contentColor = colorResource(PaymentsColors.greenDark),
                disabledBackgroundColor = colorResource(PaymentsColors.pinkLight).copy(alpha = 0.2f),
                disabledContentColor = colorResource(PaymentsColors.buttonDisabledText),
            ),
            contentPadding = PaddingValues(vertical = 12.dp),
        ) {
            Text(text = text)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BottomBarPreview() {
    Column {
        BottomBar(
            text = "Continue",
            enabled = true,
            onAction = {},
        )
    }
}

/**
 * Label and value row. name takes all the space left over by content, so content keeps its own
 * width at the right end. A 1dp divider follows unless showSeparator is false, which suits the
 * last row of a group.
 */
@Composable
fun PaymentsRow(
    name: String,
    showSeparator: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // The row has no start padding. Any left inset must come from the parent, such as the 16dp
    // that PaymentsTable adds.
    Row(
        modifier = Modifier.padding(top = 8.dp, end = 16.dp, bottom = 8.dp),
    ) {
        // weight(1f) lets a long name wrap onto more lines rather than push content off the row.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            fontSize = 18.sp,
            lineHeight = 24.sp,
        )
        content()
    }
    if (showSeparator) {
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.sage),
        )
    }
}

/**
 * Renders the header with no error line.
 */
@Preview
@Composable
fun HeaderPreview() {
    PaymentsHeader(title = "Title")
}

/**
 * Renders the header with the error line visible.
 */
@Preview
@Composable
fun HeaderPreview1() {
    PaymentsHeader(title = "Title", error = "Error details")
}

/**
 * White full-width column with a 16dp start inset. It passes the caller's content through as the
 * ColumnScope lambda, so children can use Column modifiers.
 */
@Composable
fun PaymentsTable(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(start = 16.dp),
        content = content,
    )
}

/**
 * Tappable white summary of the chosen amount and its type, with an arrow at the end. The whole
 * row calls onAction.
 */
@Composable
fun PaymentDetailsSelectedAmount(
    amount: String,
    type: String,
    onAction: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction() }
            .background(Color.White),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = amount,
                fontSize = 18.sp,
                fontWeight = FontWeight.W500,
            )
            Text(
                text = type,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
            )
        }
        // The weighted spacer pushes the arrow to the far end, whatever the text widths are.
        Spacer(Modifier.weight(1f))
        // Only this arrow carries a content description, the CHANGE string, so it announces what
        // tapping the row does.
        Image(
            painter = painterResource(Drawables.arrowIcon),
            contentDescription = stringResource(PaymentsStrings.CHANGE),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 24.dp),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PaymentDetailsSelectedAmountPreview() {
    // The preview passes a fixed sample amount string as given, with no formatting applied.
    PaymentDetailsSelectedAmount(
        amount = "£1,2000",
        type = "Other",
        onAction = {},
    )
}

/**
 * Small label for a section, in the sage colour, with a 16dp inset at the start and bottom.
 */
@Composable
fun PaymentDetailsHeader(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
        color = colorResource(PaymentsColors.sage),
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 20.sp,
    )
}

/**
 * Full-width text action in the coral colour whose tap calls onPayWithANewCard.
 */
@Composable
fun PaymentNewCardButton(
    onPayWithANewCard: () -> Unit,
) {
    // Uppercasing with Locale.ENGLISH gives the same letters whatever the device locale is. Casing
    // for the default locale can map some letters differently.
    Text(
        text = stringResource(PaymentsStrings.PAY_WITH_A_NEW_CARD).uppercase(Locale.ENGLISH),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPayWithANewCard() }
            .padding(vertical = 16.dp),
        color = AppColors.coral,
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Center,
    )
}

/**
 * Card summary row with a 40dp brand icon, the details and the expiry. isSavedCardForFutureEnabled
 * controls both whether the row responds to taps and whether the trailing arrow is drawn, so the
 * arrow appears only on rows that can be tapped.
 */
@Composable
fun PaymentDetailsCardItem(
    @DrawableRes icon: Int,
    cardDetails: String,
    expiryDate: String,
    onAction: () -> Unit,
    isSavedCardForFutureEnabled: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isSavedCardForFutureEnabled) { onAction() }
            .background(Color.White),
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(40.dp),
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = cardDetails,
                fontSize = 18.sp,
                fontWeight = FontWeight.W500,
            )
            Text(
                text = expiryDate,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
            )
        }
        Spacer(Modifier.weight(1f))
        if (isSavedCardForFutureEnabled) {
            Image(
                painter = painterResource(Drawables.arrowIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 24.dp),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PaymentDetailsCardItemPreview() {
    // Flag false, so the preview shows a row with no arrow that ignores taps.
    PaymentDetailsCardItem(
        icon = Drawables.visaIcon,
        cardDetails = "Visa 1234",
        expiryDate = "03/22",
        onAction = {},
        isSavedCardForFutureEnabled = false,
    )
}

/**
 * One saved-card row in the card list. The row and, in edit mode, the radio button both call
 * onAction. A new card gets a pinkTint background and no bottom divider. A card that has not
 * expired shows its expiry in greenDark, and an expired card shows it in peach. When isDefault is
 * true, the default label appears exactly once: beside the card at the trailing end when not
 * editing, or under the details when editing.
 */
@Composable
fun PaymentCardItem(
    @DrawableRes icon: Int,
    cardDetails: String,
    expiryDateText: String,
    onAction: () -> Unit,
    isDefault: Boolean,
    isSelected: Boolean,
    isExpired: Boolean,
    isEditable: Boolean,
    isNewCard: Boolean,
) {
    val background = if (isNewCard) {
        AppColors.pinkTint
    } else {
        Color.White
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction() }
            .background(background),
    ) {
        // The radio button animates in and out with isEditable. isSelected only affects the radio,
        // so it has no visible effect outside edit mode.
        AnimatedVisibility(visible = isEditable) {
            RadioButton(
                selected = isSelected,
                onClick = onAction,
                modifier = Modifier.clip(CircleShape),
                colors = RadioButtonDefaults.colors(selectedColor = AppColors.forest),
            )
        }
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(32.dp),
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = cardDetails,
                fontSize = 18.sp,
                fontWeight = FontWeight.W500,
            )
            Text(
                text = expiryDateText,
                color = if (isExpired) AppColors.peach else AppColors.greenDark,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
            )
            // While editing, the default label sits under the card details
            if (isDefault && isEditable) {
                Text(
                    text = stringResource(PaymentsStrings.DEFAULT_CARD),
                    modifier = Modifier.padding(end = 16.dp),
                    color = AppColors.redAccent,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                )
            }
        }
        // The weighted spacer pushes the non-editing default label to the trailing edge.
        Spacer(Modifier.weight(1f))
        // This is the complement of the condition above, so a default card never shows two labels.
        if (isDefault && !isEditable) {
            Text(
                text = stringResource(PaymentsStrings.DEFAULT_CARD),
                modifier = Modifier.padding(end = 16.dp),
                color = AppColors.redAccent,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
            )
        }
    }
    // Only saved rows end with a divider. The new-card row relies on its tinted background to
    // stand apart.
    if (!isNewCard) {
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.sage),
        )
    }
}

/**
 * Action list for one card. The set-default row is emitted only when showDefault is true, and the
 * delete row is always present. Each row is 55dp tall, and a tap anywhere on it calls its lambda.
 */
@Composable
fun PaymentCardBottomSheet(
    delete: () -> Unit,
    setDefault: () -> Unit,
    showDefault: Boolean,
) {
    Column {
        if (showDefault) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { setDefault() }
                    .height(55.dp)
                    .padding(start = 18.dp),
            ) {
                Icon(
                    painter = painterResource(Drawables.defaultIcon),
                    contentDescription = "defaultDescription",
                    modifier = Modifier.width(20.dp),
                )
                Spacer(Modifier.width(18.dp))
                Text(
                    text = stringResource(PaymentsStrings.DEFAULT_CARD),
                    color = AppColors.greenDark,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W500,
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { delete() }
                .height(55.dp)
                .padding(start = 18.dp),
        ) {
            Icon(
                painter = painterResource(Drawables.deleteIcon),
                contentDescription = "deleteDescription",
                modifier = Modifier.width(20.dp),
            )
            Spacer(Modifier.width(18.dp))
            Text(
                text = stringResource(PaymentsStrings.DELETE_CARD),
                color = AppColors.greenDark,
                fontSize = 18.sp,
                fontWeight = FontWeight.W500,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PaymentCardItemPreview() {
    // Preview of a saved default card outside edit mode, with the label at the trailing end.
    PaymentCardItem(
        icon = Drawables.cardIcon,
        cardDetails = "Visa ending 1234",
        expiryDateText = "Expires on 03/22",
        onAction = {},
        isDefault = true,
        isSelected = false,
        isExpired = false,
        isEditable = false,
        isNewCard = false,
    )
}

@Preview(showBackground = true)
@Composable
fun PaymentCardItemNewCardPreview() {
    // Preview of the new-card styling, with the tinted background and no divider.
    PaymentCardItem(
        icon = Drawables.cardIcon,
        cardDetails = "Visa ending 1234",
        expiryDateText = "Expires on 03/22",
        onAction = {},
        isDefault = false,
        isSelected = false,
        isExpired = false,
        isEditable = false,
        isNewCard = true,
    )
}

/**
 * The modifier the caller passes is applied before size(18.dp). A size set by the caller therefore
 * takes precedence over 18dp, while padding or alignment combine with it.
 */
@Composable
fun GreenTick(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(Drawables.greenTick),
        contentDescription = null,
        modifier = modifier.size(18.dp),
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun RedCross(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(Drawables.redCross),
        contentDescription = null,
        modifier = modifier.size(18.dp),
        contentScale = ContentScale.Fit,
    )
}

/**
 * Emits the tick, the cross, both or neither, and it can emit both because the flags are checked
 * independently. Both icons receive the same modifier, so the caller keeps the flags mutually
 * exclusive if only one icon should appear.
 */
@Composable
fun ValidationOutput(
    checkVisible: Boolean,
    crossVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    if (checkVisible) {
        GreenTick(modifier)
    }
    if (crossVisible) {
        RedCross(modifier)
    }
}

/**
 * Tinted info notice whose tap calls onAction, followed by a 1dp sage divider emitted as a
 * sibling.
 */
@Composable
fun NewPaymentCardNotSavedMessage(
    onAction: () -> Unit,
) {
    // clickable is applied after the 16dp padding. Taps in the padding band therefore miss, and
    // only the icon and text area calls onAction.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.pinkTint)
            .padding(16.dp)
            .clickable { onAction() },
    ) {
        Image(
            painter = painterResource(Drawables.infoIcon),
            contentDescription = null,
        )
        Text(
            text = stringResource(PaymentsStrings.NEW_CARD_NOT_SAVED),
            modifier = Modifier.padding(start = 8.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.W700,
            letterSpacing = 0.16.sp,
            lineHeight = 20.sp,
        )
    }
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(AppColors.sage),
    )
}

@Preview(showBackground = true)
@Composable
fun NewPaymentCardNotSavedMessagePreview() {
    NewPaymentCardNotSavedMessage(onAction = {})
}

/**
 * Banner telling the user the saved-card limit is reached, with Dismiss and Remove card actions
 * placed at the end of a row.
 */
@Composable
fun CardLimitBanner(
    onDismiss: () -> Unit,
    onRemoveCard: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
    ) {
        Text(
            text = stringResource(PaymentsStrings.MAX_SAVED_CARDS_LIMIT),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            letterSpacing = 0.16.sp,
            lineHeight = 20.sp,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The click target is only the bounds of the text. Both labels are uppercased with
            // Locale.ENGLISH for the same locale-independent result as the new-card button.
            Text(
                text = stringResource(PaymentsStrings.DISMISS).uppercase(Locale.ENGLISH),
                modifier = Modifier.clickable { onDismiss() },
                color = AppColors.redAccent,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                letterSpacing = 0.16.sp,
                lineHeight = 24.sp,
            )
            // Padding comes before clickable, so the 22dp gap between the two actions does not
            // trigger onRemoveCard.
            Text(
                text = stringResource(PaymentsStrings.REMOVE_CARD).uppercase(Locale.ENGLISH),
                modifier = Modifier
                    .padding(start = 22.dp)
                    .clickable { onRemoveCard() },
                color = AppColors.forest,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                letterSpacing = 0.16.sp,
                lineHeight = 24.sp,
            )
        }
        // The closing line uses the translucentWhite colour, unlike the sage dividers elsewhere in
        // this file.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.translucentWhite),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CardLimitBannerPreview() {
    CardLimitBanner(
        onDismiss = {},
        onRemoveCard = {},
    )
}
