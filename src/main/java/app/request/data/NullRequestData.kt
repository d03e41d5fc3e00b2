package app.request.data

/**
 * Defines an internal stateless singleton whose toString returns a fixed name string.
 */
internal object NullRequestData {
    override fun toString(): String {
        return "coil.request.NullRequestData"
    }
}
