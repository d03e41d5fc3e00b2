package content

/** Content kinds of the results screen. */
object ContentTypes {
    /** The sports of the results rows, in the order of their event kinds in app.results.model.ContentTypes. */
    enum class Sport { FOOTBALL, TENNIS, BASKETBALL, MOTOR, CYCLING }
}
