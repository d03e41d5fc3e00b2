package app.activity

import androidx.appcompat.app.AppCompatActivity
import app.navigation6.LoginNavigator

interface ActivityFactory {
    /**
     * Builds the LoginNavigator bound to the given activity.
     */
    fun createPresenter(activity: AppCompatActivity): LoginNavigator
}
