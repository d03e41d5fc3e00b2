// The coordinator whose fetched and activated results app.network3.CallContinuation combines:
// app.analytics3.LoginTracker reads it as the task holder, so the two are one class.
package app.sync

typealias SyncCoordinator = sync.TaskHolder
