package app.shared

/** A tennis match's references, read as second (its chronicle) and third (its article). */
typealias TennisReferences = Triple<String, String, String>
