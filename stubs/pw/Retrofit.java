package pw;

import android.os.Handler;
import android.os.Looper;
import okhttp3.OkHttpClient;
import retrofit2.Converter;

/**
 * Stand-in for retrofit2.Retrofit under the renamed package the providers import: hands on to the served Retrofit.
 * It stays for its builder's callback executor: under Robolectric the served Retrofit finds no Android platform
 * and would answer enqueued calls on OkHttp's thread.
 */
public final class Retrofit {
    private final retrofit2.Retrofit retrofit;

    Retrofit(retrofit2.Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class Builder {
        /** As the served Retrofit does on Android, an enqueued call's answer reaches its callback on the main thread. */
        private final retrofit2.Retrofit.Builder builder =
                new retrofit2.Retrofit.Builder().callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command));

        public Builder baseUrl(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public Builder client(OkHttpClient client) {
            builder.client(client);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public Retrofit build() {
            return new Retrofit(builder.build());
        }
    }
}
