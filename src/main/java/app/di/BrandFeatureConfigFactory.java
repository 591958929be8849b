/*
 * Supplies BrandFeatureConfig from AppModule.provideRemoteConfig(context).
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;

import app.config.BrandFeatureConfig;
import dagger.internal.Preconditions;
import javax.inject.Singleton;

@Module
public final class BrandFeatureConfigFactory {
    @Provides
    @Singleton
    public static BrandFeatureConfig provideBrandFeatureConfig(AppModule m, Context context) {
        return Preconditions.checkNotNullFromProvides(m.provideRemoteConfig(context));
    }
}
