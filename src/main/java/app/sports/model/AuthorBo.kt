package app.sports.model

/** The author of a CMS element, under the name the CMS mappers use. */
typealias AuthorBo = AuthorBO
