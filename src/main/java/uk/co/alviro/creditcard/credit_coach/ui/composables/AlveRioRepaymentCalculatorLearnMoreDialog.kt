package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Drawables

/**
 * Material Icon tints with the surrounding content colour by default, so placement decides its
 * colour.
 */
internal val learnMoreIconContent: @Composable () -> Unit = {
    Icon(
        painterResource(Drawables.learnMoreIcon),
        contentDescription = stringResource(AlveRioStringIds.learnMoreContentDescription)
    )
}
