package app.result

/**
 * Declares an empty generic interface parameterized by a single type R.
 */
interface ResultType<R>
