/*
 * Holds one nullable value that is set once at construction; both nested subclasses only pass it
 * through.
 */
package app.wrappers

abstract class ValueWrapper constructor (value: Any?) {
    val value: Any?
    init{
        this.value = value
    }

    class ConcreteWrapper(value: Any?) : ValueWrapper(value) {
    }

    abstract class AbstractWrapper(value: Any?) : ValueWrapper(value) {

    }
}
