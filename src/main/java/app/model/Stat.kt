/*
 * A mutable holder for a statistic's name, integer value and label, all optional.
 */
package app.model

class Stat(var name: String? = null, var value: Int? = null, var label: String? = null) { }
