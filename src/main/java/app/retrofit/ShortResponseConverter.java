/*
 * Parses the whole body as a Short; anything outside -32768 to 32767, like "40000", throws
 * NumberFormatException.
 */
package app.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class ShortResponseConverter implements Converter<ResponseBody, Short> {
    static final ShortResponseConverter instance = new ShortResponseConverter();

    @Override
    public Short convert(ResponseBody value) throws IOException {
        return Short.valueOf(value.string());
    }
}
