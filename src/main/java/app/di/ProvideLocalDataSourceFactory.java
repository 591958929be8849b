package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import javax.inject.Singleton;
import uk.co.alviro.creditcard.core.repo.data.local.DownloadsWriter;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;
import uk.co.alviro.creditcard.core.repo.data.local.PreferencesStore;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage;

@Module
public final class ProvideLocalDataSourceFactory {
  /**
   * Builds LocalDataSource from PreferencesStore, DownloadsWriter and SecureStorage via
   * provideDatabase, in that order. A null result throws NullPointerException. One instance, so every repository
   * reads the same in-memory cache.
   */
  @Provides
  @Singleton
  public static LocalDataSource provideLocalDataSource(AppModule instance, PreferencesStore client,
      DownloadsWriter factory, SecureStorage localWriter) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(client, factory, localWriter));
  }
}
