package es.braratra.data.network.response.player

import androidx.annotation.Keep

/**
 * One nationality of the player: its name and flag.
 */
@Keep
data class Nationalization(
    @Keep
    val name: String?,
    @Keep
    val images: Images?
)
