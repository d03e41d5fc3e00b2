/*
 * Adapts a JavaScriptIsolate and a code string into a future resolver: when the adapter calls
 * attachCompleter, both go with the completer to JavaScriptIsolate.e. The callback's invoke does
 * nothing.
 */
package androidx.javascriptengine;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import d4.Callbacks;

public final class a_2 implements CallbackToFutureAdapter.Resolver, Callbacks.Callback {

    public final Object a;

    public final Object b;

    @Override // d4.Callbacks.Callback
    public final void invoke(Object obj) {
    }

    public a_2(Object isolate, Object code) {
        this.a = isolate;
        this.b = code;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Whatever JavaScriptIsolate.e returns becomes the resolver's result.
        return JavaScriptIsolate.e((JavaScriptIsolate) this.a, (String) this.b, completer);
    }
}
