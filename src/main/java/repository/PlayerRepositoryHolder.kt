package repository

import app.data.source.QueryArgFactory
import app.mapping.PlayerFetchContinuation

/** The player source of the player query: the player API with its error mapping. */
class PlayerRepositoryHolder(val source: PlayerFetchContinuation) : QueryArgFactory
