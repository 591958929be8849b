package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * Tappable description text in redAccent at 14 sp, shown inside an AnimatedVisibility scope.
 */
// Composables.kt:172
internal fun SelectAmountMainDescContent(
  mainDescBodyText: AnnotatedString,
  onShowMoreInfo: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
  // The click handler is remembered until the text or the callback changes.
  val onClick: (Int) -> Unit = remember(mainDescBodyText, onShowMoreInfo) { { _: Int -> onShowMoreInfo() } }
  // ClickableText calls onClick with the clicked character offset.
  ClickableText(
    mainDescBodyText,
    style = TextStyle.Default.copy(
      color = AppColors.redAccent,
      fontSize = 14.sp,
      fontWeight = FontWeight.W400,
    ),
    onClick = onClick,
  )
}
