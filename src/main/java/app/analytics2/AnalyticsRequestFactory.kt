/*
 * Turns analytics events into request objects by filling each request's params map, choosing the
 * request class and a marker parameter from the event's runtime type. Every handled kind except
 * custom events goes through addTimingParams, which layers program, counters and second-based
 * times on top of addCommonParams. Custom events call addCommonParams directly and add locale,
 * instance id and filtered user parameters. addCommonParams reads config from the SessionTracker
 * held in delegate and works out a device type. The same delegate field is cast to a Provider in
 * get(), so which methods work depends on what the constructor received.
 */
package app.analytics2

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.Build
import android.telephony.TelephonyManager
import app.bradato.api.DisqusApi
import app.identity.SessionTracker
import events.BaseEvent
import events.CustomEvent
import events.DroppedEvent
import events.FooterEvent
import events.HeaderEvent
import events.PlainEvent
import events.ScEvent
import events.TimedEvent
import events.VoEvent
import java.util.Locale
import requests.CustomRequest
import requests.DroppedRequest
import requests.PlainRequest
import requests.RequestBase
import requests.ScRequest
import requests.SkRequest
import requests.TimedRequest
import requests.VoRequest
import summarydatasource.remote.DisqusSummaryDataSourceImpl

class AnalyticsRequestFactory : dagger.internal.Factory<Any> {
  @JvmField var delegate: Any? = null

  constructor(delegate: Any?) {
    this.delegate = delegate
  }

  /**
   * Leaves delegate null, so every method that casts it fails until delegate is assigned.
   */
  constructor()

  /**
   * Returns null for a null event or one matching none of the checked types; checks run in order,
   * so the first matching type wins.
   */
  fun buildEventRequest(baseEvent: BaseEvent?): RequestBase? {
    var request: RequestBase? = null
    if (baseEvent is DroppedEvent) {
      request = DroppedRequest()
      addTimingParams(request, baseEvent)
      val params = request.params
      // Dropped requests carry the "c" key with an explicit null value.
      params["c"] = null
    } else if (baseEvent is HeaderEvent) {
      request = SkRequest()
      addTimingParams(request, baseEvent)
      val params = request.params
      // Header and footer events share SkRequest and differ only by "sk" being "0" or "1".
      params["sk"] = "0"
    } else if (baseEvent is FooterEvent) {
      request = SkRequest()
      addTimingParams(request, baseEvent)
      val params = request.params
      params["sk"] = "1"
    } else if (baseEvent is VoEvent) {
      request = VoRequest()
      addTimingParams(request, baseEvent)
      val params = request.params
      params["vo"] = baseEvent.value
    } else if (baseEvent is ScEvent) {
      request = ScRequest()
      addTimingParams(request, baseEvent)
      val params = request.params
      params["sc"] = baseEvent.value
    } else if (baseEvent is CustomEvent) {
      val customEvent: CustomEvent = baseEvent
      request = CustomRequest()
      addCommonParams(request, baseEvent)
      val params = request.params
      params["c"] = customEvent.name
      // Here delegate must hold a SessionTracker, or the cast throws.
      val tracker = delegate as SessionTracker
      params["instanceid"] = tracker.instanceId
      params["ua"] = "Android " + Build.VERSION.RELEASE + "/" + Locale.getDefault().toString()
      params["l"] = Locale.getDefault().toString()
      val name = tracker.context.applicationInfo.name
      // applicationInfo.name may be null, so an empty string is sent instead.
      params["r"] = name ?: ""
      val stringStringArrayMap = HashMap<String, Any?>()
      stringStringArrayMap["userParams"] = customEvent.userParams
      stringStringArrayMap["allowedParams"] = tracker.config.allowedParams
      // The user params are read back with an unchecked cast, and the allowed list must be an
      // ArrayList or the next cast throws.
      val userParams = stringStringArrayMap["userParams"] as HashMap<String, String?>?
      if (userParams != null) {
        val stringList = stringStringArrayMap["allowedParams"] as ArrayList<*>
        val i = userParams.keys.iterator()
        while (i.hasNext()) {
          val key = i.next()
          // Only keys listed in the tracker's allowed params are sent, each prefixed with "cp_".
          // For example, user params {genre, age} with allowed [genre] add only "cp_genre".
          if (stringList.contains(key)) params["cp_$key"] = userParams[key]
        }
      }
    } else if (baseEvent is PlainEvent) {
      request = PlainRequest()
      addTimingParams(request, baseEvent)
    }
    return request
  }

