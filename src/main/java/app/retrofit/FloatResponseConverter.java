/*
 * Parses the whole body as a Float; values too large, like "1e40", become Infinity instead of
 * throwing.
 */
package app.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class FloatResponseConverter implements Converter<ResponseBody, Float> {
    static final FloatResponseConverter instance = new FloatResponseConverter();

    @Override
    public Float convert(ResponseBody value) throws IOException {
        return Float.valueOf(value.string());
    }
}
