package pw;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Part of the Retrofit stand-in: lets the served Retrofit return d (the renamed Call) from service methods,
 * and b0_2 (the renamed Response) from suspend ones, as it does for its own Call and Response.
 */
final class Calls extends CallAdapter.Factory {
    static final Calls FACTORY = new Calls();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        if (!(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(returnType) == d.class) {
            return new Adapter<Object, d<Object>>(inner) {
                @Override
                public d<Object> adapt(Call<Object> call) {
                    return new Wrapped<>(call);
                }
            };
        }
        // A suspend function that returns b0_2<T>: Retrofit asks for Call<b0_2<T>> and awaits its body.
        if (getRawType(returnType) == Call.class && inner instanceof ParameterizedType && getRawType(inner) == b0_2.class) {
            return new Adapter<Object, Call<b0_2<Object>>>(getParameterUpperBound(0, (ParameterizedType) inner)) {
                @Override
                public Call<b0_2<Object>> adapt(Call<Object> call) {
                    return new WithResponse<>(call);
                }
            };
        }
        return null;
    }

    private abstract static class Adapter<R, T> implements CallAdapter<R, T> {
        private final Type responseType;

        Adapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }
    }

    private static final class Wrapped<T> implements d<T> {
        private final Call<T> call;

        Wrapped(Call<T> call) {
            this.call = call;
        }

        @Override
        public b0_2<T> execute() throws IOException {
            return new b0_2<>(call.execute());
        }

        /** As the served Retrofit does on Android, the answer reaches the callback on the main thread. */
        @Override
        public void enqueue(f_2<T> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    main.post(() -> callback.a(Wrapped.this, new b0_2<>(response)));
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    main.post(() -> callback.b(Wrapped.this, t));
                }
            });
        }

        @Override
        public d<T> clone() {
            return new Wrapped<>(call.clone());
        }
    }

    /** A call whose body is the whole response, whatever its status, as Retrofit gives Response<T>. */
    private static final class WithResponse<T> implements Call<b0_2<T>> {
        private final Call<T> call;

        WithResponse(Call<T> call) {
            this.call = call;
        }

        @Override
        public Response<b0_2<T>> execute() throws IOException {
            Response<T> response = call.execute();
            return Response.success(new b0_2<>(response));
        }

        @Override
        public void enqueue(Callback<b0_2<T>> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    callback.onResponse(WithResponse.this, Response.success(new b0_2<>(response)));
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    callback.onFailure(WithResponse.this, t);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Call<b0_2<T>> clone() {
            return new WithResponse<>(call.clone());
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
