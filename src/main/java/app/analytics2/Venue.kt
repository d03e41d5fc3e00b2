package app.analytics2

/** A basket chronicle's references: data is the statistics feed's path, c the retransmission id. */
class Venue(val c: String, val data: String)
