package app.privacy

import android.net.Uri
import android.os.Build
import app.share.KeyValueStore

import app.interop.HashUtils

@Suppress("LocalVariableName")

object ServiceRequests {

    @JvmStatic
    val userAgent: String
        // App version followed by the Android release in parentheses, e.g. "11.9.0 (14)".
        get() = "11.9.0 (" + Build.VERSION.RELEASE + ")"

    /**
     * Appends the mobile service URL with the portal key and, for a non-empty email, its token fields.
     */
    @JvmStatic
    fun appendServiceParams(email: String?, query: StringBuilder) {
        val serverUrl = "https://service.example/app/"
        val globalHash = "PORTAL_KEY_PLACEHOLDER"
        val emailField = "email"

        query.append(serverUrl)
                .append("mobileService.php?")
                .append("portal@serv=")
                .append(globalHash)
        // A null or empty email adds no token fields, only the portal key.
        if (!email.isNullOrEmpty()) {
            // The token is derived from the email, so it changes whenever the email does.
            val userHash = HashUtils.buildToken(email)
            query.append("&fieldtoken@serv=")
                    .append(emailField)
                    .append("&token@serv=")
                    .append(userHash)
                    .append("&email=")
                    .append(Uri.encode(email))
        }
        // Leaves operation@serv= last with no value, so text appended next becomes its value.
        query.append("&operation@serv=")
    }

    /**
     * The e-mail login's address: the service params with the user's token fields, the
     * userLogin operation, the password and the session's PROD, ORIGIN and app version.
     */
    @JvmStatic
    fun userLogin(email: String, password: String, sessionData: KeyValueStore): String {
        val query = StringBuilder()
        appendServiceParams(email, query)
        query.append("userLogin")
            .append("&password=").append(Uri.encode(password))
            .append("&prod=").append(sessionData.getString("PROD"))
            .append("&origin=").append(sessionData.getString("ORIGIN"))
            .append("&version_app=").append(userAgent)
        return query.toString()
    }
}
