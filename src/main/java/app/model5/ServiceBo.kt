/*
 * A named service with an active flag and a mutable data list that can be edited in place.
 */
package app.model5

data class ServiceBo(
    val name: String,
    val active: Boolean,
    val data: MutableList<ServiceDataBo>
)
