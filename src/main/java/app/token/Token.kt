package app.token

/** The push token result that the settings' copy-token dialog shows and copies. */
interface Token {
    fun getToken(): String
}
