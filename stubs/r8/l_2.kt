// Stand-in for the storage SDK's renamed task runner (not served): runs a queued download.
package r8

class l_2(private val task: b_2) : Runnable {
    override fun run() = task.run()
}
