// Stand-in for the page-ping tracker SDK's pending ping (sdk.tracker.core), which no registry
// serves: the active time it has gathered.
package sdk.tracker.core.model

data class PendingPing(val activeMs: Long)
