/*
 * Declares an empty generic interface with type parameters F and A.
 */
package app.mapping

interface TypeMapper<F, A>
