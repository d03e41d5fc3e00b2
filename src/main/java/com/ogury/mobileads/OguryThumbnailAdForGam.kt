/*
 * Subclasses OguryThumbnailAdForGoogle and passes every constructor argument straight through
 * unchanged.
 */
package com.ogury.mobileads

import android.content.Context

class OguryThumbnailAdForGam(context: Context, adUnitId: String, width: Int?, height: Int?)
    : OguryThumbnailAdForGoogle(context, adUnitId, width, height) {

    /**
     * Leaving out the size passes null width and null height to the parent.
     */
    constructor(context: Context, adUnitId: String) : this(context, adUnitId, null, null)
}
