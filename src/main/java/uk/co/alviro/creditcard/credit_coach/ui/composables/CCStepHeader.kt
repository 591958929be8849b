/*
 * Renders a step header card in Jetpack Compose. A white, full-width column wraps a padded inner
 * column that stacks an 80 dp image, the title, a date line and the body text, in that order. The
 * date is not shown as given but is passed into a string resource, and the image falls back to a
 * default drawable when the caller supplies none. A preview function feeds sample text to show the
 * layout.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Drawables

import typography.TextStyles

@Composable
fun CCStepHeader(
    date: String,
    title: String,
    body: String,
    @DrawableRes imgRes: Int = Drawables.defaultImage,
) {
    // The outer column carries the white background across the full width, so the inner column's
    // 16 dp padding insets the content without leaving uncoloured edges.
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The image's content description comes from a string resource rather than from the
            // caller, so it stays the same for every step.
            Image(
                painter = painterResource(id = imgRes),
                contentDescription = stringResource(id = AlveRioStringIds.stepImageDescription),
                modifier = Modifier
                    .wrapContentSize()
                    .size(80.dp)
            )
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = title,
                style = TextStyles.bodyMediumStyle,
            )
            // The date is a format argument to the stepDate resource, so the wording around it
            // comes from resources; the 8 dp vertical padding spaces it from the title and the
            // body.
            Text(
                modifier = Modifier.padding(vertical = 8.dp),
                text = stringResource(id = AlveRioStringIds.stepDate, date),
                style = TextStyles.footnoteStyle,
            )
            Text(
                text = body,
                style = TextStyles.captionStyle,
            )
        }
    }
}

@Preview
@Composable
fun CCStepHeaderPreview() {
    // The preview leaves out imgRes, so it shows the default drawable.
    CCStepHeader(
        date = "26 September 2023",
        title = "Get back on track by making a payment",
        body = "A balance that’s close to your credit limit can damage your credit score. So here’s a way to help avoid that situation, by boosting your Direct Debit."
    )
}