  fun addTimingParams(
    timedRequest: TimedRequest,
    timedEvent: TimedEvent
  ) {
    addCommonParams(timedRequest, timedEvent)
    val params = timedRequest.params
    params["pr"] = timedEvent.program
    params["rn"] = "" + timedEvent.requestNumber
    params["sn"] = "" + timedEvent.sessionNumber
    // Duration is rounded half up to whole seconds: 1499 ms gives 1 and 1500 ms gives 2.
    val roundedSeconds = Math.round(timedEvent.durationMs.toDouble() / 1000).toInt()
    params["sd"] = "" + roundedSeconds
    // "sd" and "vt" always carry the same rounded value.
    params["vt"] = "" + roundedSeconds
    // The timestamp is truncated by integer division, so 1999 ms gives 1.
    params["ut"] = "" + timedEvent.timestampMs / 1000L
  }

  fun addCommonParams(
    requestBase: RequestBase,
    baseEvent: BaseEvent
  ) {
    val tracker = delegate as SessionTracker
    val params = requestBase.params
    params["p"] = tracker.config.product
    params["m"] = baseEvent.media
    params["t"] = tracker.config.type
    // For appName "App" and appVersion "2.0" this gives "App/1.15.1/2.0".
    params["v"] = "${tracker.config.appName}/1.15.1/${tracker.config.appVersion}"
    params["os"] = "Android"
    val context: Context? = tracker.context
    // Tests run in order and the first match wins: a preset unknownId other than "UNKNOWN", more
    // than one display, a Fire TV model or feature, television UI mode, watch mode, large screen,
    // then a phone radio. A null context keeps "UNKNOWN".
    var deviceType: String = "UNKNOWN"
    if (context != null) {
      if (tracker.unknownId != "UNKNOWN") {
        deviceType = tracker.unknownId
      } else {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
        if (displayManager != null && displayManager.displays.size > 1) {
          // Any second display, such as a cast screen, counts as mirroring before any TV check is
          // made.
          deviceType = "TV-MIRRORING"
        } else if (Build.MODEL.matches(Regex("AFTN")) || context.packageManager
            .hasSystemFeature("amazon.hardware.fire_tv")) {
          deviceType = "FIRETV"
        } else {
          val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
          if (uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            deviceType = "TV"
          } else {
            // Watches keep the "UNKNOWN" device type
            val watchModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
            if (watchModeManager == null || watchModeManager.currentModeType != Configuration.UI_MODE_TYPE_WATCH) {
              // Large and xlarge size classes both pass this test, since the masked size is
              // compared with >=.
              if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK)
                  >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                deviceType = "TABLET"
              } else {
                // A small-screen device without a phone radio, or with no TelephonyManager, is
                // reported as "UNKNOWN".
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (telephonyManager != null && telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                  deviceType = "SMARTPHONE"
                }
              }
            }
          }
        }
      }
    }
    params["dt"] = deviceType
    params["at"] = "APP"
  }

  override fun get(): Any {
    // get() uses delegate as a Provider of DisqusApi rather than as a SessionTracker. Each call
    // builds a new data source.
    val disqusApi = (delegate as javax.inject.Provider<*>).get() as DisqusApi
    return DisqusSummaryDataSourceImpl(disqusApi)
  }
}
