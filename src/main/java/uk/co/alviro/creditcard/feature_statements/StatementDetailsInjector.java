/*
 * Declares the single injection call the fragment's component must provide.
 */
package uk.co.alviro.creditcard.feature_statements;

public interface StatementDetailsInjector {
  void injectStatementDetails(StatementDetailsFragment fragment);
}
