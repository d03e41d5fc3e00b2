package storage

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.share.KeyValueStore
import com.google.android.gms.common.internal.Preconditions
import java.io.UnsupportedEncodingException

class StorageBucketResolver(val config: KeyValueStore) {

    val rootReference: r8.h_2

    init {
        val app = f6.d.d()

        Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.");
        Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.");
        app.a()

        val options = app.c
        val bucketName = options.f
        // Resolve the storage instance for the app's configured bucket, if any
        val storageBucket: r8.c = if (bucketName == null) {
            r8.c.a(null, app)
        } else {
            try {
                app.a()
                val uri = s8.e_2.b("gs://${options.f}")
                r8.c.a(uri, app)
            } catch (e: UnsupportedEncodingException) {
                Log.e("FirebaseStorage", "Unable to parse bucket:$bucketName", e)
                // An encoding failure is logged with the bucket name and then rethrown as
                // IllegalArgumentException, so construction fails.
                throw IllegalArgumentException("The storage Uri could not be parsed.")
            }
        }

        val bucket = storageBucket.c
        // Both null and "" fail here, so rootReference is only ever built with a non-empty bucket.
        if (TextUtils.isEmpty(bucket)) {
            throw IllegalStateException("FirebaseApp was not initialized with a bucket name.")
        }
        val uri = Uri.Builder().scheme("gs").authority(bucket).path("/").build()
        Preconditions.checkNotNull(uri, "uri must not be null")
        // The bucket is known to be non-empty here, so this check rests only on the
        // case-insensitive authority comparison.
        Preconditions.checkArgument(
            TextUtils.isEmpty(bucket) || uri.authority.equals(bucket, ignoreCase = true),
            "The supplied bucketname does not match the storage bucket of the current instance."
        )
        this.rootReference = r8.h_2(uri, storageBucket)
    }
}
