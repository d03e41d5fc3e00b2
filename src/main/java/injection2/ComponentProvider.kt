/*
 * Lets an implementer hand out one DependencyContainer through its component property.
 */
package injection2

interface ComponentProvider {
    val component: DependencyContainer
}
