/*
 * Bundles season, competition, home and away teams, and venue; as a plain class, it is compared by
 * reference.
 */
package app.sport.model

import app.analytics2.CompositeSequenceableLoader
import app.analytics2.Venue

class Matchup(
    val season: CompositeSequenceableLoader,
    val competition: Competition2,
    val home: TeamBasketBwinger,
    val away: TeamBasketBwinger,
    val venue: Venue
)
