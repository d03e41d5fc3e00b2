package app.data.source

/** A source that a query (StringQueryFactory) reads its argument's answer from. */
interface QueryArgFactory
