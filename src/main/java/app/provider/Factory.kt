package app.provider

/**
 * The renamed copy of Dagger's Factory that the hand-wired module factories implement, so that
 * DoubleCheck can memoise them.
 */
interface Factory<T> : dagger.internal.Factory<T>
