// Stand-in for the page-ping tracker SDK's ping callback (see sdk/tracker/core/model/PendingPing.kt).
package sdk.tracker.core.ping

interface PingCallback
