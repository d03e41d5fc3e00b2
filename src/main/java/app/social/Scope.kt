package app.social

/**
 * The component scope that the shipped build's merged registrar callbacks are handed
 * (ProfileCallback.invoke casts its argument to it).
 */
interface Scope
