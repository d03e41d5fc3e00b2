package app.login.model

/**
 * One preference the account service lists (its IdAuto, Tipo, Nombre, Descripcion): a consent or
 * an opposition the user can give.
 */
class UserPreference(val id: String?, type: String?, val name: String?, val description: String?) {
    val type: String = type.orEmpty()
}
