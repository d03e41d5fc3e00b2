/*
 * Contract for building a presenter of type T from an activity.
 */
package app.activity

import androidx.appcompat.app.AppCompatActivity

interface ActivityFactory<T> {
    fun createPresenter(activity: AppCompatActivity): T
}
