/*
 * Builds two fixed dialogue bodies as lambdas with a ColumnScope receiver, so whichever column
 * hosts them stacks the items top to bottom. Each body resolves its text from DirectDebitStrings
 * through stringResource at composition time. Each body runs headline, title and body-style text,
 * then InfoTable rows, then closing text. Items are spaced only by top padding, and the last item
 * also gets bottom padding so it does not touch the dialogue's lower edge. ContractualMinDialogue
 * hands the first body to FullScreenDialogue.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import typography.TextStyles
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.library_compose_widgets.composables.other.InfoTable
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

public object ComposableSingletons {
  public object ContractualMinDialogueKt {
    /**
     * The body is a val on an object, so it is created once and reused on every composition. Each
     * call still re-resolves the strings, so a locale change shows up in the text.
     */
    public val content: @Composable ColumnScope.() -> Unit = {
      StyleableText(text = stringResource(DirectDebitStrings.contractualMinTitle),
              textStyle = TextStyles.headlineLargeStyle)
      StyleableText(text = stringResource(DirectDebitStrings.contractualMinSubtitle),
              modifier = Modifier.padding(top = 8.dp), textStyle = TextStyles.titleLargeStyle)
      StyleableText(text = stringResource(DirectDebitStrings.contractualMinDescription),
              modifier = Modifier.padding(top = 8.dp), textStyle = TextStyles.bodyLargeStyle)
      // The contractual minimum table has no left header
      InfoTable(modifier = Modifier.padding(top = 16.dp),
              optionType = stringResource(DirectDebitStrings.firstTableLeftValue), durationTime =
              stringResource(DirectDebitStrings.firstTableRightHeader), interestAmount = stringResource(DirectDebitStrings.firstTableRightValue))
      StyleableText(text = stringResource(DirectDebitStrings.contractualMinNote),
              modifier = Modifier.padding(top = 8.dp), textStyle = TextStyles.bodyLargeStyle)
      StyleableText(text = stringResource(DirectDebitStrings.contractualMinFooter),
              modifier = Modifier.padding(top = 8.dp, bottom = 16.dp), textStyle = TextStyles.bodyLargeStyle)
    }
  }

  /**
   * This body has the same overall layout as the contractual-minimum body, but it shows two tables
   * instead of one.
   */
  public object BoostedDialogueKt {
    /**
     * Unlike the contractual-minimum table, both InfoTables here pass optionName. The first table
     * reuses the same firstTable strings as that dialogue and adds the left header. The second
     * table takes all four labels from the secondTable strings. The footer gets 16dp of bottom
     * padding because nothing follows it in the column.
     */
    public val content: @Composable ColumnScope.() -> Unit = {
      StyleableText(text = stringResource(DirectDebitStrings.boostedTitle),
              textStyle = TextStyles.headlineLargeStyle)
      StyleableText(text = stringResource(DirectDebitStrings.boostedSubtitle),
              modifier = Modifier.padding(top = 8.dp), textStyle = TextStyles.titleLargeStyle)
      StyleableText(text = stringResource(DirectDebitStrings.boostedDialogueDescription),
              modifier = Modifier.padding(top = 8.dp), textStyle = TextStyles.bodyLargeStyle)
      InfoTable(modifier = Modifier.padding(top = 16.dp), optionName = stringResource(DirectDebitStrings.firstTableLeftHeader),
              optionType = stringResource(DirectDebitStrings.firstTableLeftValue), durationTime =
              stringResource(DirectDebitStrings.firstTableRightHeader), interestAmount = stringResource(DirectDebitStrings.firstTableRightValue))
      InfoTable(modifier = Modifier.padding(top = 16.dp), optionName = stringResource(DirectDebitStrings.secondTableLeftHeader),
              optionType = stringResource(DirectDebitStrings.secondTableLeftValue), durationTime =
              stringResource(DirectDebitStrings.secondTableRightHeader), interestAmount = stringResource(DirectDebitStrings.secondTableRightValue))
      StyleableText(text = stringResource(DirectDebitStrings.boostedFooter),
              modifier = Modifier.padding(top = 8.dp, bottom = 16.dp), textStyle = TextStyles.bodyLargeStyle)
    }
  }
}
