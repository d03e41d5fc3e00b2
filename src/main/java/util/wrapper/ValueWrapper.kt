/*
 * Holds any nullable value, either as a Success or as an open Result subtype.
 */
package util.wrapper

sealed class ValueWrapper(val value: Any?) {

    class Success(value: Any?) : ValueWrapper(value)
    abstract class Result(value: Any?) : ValueWrapper(value)
}
