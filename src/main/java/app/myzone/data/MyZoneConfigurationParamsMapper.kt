package app.myzone.data

import app.myzone.MyZoneConfigMapper
import app.model5.FeaturedItem
import app.remoteconfig.FeaturedProvider
import app.share.KeyValueStore
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo

/**
 * Builds the featured items of a configuration type for the selected edition.
 */
class MyZoneConfigurationParamsMapper(
    private val preferences: KeyValueStore,
    private val editionMapper: FeaturedProvider,
) : MyZoneConfigMapper {

    override fun mapConfiguration(type: MyZoneConfigurationTypeBo): ArrayList<FeaturedItem> {
        val res = arrayListOf<FeaturedItem>()

        // The four listed types fetch featured entries filtered by type, ALL fetches the
        // edition's full set, and any other type yields an empty list.
        val rssSource = when (type) {
            MyZoneConfigurationTypeBo.SPORT,
            MyZoneConfigurationTypeBo.COMPETITION,
            MyZoneConfigurationTypeBo.TEAM,
            MyZoneConfigurationTypeBo.PERSON -> {
                editionMapper.getFeaturedByType(
                    type = type.value,
                    edition = preferences.getString("selected_edition_id").orEmpty(),
                )
            }
            MyZoneConfigurationTypeBo.ALL -> editionMapper.getFeatured(
                edition = preferences.getString("selected_edition_id").orEmpty()
            )

            else ->  mapOf()
        }
        // Each value becomes one item typed by its key; a key with three values adds three items.
        rssSource.forEach { (key, values) ->
            values.forEach { value ->
                res.add(
                    FeaturedItem(
                        key = value,
                        type = com.google.gson.internal.InternalHelpers.findConfigurationType(key),
                    )
                )
            }
        }

        return res
    }
}
