package app.sports.model

/** A player change as the chronicle's rows name it. */
typealias Substitution = Substitution2
