/*
 * Four required strings for one result row; as a plain class, it has no data-class equality.
 */
package app.sport.model

class Result(
    val name: String,
    val time: String,
    val points: String,
    val value: String
)
