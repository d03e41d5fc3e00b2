/*
 * Exposes a NewsDetailNavigator2.Factory through a read-only config property.
 */
package app.binding6

import app.navigation6.NewsDetailNavigator2

interface ConfigProvider {
    val config: NewsDetailNavigator2.Factory
}
