package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.sp

/**
 * Row content for the bottom bar button: the given text at 14 sp, upper-cased with the current
 * locale.
 */
// Composables.kt:255
internal fun BottomBarTextButtonContent(text: String): @Composable RowScope.() -> Unit = {
  Text(
    text.toUpperCase(Locale.current),
    fontSize = 14.sp,
    fontWeight = FontWeight.W500,
  )
}
