package repository

/** The match repository under the name its callers build it by: the match API with its error tracker. */
typealias MatchRepositoryHolder = app.mapping.MatchFetchContinuation
