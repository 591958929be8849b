package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import app.mapper.ApiResponseMapper;

public final class ApiResponseMapperFactory implements BindingFactory {
    public static ApiResponseMapper provideApiResponseMapper(AppModule m) {
        // The ApiResponseMapper comes from provideInterstitialQueue and needs no inputs.
        return Preconditions.e(m.provideInterstitialQueue());
    }
}
