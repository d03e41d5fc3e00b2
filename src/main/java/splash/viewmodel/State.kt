package splash.viewmodel

/**
 * What the splash shows: EditionLoaded once the saved edition has been passed on.
 */
sealed class State {
    object EditionLoaded : State()
}
