/*
 * Returns the statements view-model class name after checkNotNullFromProvides, which throws only
 * on null.
 */
package uk.co.alviro.creditcard.feature_statements;


public final class StatementsViewModelKey {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(StatementsViewModelName.viewModelClassName());
  }
}
