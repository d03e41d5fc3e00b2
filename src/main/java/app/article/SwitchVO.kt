/*
 * Value holder for a switch: its minute, jugCambio and an entradaSalida flag.
 */
package app.article

data class SwitchVO (
    val min: String?,
    val jugCambio: String?,
    val entradaSalida: Boolean
)
