package app.remoteconfig

/**
 * Proveedor de contenido destacado extraído de la configuración remota 'featured'.
 */
interface FeaturedProvider {
    /** Mapa de tipos a listas de tags para la edición indicada */
    fun getFeatured(edition: String): Map<String, List<String>>

    /**
     * Devuelve un mapa con una única entrada { type -> tags } para la edición indicada.
     */
    fun getFeaturedByType(type: String, edition: String): Map<String, List<String>>
}
