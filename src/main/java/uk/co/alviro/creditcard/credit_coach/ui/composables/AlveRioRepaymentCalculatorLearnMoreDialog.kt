/*
 * Builds a full-screen, white-backed panel explaining the repayment calculator, plus a separate
 * lambda that draws the learn-more icon with a localized description. The panel stacks a close
 * button, a title and a description from top to bottom. All of its text comes from string
 * resources. The panel holds no state, so the caller must stop composing it when onDismiss fires.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Drawables

internal val learnMoreIconContent: @Composable () -> Unit = {
    Icon(
        painterResource(Drawables.learnMoreIcon),
        contentDescription = stringResource(AlveRioStringIds.learnMoreContentDescription)
    )
}

/**
 * Full-screen explanation of the repayment calculator; onDismiss runs only from the close button.
 */
@Composable
internal fun AlveRioRepaymentCalculatorLearnMoreDialog(onDismiss: () -> Unit) {
    // fillMaxSize with an opaque background lets the panel fully cover whatever its parent draws
    // beneath it.
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        IconButton(onDismiss) {
            // With a null contentDescription, accessibility services get no label for the close
            // icon.
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        Text(
            text = stringResource(AlveRioStringIds.repaymentCalcPopupTitle),
            fontSize = 24.sp,
            modifier = Modifier.padding(16.dp),
        )
        Text(
            text = stringResource(AlveRioStringIds.repaymentCalculatorDescription),
            fontSize = 14.sp,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}
