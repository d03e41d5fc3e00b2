package app.network4

/** The module the news API providers are built from (like network.CacheConfig): it holds no state. */
class ApiConfig
