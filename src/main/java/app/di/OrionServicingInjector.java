/*
 * Declares a dagger.android subcomponent that injects an OrionServicingActivity's members; its
 * nested Factory creates one for each instance.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.creditcard.bip.OrionServicingActivity;

@Subcomponent
public interface OrionServicingInjector extends dagger.android.AndroidInjector<OrionServicingActivity> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<OrionServicingActivity> {
    }
}
