package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import typography.bodyLarge
import typography.headlineLarge
import typography.titleLarge
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.library_compose_widgets.composables.other.InfoTable
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableTextOfString

/**
 * Each dialogue body is held as one lambda value, so the same instance is reused rather than
 * rebuilt on every call.
 */
public object ComposableSingletons {
  public object ContractualMinDialogueKt {
    /**
     * Shares the firstTable strings with the boosted body, so changing those strings changes both
     * dialogues.
     */
    public val content: @Composable ColumnScope.() -> Unit = {
      StyleableTextOfString(text = stringResource(DirectDebitStrings.contractualMinTitle),
              textStyle = headlineLarge)
      StyleableTextOfString(text = stringResource(DirectDebitStrings.contractualMinSubtitle),
              modifier = Modifier.padding(top = 8.dp), textStyle = titleLarge)
      StyleableTextOfString(text = stringResource(DirectDebitStrings.contractualMinDescription),
              modifier = Modifier.padding(top = 8.dp), textStyle = bodyLarge)
      // The contractual minimum table has no left header
      InfoTable(modifier = Modifier.padding(top = 16.dp),
              rowLeftValue = stringResource(DirectDebitStrings.firstTableLeftValue), rowRightHeader =
              stringResource(DirectDebitStrings.firstTableRightHeader), rowRightValue = stringResource(DirectDebitStrings.firstTableRightValue))
      StyleableTextOfString(text = stringResource(DirectDebitStrings.contractualMinNote),
              modifier = Modifier.padding(top = 8.dp), textStyle = bodyLarge)
      StyleableTextOfString(text = stringResource(DirectDebitStrings.contractualMinFooter),
              modifier = Modifier.padding(top = 8.dp, bottom = 16.dp), textStyle = bodyLarge)
    }
  }

  /**
   * Unlike the contractual minimum body, both tables here carry a left header.
   */
  public object BoostedDialogueKt {
    /**
     * Vertical spacing matches the contractual minimum body: 8dp between text blocks, 16dp above
     * each table, and only the footer adds 16dp at the bottom so the last line clears the dialogue
     * edge. Horizontal padding comes from the dialogue, not from here.
     */
    public val content: @Composable ColumnScope.() -> Unit = {
      StyleableTextOfString(text = stringResource(DirectDebitStrings.boostedTitle),
              textStyle = headlineLarge)
      StyleableTextOfString(text = stringResource(DirectDebitStrings.boostedSubtitle),
              modifier = Modifier.padding(top = 8.dp), textStyle = titleLarge)
      StyleableTextOfString(text = stringResource(DirectDebitStrings.boostedDescription),
              modifier = Modifier.padding(top = 8.dp), textStyle = bodyLarge)
      InfoTable(modifier = Modifier.padding(top = 16.dp), rowLeftHeader = stringResource(DirectDebitStrings.firstTableLeftHeader),
              rowLeftValue = stringResource(DirectDebitStrings.firstTableLeftValue), rowRightHeader =
              stringResource(DirectDebitStrings.firstTableRightHeader), rowRightValue = stringResource(DirectDebitStrings.firstTableRightValue))
      InfoTable(modifier = Modifier.padding(top = 16.dp), rowLeftHeader = stringResource(DirectDebitStrings.secondTableLeftHeader),
              rowLeftValue = stringResource(DirectDebitStrings.secondTableLeftValue), rowRightHeader =
              stringResource(DirectDebitStrings.secondTableRightHeader), rowRightValue = stringResource(DirectDebitStrings.secondTableRightValue))
      StyleableTextOfString(text = stringResource(DirectDebitStrings.boostedFooter),
              modifier = Modifier.padding(top = 8.dp, bottom = 16.dp), textStyle = bodyLarge)
    }
  }
}
