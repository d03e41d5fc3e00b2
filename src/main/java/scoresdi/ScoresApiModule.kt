package scoresdi

/** The module that provides the scores service's client; the client's settings are fixed, so it holds none. */
class ScoresApiModule
