package app.myzone

import app.model5.MyZoneConfigurationItem
import app.wrappers.ValueWrapper
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo

interface MyZoneRepository {

    suspend fun saveConfiguration(
        configuration: MyZoneConfigurationTypeBo
    ): ValueWrapper.AbstractWrapper

    suspend fun fetchConfiguration(): ValueWrapper.AbstractWrapper

    /**
     * fetchTeam returns the item directly; the other fetches return a
     * ValueWrapper.AbstractWrapper.
     */
    suspend fun fetchTeam(teamId: String): MyZoneConfigurationItem

    suspend fun fetchSection(sectionId: String): ValueWrapper.AbstractWrapper

    /**
     * Suspends until done and returns nothing.
     */
    suspend fun syncItems(items: List<MyZoneConfigurationItem>)
}
