/*
 * Loading states that each wrap an optional value. Empty, Success and Idle offer a shared instance
 * that holds no data.
 */
package app.loading

import app.wrappers.ValueWrapper

abstract class LoadState(state: Any?): ValueWrapper.AbstractWrapper(state) {
    class Loading(data: Any?): LoadState(data)

    class Empty(data: Any?): LoadState(data) {
        companion object {
            /**
             * A single shared instance with null data, so callers need not allocate one each time.
             */
            val EMPTY = Empty(null)
        }
    }

    class Success(data: Any?): LoadState(data) {
        companion object {
            val EMPTY = Success(null)
        }
    }

    class Failure(data: Any?): LoadState(data)

    class Idle(data: Any?): LoadState(data) {
        companion object {
            val EMPTY = Idle(null)
        }
    }
}
