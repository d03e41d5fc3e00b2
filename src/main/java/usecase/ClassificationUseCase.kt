package usecase

/**
 * Told the outcome of a task: null when it succeeded, else its exception.
 */
interface ClassificationUseCase {
    fun onResult(req: Exception?)
}
