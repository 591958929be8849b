/*
 * Binds ApiExceptionMapper to whatever AppModule.provideRouteConfig returns; the module instance
 * is itself injected, and a null return throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import app.auth.ApiExceptionMapper;

@Module
public final class ApiExceptionMapperFactory {
    @Provides
    public static ApiExceptionMapper provideApiExceptionMapper(AppModule m) {
        return Preconditions.checkNotNullFromProvides(m.provideRouteConfig());
    }
}
