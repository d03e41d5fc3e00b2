// Stand-in for the shipped build's renamed kotlinx.coroutines Dispatchers: c_3 = Dispatchers.IO of
// the served library.
package qv;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class p0_2 {
    public static final CoroutineDispatcher c_3 = Dispatchers.getIO();

    private p0_2() {
    }
}
