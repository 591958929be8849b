/*
 * Returns a fixed, fully qualified class-name string, never null.
 */
package uk.co.alviro.creditcard.feature_statements;

public final class StatementDetailsViewModelName {
  public static String viewModelClassName() {
    return "uk.co.alviro.creditcard.feature_statements.StatementDetailsViewModel";
  }
}
