// Stand-in for the consent SDK's LiveData observer helper (see Didomi.java): hands the value on to
// the callback.
package io.didomi.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LiveDataCallbacks {
    public static void deliver(Object value, Function1<? super Unit, Unit> callback) {
        callback.invoke((Unit) value);
    }
}
