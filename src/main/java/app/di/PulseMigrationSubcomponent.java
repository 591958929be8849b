/*
 * Dagger-Android subcomponent that injects the migration activity imported above; the nested
 * Factory receives the activity and builds its injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.pulse_migration.PulseMigrationActivity;

@Subcomponent
public interface PulseMigrationSubcomponent extends AndroidInjector<PulseMigrationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PulseMigrationActivity> {
    }
}
