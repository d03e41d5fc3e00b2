package app.network.api

/**
 * The response type is Any, so callers must cast whatever submitForm returns.
 */
interface FormService {
    suspend fun submitForm(token: String, name: String, items: List<StoreItem.GridLink>): Any
}
