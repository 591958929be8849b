/*
 * Returns the details view-model class name, passed through checkNotNullFromProvides, which throws
 * only on null.
 */
package uk.co.alviro.creditcard.feature_statements;


public final class StatementDetailsViewModelKey {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(StatementDetailsViewModelName.viewModelClassName());
  }
}
