package app.data.source

/** A source that a keyed query (StringKeyQueryFactory) reads its argument's answer from. */
interface KeyQueryArgFactory
