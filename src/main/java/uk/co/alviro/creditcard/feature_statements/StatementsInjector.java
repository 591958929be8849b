/*
 * Declares the single injection call the statements fragment's component must provide.
 */
package uk.co.alviro.creditcard.feature_statements;

public interface StatementsInjector {
  void injectStatements(StatementsFragment fragment);
}
