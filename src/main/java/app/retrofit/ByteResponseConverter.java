/*
 * Parses the whole response body as a Byte; text outside -128 to 127, like "200", throws
 * NumberFormatException.
 */
package app.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class ByteResponseConverter implements Converter<ResponseBody, Byte> {
    static final ByteResponseConverter instance = new ByteResponseConverter();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        return Byte.valueOf(value.string());
    }
}
