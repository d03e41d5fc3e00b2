package es.braratra.sdosproject.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import api.ListProvider
import app.alerts.AlertsControllerProvider
import app.alerts.enableAlerts
import app.share.KeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import myzone.MyZoneRepository

/**
 * Receives INIT_MY_ZONE, sent once the user has signed in: the application's alerts controller fills
 * its dependencies, then it loads the user's my-zone preferences and applies the breaking-news alerts.
 */
class InitializeMyZoneBroadcast : BroadcastReceiver() {
    lateinit var preferencesRepository: KeyValueStore
    lateinit var listProvider: ListProvider
    lateinit var myZoneRepository: MyZoneRepository

    val notificationsLocalDataSource get() = listProvider

    fun getPreferences() = preferencesRepository

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as AlertsControllerProvider).getAlertsController().inject(this)
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                myZoneRepository.initBusiness()
                enableAlerts(this@InitializeMyZoneBroadcast)
            } finally {
                pending?.finish()
            }
        }
    }
}
