/*
 * Declares access to a ServiceProvider for code that needs services.
 */
package app.provider

interface RepositoryProvider {

    fun getServiceProvider(): ServiceProvider

}
