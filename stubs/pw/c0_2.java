package pw;

import android.os.Handler;
import android.os.Looper;
import java.util.Objects;
import okhttp3.OkHttpClient;
import retrofit2.Converter;

/**
 * Stand-in for the renamed copy of retrofit2.Retrofit (b = create) and its Builder b_2 (b = baseUrl,
 * d = client, field a = its call factory, a = addConverterFactory, c = build): hands each call on to the
 * served Retrofit.
 */
public final class c0_2 {
    private final retrofit2.Retrofit retrofit;

    c0_2(retrofit2.Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class b_2 {
        /** As the served Retrofit does on Android, an enqueued call's answer reaches its callback on the main thread. */
        private final retrofit2.Retrofit.Builder builder =
                new retrofit2.Retrofit.Builder().callbackExecutor(new Handler(Looper.getMainLooper())::post);
        public okhttp3.Call.Factory a;

        public b_2 b(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public b_2 d(OkHttpClient client) {
            a = Objects.requireNonNull(client, "client == null");
            return this;
        }

        public b_2 a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public c0_2 c() {
            if (a != null) {
                builder.callFactory(a);
            }
            return new c0_2(builder.build());
        }
    }
}
