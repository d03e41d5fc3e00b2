// Stand-in for the push SDK's HTTP status check under its renamed name (the SDK is not served):
// a response status is taken only in the success range.
package status

object InitWithSubSectionCoroutine {
    @JvmStatic
    fun isAllowed(status: Int): Boolean = status in 200..299
}
