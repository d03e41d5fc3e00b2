package cache

/**
 * One fetched or activated result; two results with the same timestamp come from the same fetch.
 */
class ResultData(val timestamp: Long)
