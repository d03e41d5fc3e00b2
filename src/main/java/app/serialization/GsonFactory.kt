/*
 * Serves as a lazy initializer for Gson: each invoke creates a fresh builder. It passes the
 * builder a MultimediaPingDataSerializer for the a_2 class and lets c.registerCustomSerializers
 * add more before building.
 */
package app.serialization

import com.google.gson.Gson
import com.google.gson.d
import com.google.gson.internal.c
import com.galrerel.compass.core.model.multimedia.MultimediaPingDataSerializer

object GsonFactory : () -> Gson {
    override fun invoke(): Gson {
        val builder = d()
        builder.b(MultimediaPingDataSerializer(), com.galrerel.compass.core.model.multimedia.a_2::class.java)
        c.registerCustomSerializers(builder)
        return builder.a()
    }
}
