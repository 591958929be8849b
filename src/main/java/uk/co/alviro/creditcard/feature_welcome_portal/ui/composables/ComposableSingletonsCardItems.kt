/*
 * Keeps two composable lambdas as object properties, so each is created once and can be reused as
 * slot content. The first draws the button label in the button text colour inside a RowScope. The
 * second draws the plain content text.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.feature_welcome_portal.ColorRes
import uk.co.alviro.creditcard.feature_welcome_portal.StringRes

internal object ComposableSingletonsCardItemsKt {
  // Button content: label text in the button text colour
  val lambda: @Composable RowScope.() -> Unit = {
  Text(text=stringResource(StringRes.buttonText), color=colorResource(ColorRes.buttonText))
}

  /**
   * It has no receiver, so it fits a plain composable slot. With no colour given, the text takes
   * its colour from the surrounding content colour.
   */
  val lambda_1: @Composable () -> Unit = {
  Text(text=stringResource(StringRes.contentText))
}

}
