package app.myzone.data

import app.database.queries.MyZoneConfigurationDao
import app.model5.MyZoneConfigurationItem
import app.myzone.MyZoneRepository
import app.myzone.data2.ConfigurationSection
import app.myzone.data2.EventDbo
import app.myzone.data2.MyZoneConfigurationItemDbo
import app.myzone.data2.PrioritiesDbo
import app.myzone.data2.ConfigurationMapper.toDomain
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import timber.log.Timber

class MyZoneConfigurationDataSourceImpl (private val dao: MyZoneConfigurationDao) :
    MyZoneRepository {

    /**
     * Maps every stored row to the domain; an empty table gives an empty list.
     */
    override suspend fun fetchConfiguration(): List<MyZoneConfigurationItem> {
        Timber.d("MyZoneConfigurationLocalDataSource - getConfiguration")
        val res = dao.getAll()
        Timber.d("MyZoneConfigurationLocalDataSource - getConfiguration $res")


        return res.map { toDomain(it) }
    }

    /**
     * A key with no row gives null, not an exception.
     */
    override suspend fun fetchTeam(key: String): MyZoneConfigurationItem? {
        Timber.d("MyZoneConfigurationLocalDataSource - getConfigurationItemByKey $key")

        val res = dao.getByKey(key)
        Timber.d("MyZoneConfigurationLocalDataSource - getConfigurationItemByKey result $res")
        return res?.let { toDomain(it) }
    }

    /**
     * Looks up the name by sport with the type fixed to "sports"; the result is returned unmapped
     * and may be null.
     */
    override suspend fun fetchSection(sport: String): String? {
        return dao.getNameBySportAndType(sport, "sports")
    }

    override suspend fun saveConfiguration(items: List<MyZoneConfigurationItem>) {
        Timber.d("MyZoneConfigurationLocalDataSource - saveConfiguration - start")
        // Each type is stored as its raw value, each news-alert section becomes a
        // PrioritiesSection of priority and tags, and each sport-alert section becomes an
        // EventsSection of code and tag, all copied into an ArrayList before replaceAll.
        dao.replaceAll(ArrayList(items.map { item ->
            MyZoneConfigurationItemDbo(
                id = item.id,
                key = item.key,
                name = item.name,
                alias = item.alias,
                normalizedName = item.normalizedName,
                rss = item.rss,
                type = item.type.value,
                sportId = item.sportId,
                image = item.image,
                alertsNews = item.alertsNews.map { section ->
                    ConfigurationSection.PrioritiesSection(
                        section.priorities.map { dto ->
                            PrioritiesDbo(
                                priority = dto.priority,
                                tags = dto.tags,
                            )

                        }
                    )
                },
                alertsSport = item.alertsSports.map { section ->
                    ConfigurationSection.EventsSection(
                        events = section.events.map { dto ->
                            EventDbo(
                                code = dto.code,
                                tag = dto.tag
                            )
                        }
                    )
                },
            )
        }))
        Timber.d("MyZoneConfigurationLocalDataSource - saveConfiguration - end")
    }

    /**
     * Filters on the raw type value, the same string saveConfiguration stores.
     */
    override suspend fun fetchConfigurationByType(type: MyZoneConfigurationTypeBo): List<MyZoneConfigurationItem> =
        dao.getByType(type.value).map { toDomain(it) }
}
