/*
 * Pairs a name with an image URL, both non-null strings.
 */
package app.menu.model

data class UserData(val name: String, val imageUrl: String)
