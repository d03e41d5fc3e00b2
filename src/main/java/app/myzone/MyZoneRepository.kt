/*
 * Contract for loading and saving my-zone configuration items, either all of them or by type, and
 * for looking up single teams and sections by id. Every member suspends, so it must be called from
 * a coroutine or another suspend function.
 */
package app.myzone

import app.model5.MyZoneConfigurationItem
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo

interface MyZoneRepository {

    suspend fun fetchConfigurationByType(
        configuration: MyZoneConfigurationTypeBo
    ): List<MyZoneConfigurationItem>

    suspend fun fetchConfiguration(): List<MyZoneConfigurationItem>

    /**
     * fetchTeam returns the item of that key, or null.
     */
    suspend fun fetchTeam(teamId: String): MyZoneConfigurationItem?

    suspend fun fetchSection(sectionId: String): String?

    suspend fun saveConfiguration(items: List<MyZoneConfigurationItem>)
}
