/*
 * Holds a single TrackingSession, exposed read-only as source.
 */
package model.holder

import app.tracking.TrackingSession

class SourceWrapper(
    val source: TrackingSession
)
