package com.galrerel.compass.tracker.multimedia

import com.galrerel.compass.core.model.multimedia.a_2

/** The multimedia items tracked on the page in course, by id. */
object MultimediaTracker {

    val items = HashMap<String, a_2>()

    /** A new page view starts with no multimedia item tracked. */
    fun recreateMultimediaTracking() = items.clear()
}
