/*
 * Registers one ModuleImpl as its only module and gives Java callers static helpers for summing
 * ints, building and lowercasing strings and creating an AppConfig; the helpers keep no state.
 */
package androidx.compose.runtime

import app.config2.AppConfig
import app.share.KeyValueStore
import app.util.AppUtils
import com.google.android.gms.internal.measurement.zzjl
import moduleimpl.ModuleImpl
import modules.Module
import modules.Registrable
import java.util.Locale

class a_2 : Registrable {
    override fun createModules(): Array<Module> = arrayOf(ModuleImpl())

    companion object {
        @JvmStatic
        fun combineHashes(hashCode: Int, hashCode2: Int, get: Int, value: Int): Int =
            zzjl.zzA(hashCode) + hashCode2 + get + value

        // Returns everything in sb, not just the new text, and leaves sb holding it, so a reused
        // builder keeps growing.
        @JvmStatic
        fun appendAndBuild(sb: StringBuilder, t1: String, append: Char): String {
            sb.append(t1)
            sb.append(append)
            return sb.toString()
        }

        @JvmStatic
        fun toLowerLocale(stringValue: Locale, key: String, lang: String, lowerCase: Locale, resultMessage: String): String =
            lang.lowercase(lowerCase)

        @JvmStatic
        fun createSession(state: KeyValueStore): AppConfig {
            AppUtils.requireNonNullReturn(state)
            return AppConfig()
        }
    }
}
