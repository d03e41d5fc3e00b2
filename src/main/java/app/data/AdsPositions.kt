package app.data

/** The ad positions of a list (first ad, interval, maximum): the same value as AdsPositionsBo. */
typealias AdsPositions = AdsPositionsBo
