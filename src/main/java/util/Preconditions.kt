package util

/** The null checks the calendar makes on what its component hands it: hands on to Dagger's. */
object Preconditions {
    fun <T : Any> checkNotNull(reference: T?): T = dagger.internal.Preconditions.checkNotNull(reference)!!
}
