package com.soltanor.core.data.network.commons.error

import java.io.IOException

/**
 * A request that could not be sent because the device has no network; NetworkResultMapper maps it
 * apart from the other I/O failures.
 */
class NoConnectionException : IOException("No network connection")
