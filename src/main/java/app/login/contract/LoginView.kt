package app.login.contract

/**
 * The login form as LoginPresenter holds it.
 */
interface LoginView
