// Stand-in for jsonapi2 (moe.banana:jsonapi2 and its Retrofit converter), which is not served: reads and writes
// JSON:API documents for the @JsonApi resource classes with Moshi.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters for @JsonApi resources and lists of them, through a Moshi that has a ResourceAdapterFactory.
 * Other types are left to the next converter factory.
 */
public class JsonApiConverterFactory extends Converter.Factory {

    private static final MediaType JSON_API = MediaType.get("application/vnd.api+json");

    private final Moshi myMoshi;

    private JsonApiConverterFactory(Moshi moshi) {
        myMoshi = moshi;
    }

    public static JsonApiConverterFactory create(Moshi moshi) {
        return new JsonApiConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (ResourceAdapterFactory.resourceClassOf(type) == null) {
            return null;
        }
        JsonAdapter<Object> adapter = myMoshi.adapter(type);
        return body -> {
            try (ResponseBody closing = body) {
                return adapter.fromJson(closing.source());
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        if (ResourceAdapterFactory.resourceClassOf(type) == null) {
            return null;
        }
        JsonAdapter<Object> adapter = myMoshi.adapter(type);
        return value -> RequestBody.create(adapter.toJson(value), JSON_API);
    }
}
