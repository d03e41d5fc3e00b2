package app.data

/** A video carousel of a tab: the same value as CarouselVideosBo. */
typealias CarouselVideos = CarouselVideosBo
