package app.article

/** The player list row of a football chronicle; nothing builds or reads one yet. */
class Players2
