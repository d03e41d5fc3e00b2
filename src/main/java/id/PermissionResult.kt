package id

/** A permission request's answer: its [status], and whether the user denied it for good. */
data class PermissionResult(val status: PermissionStatus, val permanentlyDenied: Boolean)
