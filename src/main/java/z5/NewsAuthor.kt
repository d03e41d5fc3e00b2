package z5

import app.les.model.KickerBusiness

/**
 * A LES news item's kicker: the name shown above its headline.
 */
class NewsAuthor(kicker: KickerBusiness) {
    val name: String? = kicker.title
}
