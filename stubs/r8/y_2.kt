// Stand-in for the storage SDK's renamed executors (not served): b runs downloads off the main thread.
package r8

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object y_2 {
    @JvmField
    val b: Executor = Executors.newCachedThreadPool()
}
