/*
 * Carries a news item to open in the gallery, with an optional URL that defaults to null.
 */
package app.events

import app.newsdetail.model.NewsVO

data class GoToGalleryEvent  (val newsVO: NewsVO, val url : String? = null)
