/*
 * Wraps one ResourceHandle in a holder exposing it as a read-only property.
 */
package app.coroutines

class HandleHolder(val handle: ResourceHandle)
