package app.sport.model

/** A competition with its normalised id (basket chronicle, basket live info): CompetitionBO. */
typealias Competition2 = CompetitionBO
