/*
 * Holds four strings that Java code reads as plain fields through @JvmField, with no getters.
 */
package app.data

data class SplashBo (
    @JvmField val title : String,
    @JvmField val image: String,
    @JvmField val body: String,
    @JvmField val buttonText: String
)
