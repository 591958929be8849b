/*
 * Draws a full-width, clickable header row with a bold title and an expand or collapse icon. It
 * holds no state: isCollapsed only chooses the icon, and onClick is supplied by the caller, such
 * as CollapsibleCard, which owns the flag. The two previews show each icon state with a click that
 * does nothing.
 */
package uk.co.alviro.creditcard.carbon_calculator.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.carbon_calculator.R

@Composable
fun CollapsibleTitle(
    title: String,
    isCollapsed: Boolean,
    onClick: () -> Unit,
    fontSize: TextUnit = 24.sp
) {
    // Because clickable is applied to the whole row, a tap on either the title text or the icon
    // calls onClick.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .weight(2f, true)
                .padding(top = if (fontSize == 24.sp) 8.dp else 16.dp),
            text = title,
            color = Color.Black,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )

        Icon(
            painter = painterResource(if (isCollapsed) R.drawable.ic_expand else R.drawable.ic_collapse),
            contentDescription = stringResource(R.string.toggle_description),
            modifier = Modifier.padding(
                start = 18.dp,
                top = 20.dp,
                end = 18.dp,
                bottom = 20.dp
            )
        )
    }
}

@Composable
@Preview
internal fun CollapsedTitlePreview() {
    CollapsibleTitle(
        title = "How is my carbon footprint calculated",
        isCollapsed = true,
        onClick = {}
    )
}

@Composable
@Preview
internal fun ExpandedTitlePreview() {
    CollapsibleTitle(
        title = "Title",
        isCollapsed = false,
        onClick = {}
    )
}
