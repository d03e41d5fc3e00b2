package app.login.contract

/**
 * The registration form as RegisterPresenter holds it.
 */
interface RegisterView
