package app.analytics2

/** A tennis match's chronicle as ResultWrapper holds it; nothing reads it yet. */
class ResultData
