/*
 * Writes any value as a UTF-8 text/plain request body using String.valueOf, so 2.5f is sent as 2.5
 * and a null value as the text null.
 */
package app.retrofit;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class ObjectRequestBodyConverter<T> implements Converter<T, RequestBody> {
    static final ObjectRequestBodyConverter<Object> instance = new ObjectRequestBodyConverter<>();

    private static final MediaType mediaType = MediaType.get("text/plain; charset=UTF-8");

    private ObjectRequestBodyConverter() {
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(mediaType, String.valueOf(value));
    }
}
