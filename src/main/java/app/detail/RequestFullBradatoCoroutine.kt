package app.detail

import app.article.ContentBlock
import app.sports.model.NewsElement

internal suspend fun DetailViewModel.requestFullBradato(bradatoRequest: NewsElement.PanelElement,
                                                      bradatoItem: ContentBlock.BradatoTemporalVO,
                                                      idPrefix: String) {
    // Basketball panels are requested when linkUrl contains "baloncesto".
    val basket = linkUrl.contains("baloncesto")
    // Suspends until the flow completes; each emission is handled by BradatoResponseCollector.
    footballApi().getWishlist(bradatoRequest.panel, basket).collect(
            BradatoResponseCollector(the_viewModel = this@requestFullBradato, bradatoItem = bradatoItem, idPrefix = idPrefix)
    )
}
