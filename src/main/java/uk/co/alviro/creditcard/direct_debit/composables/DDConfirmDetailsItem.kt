/*
 * Renders a title-and-value pair as two text elements emitted straight into the caller's layout: a
 * bold small label above an 18sp body, both indented 16dp from the start. Two preview functions
 * render it with sample strings.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import typography.TextStyles
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.BipColors

@Composable
fun DDConfirmDetailsItem(itemTitle: String, itemBody: String) {
    // Neither text is wrapped in a container, so the parent decides how they are arranged. Inside
    // a Column, the title's 4dp bottom padding and the body's lack of top padding leave a 4dp gap
    // between them.
    StyleableText(
        itemTitle,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
        textStyle = TextStyles.labelSmallStyle.copy(color = BipColors.itemTitleColor, fontWeight = FontWeight.Bold)
    )
    StyleableText(
        text = itemBody,
        modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
        textStyle = TextStyles.titleStyle.copy(fontSize = 18.sp)
    )
}

@Preview
@Composable
fun DDConfirmDetailsItemPreview() {
    DDConfirmDetailsItem("Title item", "Body")
}

@Preview
@Composable
fun DDConfirmDetailsItemLastItemPreview() {
    DDConfirmDetailsItem("Title", "Body")
}
