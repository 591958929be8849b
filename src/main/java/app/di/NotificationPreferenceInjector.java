/*
 * Subcomponent whose AndroidInjector fills the injected members of a
 * NotificationPreferenceFragment; the nested Factory builds it from that fragment instance when
 * injection runs.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceFragment;

@Subcomponent
public interface NotificationPreferenceInjector extends dagger.android.AndroidInjector<NotificationPreferenceFragment> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<NotificationPreferenceFragment> {
    }
}
