package pw;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import retrofit2.CallAdapter;

/** Part of the Retrofit stand-in: lets the served Retrofit return d (the renamed Call) from service methods. */
final class Calls extends CallAdapter.Factory {
    static final Calls FACTORY = new Calls();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        if (getRawType(returnType) != d.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, d<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public d<Object> adapt(retrofit2.Call<Object> call) {
                return new Wrapped<>(call);
            }
        };
    }

    private static final class Wrapped<T> implements d<T> {
        private final retrofit2.Call<T> call;

        Wrapped(retrofit2.Call<T> call) {
            this.call = call;
        }

        @Override
        public b0_2<T> execute() throws IOException {
            return new b0_2<>(call.execute());
        }

        @Override
        public d<T> clone() {
            return new Wrapped<>(call.clone());
        }
    }
}
