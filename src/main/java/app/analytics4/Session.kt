package app.analytics4

/**
 * Wrapper class for the current session,
 * @param id to identify current session
 * @param timeStamp timestamp of the session
 */
data class Session(val id:String,val timeStamp:Long)
