/*
 * Contract for building a NewsDetailNavigator2 from a given AppCompatActivity.
 */
package app.binding6

import androidx.appcompat.app.AppCompatActivity
import app.navigation6.NewsDetailNavigator2

interface BindingFactory {
    fun createBinding(activity: AppCompatActivity): NewsDetailNavigator2

}
