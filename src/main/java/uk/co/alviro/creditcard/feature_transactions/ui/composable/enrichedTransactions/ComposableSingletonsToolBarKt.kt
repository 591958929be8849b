/*
 * Keeps one composable lambda, created once when the object is first used, that draws a
 * black-tinted icon with an accessibility description and 10dp padding on every side.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.feature_transactions.DrawableResources
import uk.co.alviro.creditcard.feature_transactions.StringResources

/**
 * Holds the toolbar icon composable used by ToolBar.
 */
internal object ComposableSingletonsToolBarKt {

  @JvmField
  val lambda_1: @Composable () -> Unit = {
    Image(
        painter = painterResource( id = DrawableResources.icon, ),
        contentDescription = stringResource( id = StringResources.toolbar_icon_description, ),
        colorFilter = ColorFilter.tint( color = Color.Black, ),
        modifier = Modifier.padding( all = 10.dp, ),)
  }
}
