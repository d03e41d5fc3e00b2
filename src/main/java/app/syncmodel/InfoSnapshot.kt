// The result a SyncCoordinator's stores load: app.analytics3.LoginTracker reads it as cache.ResultData.
package app.syncmodel

typealias InfoSnapshot = cache.ResultData
