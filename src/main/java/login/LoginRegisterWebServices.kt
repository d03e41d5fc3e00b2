package login

/**
 * The Retrofit service of the login and registration backend that di.LoginRegisterProvider
 * creates; the code calls no endpoint of it.
 */
interface LoginRegisterWebServices
