// Stand-in for the video platform player SDK's initialiser (renamed in the shipped build; the SDK is
// not served): the SDK's process-start set-up, which for this web-view player keeps the application
// context and has nothing else to prepare.
package f1

import android.content.Context

class e_2 {
    var context: Context? = null
        private set

    fun a(context: Context) {
        this.context = context.applicationContext
    }
}
