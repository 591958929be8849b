/*
 * Subcomponent that injects ExActivity; its Factory creates it for a given activity instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import extras.ExActivity;

@Subcomponent
public interface ExActivityInjector extends AndroidInjector<ExActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExActivity> {
    }
}
