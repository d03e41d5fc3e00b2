package pw;

import okhttp3.ResponseBody;

/** Stand-in for the renamed copy of retrofit2.Response: a = raw(), b = body(), c = errorBody(). */
public final class b0_2<T> {
    public final okhttp3.Response a;
    public final T b;
    public final ResponseBody c;

    b0_2(retrofit2.Response<T> response) {
        this.a = response.raw();
        this.b = response.body();
        this.c = response.errorBody();
    }
}
