/*
 * Wraps a ResultData in a private field with no public accessor.
 */
package app.sport.model

import app.analytics2.ResultData

class ResultWrapper(private val value: ResultData)
