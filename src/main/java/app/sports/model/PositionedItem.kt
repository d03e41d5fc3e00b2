/*
 * Base for items ordered by an integer position, which subclasses may override.
 */
package app.sports.model

abstract class PositionedItem(open val position : Int)
