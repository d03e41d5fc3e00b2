/*
 * Carries a news item to open in detail, plus an optional video carousel position.
 */
package app.events

import app.newsdetail.model.NewsVO

data class GoToDetailEvent(val newsVO: NewsVO, val videoCarouselPosition: Int?)
