/*
 * Injects AlveRioEntryActivity through Dagger-Android; the nested Factory binds the given activity
 * and creates the subcomponent that injects it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.AlveRioEntryActivity;

@Subcomponent
public interface AlveRioEntrySubcomponent extends AndroidInjector<AlveRioEntryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlveRioEntryActivity> {
    }
}
