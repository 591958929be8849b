/*
 * Subcomponent that injects EStatementActivity, created through the nested Factory with the
 * activity instance bound.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_statements.statement_prefs.EStatementActivity;

@Subcomponent
public interface EStatementActivityInjector extends AndroidInjector<EStatementActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EStatementActivity> {
    }
}
