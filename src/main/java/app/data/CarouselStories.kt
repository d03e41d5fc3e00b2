package app.data

/** A stories carousel of a tab: the same value as CarouselStoriesBo. */
typealias CarouselStories = CarouselStoriesBo
