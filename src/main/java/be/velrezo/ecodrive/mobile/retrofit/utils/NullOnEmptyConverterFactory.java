package be.velrezo.ecodrive.mobile.retrofit.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives a null body for an empty response (content length 0) instead of letting the next
 * converter fail on it. Any other body goes to the next converter, so this factory must be
 * registered before Gson.
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The next converter is looked up once, when Retrofit asks for this type, and this factory
        // is skipped.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return (Converter<ResponseBody, Object>) body -> {
            // contentLength is -1 when the length is unknown, so an empty body without a length
            // still reaches the delegate.
            if (body.contentLength() == 0) {
                // The body is closed here because it is not passed on.
                body.close();
                return null;
            }
            return delegate.convert(body);
        };
    }
}
