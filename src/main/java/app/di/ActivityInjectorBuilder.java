/*
 * Subcomponent that injects a LandingActivity's fields; its nested Factory builds it from that
 * activity instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.launch2.LandingActivity;

@Subcomponent
public interface ActivityInjectorBuilder extends AndroidInjector<LandingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LandingActivity> {
    }
}
