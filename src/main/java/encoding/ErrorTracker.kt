package encoding

import app.network.error.ErrorHandler

/**
 * The error handler a NetworkResultMapper reports its failed requests to.
 */
interface ErrorTracker : ErrorHandler
