package state

/** A screen's state as its fragment shows it: Loading until its content is found. */
abstract class UiState {
    object Loading : UiState()
}
