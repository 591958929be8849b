/*
 * Dagger-Android subcomponent that injects the messaging service class imported above; its nested
 * Factory takes the service instance and builds its injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService;

@Subcomponent
public interface MessagingServiceSubcomponent extends AndroidInjector<NewDayMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewDayMessagingService> {
    }
}
