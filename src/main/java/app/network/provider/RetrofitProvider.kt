/*
 * Wraps one untyped source in three roles: a UPC-A barcode writer that delegates to an
 * EAN13Writer, a notifier that reports a tracked task's completion, and a factory for a Retrofit
 * client with fixed timeouts. Each method casts the source to the type it needs, so which role
 * works depends on what was passed in.
 */
package app.network.provider

import com.google.android.gms.tasks.OnCompleteListener
import encoding.BarcodeFormat
import encoding.Writer
import linear.EAN13Writer
import matrix.BitMatrix
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitProvider(private val source: Any) : ListenerQueue.Notifier, Writer, dagger.internal.Factory<Retrofit> {

    /**
     * The no-argument constructor makes the source an EAN13Writer, which only encode can use;
     * notifyListener and get would fail their casts with this source.
     */
    constructor() : this(EAN13Writer())

    // UPC-A is written as EAN-13 with a leading zero
    override fun encode(
        contents: String?,
        format: BarcodeFormat?,
        width: Int,
        height: Int,
        hints: EnumMap<*, *>?
    ): BitMatrix? {
        // Any other format, including null, is rejected before delegating.
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        // For example, contents 123456789012 become 0123456789012, which is passed on as EAN-13
        // with the same size and hints.
        return (source as EAN13Writer).encode("0$contents", BarcodeFormat.EAN_13, width, height, hints)
    }

    @Suppress("UNCHECKED_CAST")
    override fun notifyListener(listener: Any, status: TrackedTask.Status) {
        val task = source as TrackedTask
        val completeListener = listener as OnCompleteListener<Any?>
        TaskTracker.instance.record(task)
        // The task is recorded first and then handed to onComplete itself as the finished task.
        completeListener.onComplete(task)
    }

    override fun get(): Retrofit {
        // Source must be a javax.inject.Provider whose get() yields an Interceptor.
        val loggingInterceptor = (source as javax.inject.Provider<*>).get() as Interceptor

        // Connect, read and write timeouts are each 30 seconds. The logging interceptor runs
        // before network.ServerRedirect because it is added first.
        return Retrofit.Builder()
            .baseUrl("https://sports.example")
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(network.ServerRedirect)
                    .build()
            )
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }
}
