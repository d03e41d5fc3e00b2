/*
 * Wraps a single list of ValueValueClassBO items in a data class that compares by value.
 */
package app.sport.model

data class EntsMapBO(val spadesList: List<ValueValueClassBO>)
