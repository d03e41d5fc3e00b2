/*
 * Acts as a bitmap store and listener that keeps nothing: storing is ignored, lookups always
 * return null and level changes do nothing. Failures are forwarded as text to `d.g` together with
 * "q", and `d()` hands out a new concurrent sorted map. The companion decides recursively whether
 * a callable member counts as special, following its overridden members.
 */
package com.google.gson.internal

import android.graphics.Bitmap
import bitmaps.BitmapListener
import builtins.BuiltInsUtils
import callbacks.FailureCallback
import collections.IterableUtils
import descriptors.CallableMemberDescriptor
import imagecache.BitmapMemoryCache
import imagecache.BitmapStore
import resolve.DescriptorUtils
import specialbuiltins.SpecialBuiltinMembers
import java.util.concurrent.ConcurrentSkipListMap

class e_2 : t_2, FailureCallback, BitmapStore, BitmapListener {
    public override fun onFailure(text: String?) {
        com.cyratra.android.utils.d.g("q", text)
    }

    public override fun a(level: Int) {}

    public override fun e(bitmap: Bitmap) {}

    /**
     * Each call returns a new map, which is sorted by key and usable from several threads.
     */
    override fun d(): Any = ConcurrentSkipListMap<Any, Any>()

    public override fun c(key: BitmapMemoryCache.Key, bitmap: Bitmap?, cache: Map<*, *>?, quality: Int) {}

    /**
     * Always a miss, matching `c`, which stores nothing.
     */
    public override fun b(key: BitmapMemoryCache.Key): BitmapMemoryCache.Entry?
        = null

    companion object {
        // True when the member has a special name and either matches a special signature without
        // parameters, or is a built-in whose overridden members include such a member.
        @JvmStatic
        public fun f(descriptor: CallableMemberDescriptor):
                Boolean {
            if (!SpecialBuiltinMembers.specialNames.contains(descriptor.name))
                return false

            // A member whose qualified name is listed and which has no parameters is accepted at
            // once. Otherwise only built-ins go on to the override check.
            if (!IterableUtils.containsElement(SpecialBuiltinMembers.specialFqNames, DescriptorUtils.fqName(descriptor))
                || !descriptor.valueParameters.isEmpty()
            ) {
                if (!BuiltInsUtils.isBuiltIn(descriptor)) {
                    return false
                }
                val overridden = descriptor.overriddenDescriptors
                if (overridden.isEmpty()) {
                    return false
                }
                // Recursion climbs the override hierarchy, and one qualifying ancestor is enough
                // to return true.
                for (candidate in overridden) {
                    if (f(candidate)) {
                        return true
                    }
                }
                return false
            }
            return true
        }
    }

}
