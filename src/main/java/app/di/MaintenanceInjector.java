package app.di;

import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceActivity;

/**
 * AndroidInjector that performs member injection for MaintenanceActivity instances.
 */
public interface MaintenanceInjector extends dagger.android.AndroidInjector<MaintenanceActivity> {}
