package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity;

/**
 * Has no members of its own. Its inject method takes an EventLogActivity.
 */
public interface EventLogActivityInjector extends AndroidInjector<EventLogActivity> {}
