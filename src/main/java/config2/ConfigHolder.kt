package config2

import app.logging.PrintLogger
import com.google.gson.internal.b_2
import logging.DefaultLogger
import logging.Logger

class ConfigHolder : b_2() {
    companion object {
        var instance: ConfigHolder? = null
    }

    val client: Lazy<Logger> = lazy {
        DefaultLogger()

    }

    /**
     * Built on first access; reading it also creates the client logger.
     */
    val config: Lazy<PrintLogger> = lazy {
        // A missing key or a non-Boolean value reads as false
        val printLogs = try {
            b_2.a?.getValue("PRINT_LOGS") as? Boolean
        } catch (e: Exception) {
            null
        }
        PrintLogger(printLogs ?: false, client.value)
    }
}
