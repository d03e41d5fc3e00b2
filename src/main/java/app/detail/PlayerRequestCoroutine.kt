/*
 * Loads one player's details for a player tab and inserts the resulting TabPlayer block into
 * _items at the given index. It then publishes a snapshot of the list as PdfsLoaded. On failure
 * the list and state are left as they were.
 */
package app.detail

import app.article.ContentBlock
import app.detail.state.DetailState
import app.logging.Logger
import app.sports.model.NewsElement
import app.util2.Result
import java.util.Locale

//.............................................................................................
// PLAYER REQUEST TAB
//.............................................................................................

suspend fun DetailViewModel.asyncRequestPlayer(viewModel: DetailViewModel,
                                               tab: NewsElement.TabElement.TabPlayer,
                                               index: Int) {
    // Only the text before the first "#" is the player id: "123#abc" gives "123", and a code
    // without "#" is used whole.
    val playerId = tab.code.split("#")[0]
    val response = viewModel.footballApi.getProductVariants(playerId)

    when (response) {
        is Result.Success -> {
            val player = response.data
            Logger.instance.log(player.toString())

            // The displayed name, click URL and dorsal come from the tab, while image, position,
            // country and team come from the fetched player.
            val item = ContentBlock.TabPlayer(id = index.toString(),
                    playerId = player.id,
                    name = tab.text,
                    urlImg = "https://news.example/" + player.icon,
                    position = player.demarcation?.run { this.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() } } ?: "",
                    country = player.country,
                    clickURL = tab.uri,
                    orden = tab.dorsal,
                    resources = player.urlTag?.let { viewModel.translateTag(it) } ?: "",
                    teamId = player.teamName ?: ""
            )

            // index must lie between 0 and the current size of _items.
            _items.add(index, item)


            val list = _items.toList()
            // Unlike the other request functions, this sets state.value directly instead of
            // posting it.
            state.value = DetailState.PdfsLoaded(list)
        }

        is Result.Failure -> {
            return
        }
    }
}
