/*
 * Supplies RatingPrompter by passing PreferencesStore, InAppRater and AnalyticsLogger, in that
 * order, to AppModule.provideInAppRatingManager; the binding is unscoped and a null return throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.PreferencesStore;
import ui.rating.InAppRater;
import ui.rating.RatingPrompter;

@Module
public final class ProvideRatingPrompterFactory {
  @Provides
  public static RatingPrompter provideRatingPrompter(AppModule instance, PreferencesStore preferencesStore,
      InAppRater inAppRater, AnalyticsLogger logAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideInAppRatingManager(preferencesStore, inAppRater, logAnalytics));
  }
}
