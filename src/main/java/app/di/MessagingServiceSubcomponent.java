package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService;

public interface MessagingServiceSubcomponent extends AndroidInjector<NewDayMessagingService> {}
