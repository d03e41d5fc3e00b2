package app.editions

import app.remoteconfig.EditionsProvider
import items.ItemSource

class EditionRepository(
    private val editionsProvider: EditionsProvider
) : ItemSource {

    override fun getItems(): ArrayList<app.data.Edition> {
        // Each DTO becomes one Edition, in provider order, and any null field becomes an empty
        // string. An empty provider list gives an empty ArrayList.
        return editionsProvider.getEditions().map { editionDTO ->
            app.data.Edition(
                editionDTO.id ?: "",
                editionDTO.title ?: "",
                editionDTO.name ?: "",
                editionDTO.code ?: "",
                editionDTO.domain ?: ""
            )
            }.run {
                // The result is copied into an ArrayList because the ItemSource contract returns
                // that type.
                ArrayList(this)
            }
    }
}
