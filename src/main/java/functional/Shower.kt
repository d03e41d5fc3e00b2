/*
 * Functional interface that turns a value into display text; it is contravariant in A.
 */
package functional

fun interface Shower<in A> {
    fun show(value: A): String
}
