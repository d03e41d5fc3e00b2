// Stand-in for an app helper the shipped build merged into the layout library's package (the served
// constraintlayout-core has no class c). f hands the image request back for the caller to finish;
// g takes the object a callback is bound to and keeps nothing.
package androidx.constraintlayout.core.state;

import com.bumptech.glide.RequestBuilder;

public final class c {
    private c() {
    }

    public static <T> RequestBuilder<T> f(RequestBuilder<T> request) {
        return request;
    }

    public static void g(Object target) {
    }
}
