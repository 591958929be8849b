package app.di;

import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceFragment;

/**
 * AndroidInjector that performs member injection for NotificationPreferenceFragment instances.
 */
public interface NotificationPreferenceInjector extends dagger.android.AndroidInjector<NotificationPreferenceFragment> {}
