/*
 * Retrofit converter factory that decodes response bodies with the given Gson, through a
 * JsonReader set to lenient. Slightly malformed JSON, such as unquoted names or single quotes,
 * still parses. Only response bodies are handled; Retrofit asks other factories for request
 * bodies.
 */
package rx.com.chidao.Diy;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换器，宽松模式读取返回的 JSON。
 */
public class LenientGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create(Gson gson) {
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once, when Retrofit asks for a converter for this type, not
        // once per response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return value -> {
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            jsonReader.setLenient(true);
            try {
                return adapter.read(jsonReader);
            } finally {
                // The body is closed even when reading throws, which releases the connection.
                value.close();
            }
        };
    }
}
