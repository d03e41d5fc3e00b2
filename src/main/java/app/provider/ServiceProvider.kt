/*
 * Hands out a Service through a single getter.
 */
package app.provider

interface ServiceProvider {

    fun getService(): Service

}
