// Stand-in for the storage SDK's renamed URL helper (not served): parses a gs:// bucket address.
package s8

import android.net.Uri

object e_2 {
    @JvmStatic
    fun b(url: String): Uri = Uri.parse(url)
}
