/*
 * Lets Retrofit send and receive strings and the eight primitive types and their wrappers as plain
 * text. All request bodies share one converter that writes String.valueOf of the value, while
 * response bodies are routed to one parser per type. Returning null for any other type lets
 * Retrofit ask its next registered factory.
 */
package app.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ConverterFactory extends Converter.Factory {
    /**
     * Private, so instances come only from create.
     */
    private ConverterFactory() {
    }

    public static ConverterFactory create() {
        return new ConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
        Type type,
        Annotation[] parameterAnnotations,
        Annotation[] methodAnnotations,
        Retrofit retrofit
    ) {
        // Types are compared with ==, so only exact Class objects match; a parameterized type such
        // as a List of String, or a wildcard, always falls through to null.
        return (
            type == String.class ||
                type == boolean.class || type == Boolean.class ||
                type == byte.class || type == Byte.class ||
                type == char.class || type == Character.class ||
                type == double.class || type == Double.class ||
                type == float.class || type == Float.class ||
                type == int.class || type == Integer.class ||
                type == long.class || type == Long.class ||
                type == short.class || type == Short.class
        )
            ? ObjectRequestBodyConverter.instance
            : null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
        Type type,
        Annotation[] annotations,
        Retrofit retrofit
    ) {
        // String is checked first and returned unparsed; each later branch accepts both the boxed
        // and the primitive class, so an int-returning and an Integer-returning call share one
        // parser.
        if (type == String.class) {
            return StringResponseConverter.instance;
        }

        if(type == Boolean.class || type == boolean.class) {
            return BooleanResponseConverter.instance;
        }
        if(type == Byte.class || type == byte.class) {
            return ByteResponseConverter.instance;
        }
        if(type == Character.class || type == char.class) {
            return CharacterResponseConverter.instance;
        }
        if(type == Double.class || type == double.class) {
            return DoubleResponseConverter.instance;
        }
        if(type == Float.class || type == float.class) {
            return FloatResponseConverter.instance;
        }
        if(type == Integer.class || type == int.class) {
            return IntegerResponseConverter.instance;
        }
        if(type == Long.class || type == long.class) {
            return LongResponseConverter.instance;
        }
        if(type == Short.class || type == short.class) {
            return ShortResponseConverter.instance;
        }

        // No match.
        return null;
    }
}
