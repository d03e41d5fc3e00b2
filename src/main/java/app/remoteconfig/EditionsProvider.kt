package app.remoteconfig

import es.braratra.commonremoteconfig.dto.EditionDTO

/**
 * Proveedor de ediciones extraído de la configuración remota.
 * Proporciona acceso a los DTOs de editions desde el JSON 'editions'.
 */
interface EditionsProvider {
    /**
     * Never returns null. An empty list means no editions are available.
     */
    fun getEditions(): List<EditionDTO>
}
