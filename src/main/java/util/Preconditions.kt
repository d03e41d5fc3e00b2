package util

/** The null checks the calendar makes on what its component hands it: Dagger's. */
typealias Preconditions = dagger.internal.Preconditions
