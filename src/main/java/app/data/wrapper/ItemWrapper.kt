/*
 * Holds one TrackingSession as a read-only property and adds no behavior.
 */
package app.data.wrapper

import app.tracking.TrackingSession

class ItemWrapper(val item: TrackingSession) {
}
