// Stand-in for a renamed copy of Kotlin's CharSequence.contains(other, ignoreCase): hands on to the stdlib.
package pv

fun CharSequence.S(other: CharSequence, ignoreCase: Boolean): Boolean = contains(other, ignoreCase)
