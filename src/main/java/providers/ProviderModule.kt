package providers

/**
 * The module an ApiClientFactory can be built from.
 */
class ProviderModule
