package stream

import kotlinx.coroutines.Deferred

/** A value that arrives later (FootballApi.getWishlist's answer): kotlinx.coroutines' Deferred. */
typealias DataStream<T> = Deferred<T>
