package championship.model

/**
 * A competition as its mapper and collector name it: the same model as Competition.
 */
typealias Competition2 = Competition
