package repository

import app.data.source.KeyQueryArgFactory
import app.mapping.TeamFetchContinuation

/** The team source of the keyed team query: the team API with its error mapping. */
class TeamRepositoryHolder(val source: TeamFetchContinuation) : KeyQueryArgFactory
