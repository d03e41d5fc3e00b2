/*
 * Holds two unrelated behaviours that share the fields set by two constructors. Built from two
 * callable descriptors, it is an equality rule for class keys, and the SubstitutionChecker
 * compares function descriptors using the flag and both callables. Built from a Context, it reads
 * the Crashlytics Unity version string resource once and caches it in value.
 */
package crashlytics

import android.content.Context
import android.util.Log
import comparison.EquivalenceRules
import common.ResourceUtils
import descriptors.CallableDescriptor
import descriptors.FunctionDescriptor
import resolve.SubstitutionChecker
import resolve.SuiConfig
import types.ClassDescriptorKey

class CrashlyticsUnityVersion : EquivalenceRules.Equality {
    var resolved: Boolean
    val context: Any
    var value: Any? = null

    constructor(a: CallableDescriptor, b: CallableDescriptor, resolved: Boolean) {
        this.resolved = resolved
        this.context = a
        this.value = b
    }

    override fun areEqual(c1: ClassDescriptorKey, c2: ClassDescriptorKey): Boolean {
        val flag = resolved
        val a = context as CallableDescriptor
        val b = value as CallableDescriptor
        // Equal keys match before any descriptor lookup. Keys whose descriptors are not both
        // functions never match.
        if (c1 == c2) {
            return true
        }
        val first = c1.descriptor()
        val second = c2.descriptor()
        return if (first is FunctionDescriptor && second is FunctionDescriptor) {
            SubstitutionChecker.areEquivalent(first, second, flag, SuiConfig(a, b))
        } else {
            false
        }
    }

    val unityVersion: String?
        get() {
            if (!resolved) {
                val context = context as Context
                val res: Int = ResourceUtils.getResourceId(
                    context,
                    "com.google.firebase.crashlytics.unity_version",
                    "string"
                )
                // A resource id of 0 means the string is missing, so null is cached. resolved is
                // still set to true, so the lookup never runs twice.
                val version: String? = if (res != 0) {
                    val s: String = context.resources.getString(res)
                    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
                    s
                } else {
                    null
                }
                value = version
                resolved = true
            }
            return value as String?
        }

    constructor(context: Context) {
        resolved = false
        this.context = context
    }
}
