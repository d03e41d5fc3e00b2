package app.myzone

import app.model5.MyZoneConfigurationItem
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo

interface MyZoneConfigMapper {

    /**
     * Builds a mutable ArrayList of items from one configuration bo.
     */
    fun mapConfiguration(
        bo: MyZoneConfigurationTypeBo
    ): ArrayList<MyZoneConfigurationItem>

}
