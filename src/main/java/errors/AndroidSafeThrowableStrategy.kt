package errors

open class AndroidSafeThrowableStrategy: us.a_2() {

        final override fun a(cause: Throwable, exception: Throwable) {
            val sdkInt = SdkVersion.sdkInt
            // addSuppressed exists only from API 19, so known older versions use the parent
            // behaviour.
            if (sdkInt != null && sdkInt < 19) {
                super.a(cause, exception)
            } else {
                cause.addSuppressed(exception) // API >= 19 or unknown version
            }
        }

    /**
     * Read by reflection, so this also loads off Android, where the lookup fails and sdkInt is
     * null.
     */
    private object SdkVersion {
        // Returns a non-null positive sdk integer or null.
        val sdkInt: Int? = run {
            try {
                (Class.forName("android.os.Build\$VERSION")
                        .getField("SDK_INT")
                        .get(null) as? Int)
                        ?.takeIf { it > 0 } //guard against missing or unexpected values.
            } catch (t: Throwable) {
                null
            }
        }
    }
}
