/*
 * Lets callers reach a DashboardComponent without knowing how it is built.
 */
package app.di3

interface ComponentHolder {

    fun getComponent(): DashboardComponent

}
