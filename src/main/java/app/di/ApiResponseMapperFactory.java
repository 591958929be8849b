/*
 * Binds ApiResponseMapper to the result of AppModule.provideInterstitialQueue, checked for null
 * before Dagger hands it to repository factories such as CardRepositoryFactory.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import app.mapper.ApiResponseMapper;

@Module
public final class ApiResponseMapperFactory {
    @Provides
    public static ApiResponseMapper provideApiResponseMapper(AppModule m) {
        return Preconditions.checkNotNullFromProvides(m.provideInterstitialQueue());
    }
}
