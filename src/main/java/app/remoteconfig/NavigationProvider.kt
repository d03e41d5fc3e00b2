package app.remoteconfig

import es.braratra.commonremoteconfig.dto.NavigationItemDTO

/**
 * Proveedor de items de navegación extraídos del JSON 'navigation_' de cada idioma.
 */
interface NavigationProvider {
    /**
     * Never returns null. An empty list means no items for that language.
     */
    fun getNavigationItems(language: String): List<NavigationItemDTO>
}
