/*
 * Reads the response body as a single Character.
 */
package app.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class CharacterResponseConverter implements Converter<ResponseBody, Character> {
    static final CharacterResponseConverter instance = new CharacterResponseConverter();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        String body = value.string();
        // Length counts UTF-16 units, so an empty body fails with "was 0" and an emoji made of two
        // units fails with "was 2".
        if (body.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was "
                + body.length());
        }
        return body.charAt(0);
    }
}
