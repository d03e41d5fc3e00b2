package com.cyratra.android

import android.os.Bundle

/**
 * The remote log service the app's log lines can be sent to (AppUtils2.logService): a command code
 * and its data, with an optional reply.
 */
interface l_2 {
    fun a(code: Int, data: Bundle, reply: Bundle?)
}
