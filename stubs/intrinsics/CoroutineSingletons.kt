package intrinsics

/**
 * Stand-in for the renamed marker values of the Kotlin standard library's coroutines:
 * COROUTINE_SUSPENDED is the served marker a suspend function returns when it suspends.
 */
object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
