/*
 * Subcomponent whose AndroidInjector fills the injected members of a MaintenanceActivity; the
 * nested Factory builds it from that activity instance.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceActivity;

@Subcomponent
public interface MaintenanceInjector extends dagger.android.AndroidInjector<MaintenanceActivity> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MaintenanceActivity> {
    }
}
