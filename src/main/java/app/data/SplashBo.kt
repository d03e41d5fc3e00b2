package app.data

/**
 * Holds the content of one splash screen; all four fields are required.
 */
data class SplashBo (
    val title : String,
    val image: String,
    val body: String,
    val buttonText: String
)
