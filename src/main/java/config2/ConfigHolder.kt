package config2

import app.logging.PrintLogger
import com.google.gson.internal.b_2
import app.printer.LogPrinter
import logging.DefaultLogger

class ConfigHolder {
    companion object {
        var instance: ConfigHolder? = null

        /** Guards the creation of the one instance. */
        val lock = Any()
    }

    val client: Lazy<LogPrinter> = lazy {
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
