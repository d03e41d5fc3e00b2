/*
 * Single-method contract that returns a ComponentWrapper from getRepository.
 */
package app.viewmodel

interface RepositoryProvider {
    fun getRepository(): ComponentWrapper
}
