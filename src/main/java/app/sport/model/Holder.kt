/*
 * Wraps a single SportsApiProvider; as a plain class, it is compared by reference.
 */
package app.sport.model

class Holder(val value: SportsApiProvider)
