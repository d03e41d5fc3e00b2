package app.login.model

/**
 * The outcome of a login, register or profile call, as the account server's messages give it.
 */
enum class LoginStatus {
    OK,
    OK_INCOMPLETE_FIELDS,
    KO,
    KO_EXPIRED_SESSION,
    INCOMPLETE_FROM_RS,
    UNATTACHED_FROM_RS,
    TOKEN_ERROR,
    INVALID_PASS,
    NONEXISTENT_USER,
    NO_PASS_USER,
    NO_ACTIVATED_USER,
    GHOST_USER,
    ALREADY_ACTIVATED_ACCOUNT,
    PASS_NOT_OK,
    EMAIL_NOT_CORRECT,
    EMAIL_USED,
    USER_ALREADY_ADDED_NOT_PASSWORD_NO_ACTIVATED,
    USER_ALREADY_ADDED_NOT_PASSWORD_ACTIVATED,
    NOT_DATA_CONFIRM
}
