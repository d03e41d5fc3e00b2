package app.base

import app.logging.Logger

/**
 * Base of the embed repositories (Twitter, TikTok, live text): each holds its Retrofit service and
 * the logger that records failed calls.
 */
abstract class ApiCall(protected val crashLogger: Logger)
