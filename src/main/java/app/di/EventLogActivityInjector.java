/*
 * Members-injection subcomponent for EventLogActivity, built by its nested Factory from the
 * activity instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity;

@Subcomponent
public interface EventLogActivityInjector extends AndroidInjector<EventLogActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventLogActivity> {
    }
}
