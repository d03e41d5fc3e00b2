package app.ads

/**
 * onFinished is called synchronously after the launch, before the delayed session writes.
 */
fun interface InterstitialCallback {
    /**
     * Called after the interstitial request has been launched.
     */
    fun onFinished()
}
