package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import app.auth.ApiExceptionMapper;

public final class ApiExceptionMapperFactory implements BindingFactory {
    public static ApiExceptionMapper provideApiExceptionMapper(AppModule m) {
        // Built by provideRouteConfig with no inputs. Every repository factory here takes this
        // mapper.
        return Preconditions.e(m.provideRouteConfig());
    }
}
