package app.login.model

/**
 * The outcome of a login, register or profile call, as the account server's messages give it.
 * The order is the one the login and registration presenters branch on by ordinal (0 signs in,
 * 4, 5 and 12 offer the registration, 6 the no-password dialog, 7 the activation mail; the
 * registration shows 4, 8 and 10 as field errors and sends 9, 16 and 17 to the mail step).
 */
enum class LoginStatus {
    OK,
    OK_INCOMPLETE_FIELDS,
    KO,
    TOKEN_ERROR,
    INVALID_PASS,
    NONEXISTENT_USER,
    NO_PASS_USER,
    NO_ACTIVATED_USER,
    PASS_NOT_OK,
    GHOST_USER,
    EMAIL_NOT_CORRECT,
    EMAIL_USED,
    UNATTACHED_FROM_RS,
    ALREADY_ACTIVATED_ACCOUNT,
    INCOMPLETE_FROM_RS,
    KO_EXPIRED_SESSION,
    USER_ALREADY_ADDED_NOT_PASSWORD_NO_ACTIVATED,
    USER_ALREADY_ADDED_NOT_PASSWORD_ACTIVATED,
    NOT_DATA_CONFIRM
}
