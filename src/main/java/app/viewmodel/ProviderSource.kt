/*
 * Hands out the RepositoryProvider used to obtain a ComponentWrapper.
 */
package app.viewmodel

interface ProviderSource {
    fun getRepositoryProvider(): RepositoryProvider
}
