package interceptor

import okhttp3.Interceptor

/**
 * An interceptor NetworkProvider adds before all of its own, when one is given.
 */
interface ExtraInterceptor : Interceptor
