package teams

/** The team lookup of a calendar page: the keyed team query. */
typealias GetTeamsUseCase = app.data.query.StringKeyQueryFactory
