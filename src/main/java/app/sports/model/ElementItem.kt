/*
 * A single mutable nullable name, null until set, with identity equality.
 */
package app.sports.model

class ElementItem {
    var name: String? = null
}
