/*
 * Renders the get-help bottom sheet as a vertical column of tappable, bold 16sp text rows. The
 * dispute row and its divider appear only when the category is TRANSACTION and isDisputable is
 * true. The help-and-support row is shown in every state. Each row passes its tap straight to the
 * matching callback, so the caller decides what happens next.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.secondary.AccentColors.color01
import ui.theme.secondary.AccentColors.color03
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.feature_transactions.StringResources

/**
 * Display different states of Get Help Bottom Sheet
 *
 * @param category - incoming category type of transaction
 * @param isDisputable - is disputable
 * @param onDontRecogniseTransClick - don't recognise trans click
 * @param onHelpAndSupportClick - help and support click
 */
@Composable
fun GetHelpBottomSheet(
  category: TransactionCategory,
  isDisputable: Boolean,
  onDontRecogniseTransClick: () -> Unit,
  onHelpAndSupportClick: () -> Unit
) {
  Column {
    // Both conditions must hold. For example, a TRANSACTION with isDisputable false, or any other
    // category, shows only the help row.
    if (category == TransactionCategory.TRANSACTION) {
      if(isDisputable) {
        // The click label repeats the row text, so accessibility services announce the same
        // action. Role is null, so no role such as button is attached.
        Text(
          text = stringResource(id = StringResources.dispute_dont_recognise),
          modifier = Modifier
            .padding(all = 20.dp)
            .fillMaxWidth()
            .clickable(
              enabled = true,
              onClickLabel = stringResource(id = StringResources.dispute_dont_recognise),
              role = null,
              onClick = {
                onDontRecogniseTransClick()
              }
            ),
          color = Color.Unspecified,
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Left,
          lineHeight = 24.sp
        )
        // This half-dp line separates the dispute row from the help row. It is emitted only
        // together with the dispute row, so the help row never appears beneath a divider on its
        // own.
        Divider(
          modifier = Modifier.fillMaxWidth().height(0.5f.dp),
          color = color01
        )
      }
    }
    // This row uses color03. The dispute row uses Color.Unspecified instead, so it takes its
    // colour from the surrounding text style.
    Text(
      text = stringResource(id = StringResources.fair_default_banner_helpanswer),
      modifier = Modifier
        .padding(all = 20.dp)
        .fillMaxWidth()
        .clickable(
          enabled = true,
          onClick = {
            onHelpAndSupportClick()
          }
        ),
      color = color03,
      fontSize = 16.sp,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Left,
      lineHeight = 24.sp
    )
  }
}

/**
 * Preview with both rows and the divider. The trailing empty lambda fills onHelpAndSupportClick.
 */
@Preview(showBackground = true)
@Composable
fun previewGetHelpBottomSheetDisputable() = GetHelpBottomSheet(
  category = TransactionCategory.TRANSACTION,
  isDisputable = true,
  onDontRecogniseTransClick = { }) {
}

/**
 * Preview with isDisputable false, so only the help row is drawn, with no divider.
 */
@Preview(showBackground = true)
@Composable
fun previewGetHelpBottomSheet() = GetHelpBottomSheet(
  category = TransactionCategory.TRANSACTION,
  isDisputable = false,
  onDontRecogniseTransClick = { }) {
}
