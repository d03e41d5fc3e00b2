/*
 * Contract for turning a my-zone configuration type into a mutable list of featured items.
 */
package app.myzone

import app.model5.FeaturedItem
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo

interface MyZoneConfigMapper {

    fun mapConfiguration(
        bo: MyZoneConfigurationTypeBo
    ): ArrayList<FeaturedItem>

}
