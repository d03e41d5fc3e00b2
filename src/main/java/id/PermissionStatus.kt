package id

/**
 * The state a permission request ends in: ActionRunnable's answer reports GRANTED; a request with
 * no delegate to ask is NOT_DETERMINED.
 */
enum class PermissionStatus {
    GRANTED,
    NOT_DETERMINED
}
