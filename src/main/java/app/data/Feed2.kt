package app.data

/** A feed of a section: the same value as FeedBo. */
typealias Feed2 = FeedBo
