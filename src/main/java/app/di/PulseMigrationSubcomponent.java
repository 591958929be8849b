package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.pulse_migration.PulseMigrationActivity;

public interface PulseMigrationSubcomponent extends AndroidInjector<PulseMigrationActivity> {}
