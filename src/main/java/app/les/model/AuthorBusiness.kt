/*
 * Holds an element's author: name, photo and details, each an empty string by default.
 */
package app.les.model

data class AuthorBusiness(
    val name: String = "",
    val photo: String = "",
    val details: String = ""
)
