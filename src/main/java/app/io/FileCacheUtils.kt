/*
 * Locates the image cache inside a caller-given base directory, using the relative name's root
 * length to choose between returning it as is and joining it onto base.
 */
package app.io

import java.io.File

open class FileCacheUtils : FileCacheBase() {
    companion object {
        /**
         * Returns the cache file unchanged when its path is rooted, otherwise resolves it against [base].
         */
        @JvmStatic
        fun resolveCacheFile(base: File): File {
            val cacheFile = File("image_cache")
            val name = cacheFile.path
            val separator = File.separatorChar
            val separatorIndex = name.indexOf(separator, 0)

            // With '/' as separator, "/x" gives 1, "//h/s/x" gives 6, "C:/x" gives 3 and "C:"
            // gives 2, while "image_cache" gives 0, so the constant name is always joined onto
            // base.
            val rootLength = when {
                separatorIndex == 0 -> {
                    if (name.length > 1 && name.get(index = 1) == separator) {
                        val nextSeparator = name.indexOf(separator, 2)
                        if (nextSeparator < 0) return cacheFile
                        val afterSlash = name.indexOf(separator, nextSeparator + 1)
                        if (afterSlash >= 0) afterSlash + 1 else name.length
                    } else {
                        1
                    }
                }
                separatorIndex > 0 && name.get(index = separatorIndex - 1) == ':' -> separatorIndex + 1
                separatorIndex == -1 && name.endsWith(':') -> name.length
                else -> 0
            }

            if (rootLength > 0) return cacheFile

            // Base "/data/" gives "/data/image_cache", an empty base gives "image_cache", and
            // "/data" takes the other branch to the same "/data/image_cache".
            val baseText = base.toString()
            // Joins without an extra separator when base is empty or ends with the separator.
            return if (baseText.length == 0 || baseText.endsWith(separator)) {
                File("$baseText$cacheFile")
            } else {
                File("$baseText$separator$cacheFile")
            }
        }
    }
}
