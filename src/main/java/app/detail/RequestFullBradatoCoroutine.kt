package app.detail

import app.article.ContentBlock
import app.sports.model.NewsElement

internal suspend fun DetailViewModel.requestFullBradato(bradatoRequest: NewsElement.PanelElement,
                                                      bradatoItem: ContentBlock.BradatoTemporalVO,
                                                      idPrefix: String) {
    // Basketball panels are requested when linkUrl contains "baloncesto".
    val basket = url.contains("baloncesto")
    // Suspends until the panel is read; BradatoResponseCollector puts its messages in place of the placeholder.
    BradatoResponseCollector(the_viewModel = this@requestFullBradato, bradatoItem = bradatoItem, idPrefix = idPrefix)
            .emit(api.getWishlist(bradatoRequest.panel, basket).await())
}
