package app.sports.model

/** The element kind under the name the news models give it. */
typealias ElementType2 = domain.ElementType
