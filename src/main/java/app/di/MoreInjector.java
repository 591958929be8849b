/*
 * Declares a dagger.android subcomponent that injects a MoreActivity's members; its nested Factory
 * creates one per instance.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.creditcard.ui.main.more.MoreActivity;

@Subcomponent
public interface MoreInjector extends dagger.android.AndroidInjector<MoreActivity> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MoreActivity> {
    }
}
