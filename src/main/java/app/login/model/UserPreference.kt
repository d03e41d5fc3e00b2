package app.login.model

/**
 * One preference the account service lists (its IdAuto, Tipo, Nombre, Descripcion): a consent or
 * an opposition the user can give. The privacy list shows it by its title, keeps whether the user
 * checked it, and links its conditions' page when it has one.
 */
class UserPreference(val id: String?, type: String?, val name: String?, val description: String?) {
    val type: String = type.orEmpty()
    val title: String? get() = name
    var checked: Boolean = false
    var url: String? = null
}
