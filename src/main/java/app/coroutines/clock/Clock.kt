/*
 * Defines an abstract time source whose subclasses return a Long reading.
 */
package app.coroutines.clock

abstract class Clock {
    abstract fun now(): Long
}
