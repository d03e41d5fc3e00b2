/*
 * Configures a RobapaginasAdView for one list position and starts its request, remembering the
 * last view holder so resetHolder can clear its tags. loadBanner merges tag and device targeting,
 * picks a slot from the position and tournament mode, and then calls the view's members in a fixed
 * order: d with a size list, e with the ad path, h with the label, e with targeting and a slot
 * number, g, and c last. toAdPath turns page names into the path given to e.
 */
package app.ads

import android.content.Context
import app.ads4.AdSizeConfig
import app.ui.holders.AdViewHolder
import com.nordetor.ads.RobapaginasAdView
import java.util.HashMap

/**
 * Handles loading and refreshing of banner ads.
 */
class BannerAdLoader {
    /**
     * Overwritten by each loadBanner call, so only the latest holder is reset.
     */
    lateinit var holder: AdViewHolder

    private val targeting: MutableMap<String, String> = HashMap()

    companion object {
        /**
         * Converts a human-readable [pageName] into the hierachy expected by the ad server.
         * For "actualidad-portada" only the dashes are turned into slashes.
         */
        private fun toAdPath(pageName: String): String {
            // Example: "deportes-portada" becomes "deportes", and "deportes-liga" becomes
            // "deportes/liga". "actualidad-portada" keeps its suffix and becomes
            // "actualidad/portada".
            return when (pageName) {
                "actualidad-portada" -> pageName.replace("-", "/")
                else -> pageName.replace("-portada", "").replace("-", "/")
            }
        }
    }

    /**
     * Loads the banner into [rpView] based on the position and configuration provided.
     *
     * This method also keeps a reference to [holder] so its tags can be cleared later by [resetHolder].
     */

    fun loadBanner(
        context: Context,
        rpView: RobapaginasAdView,
        pos: Int,
        section: String?,
        label: String?,
        isTournamentAd: Boolean,
        finalTags: List<String>,
        holder: AdViewHolder
    ) {
        // Stored before the early returns below, so resetHolder still reaches this holder even
        // when no banner gets configured for it.
        this.holder = holder
        // pbskey is added only for a non-empty list; tags ["a","b"] give pbskey=a,b.
        val pbsTargeting = if (finalTags.isNotEmpty())
            mapOf("pbskey" to finalTags.joinToString(","))
        else
            emptyMap()
        // Both device values are computed on every call, before the section and label checks, so
        // hashing happens even when the method returns early.
        val devTargeting = mapOf(
            "apid" to AdDeviceInfo.getHashedDeviceId(context),
            "mobcon" to AdDeviceInfo.getConnectionType(context)
        )
        // With map plus, the right side wins on a shared key; pbskey, apid and mobcon are
        // distinct, and so is the u_pos added per slot.
        val baseTargeting = pbsTargeting + devTargeting

        // Without a section or label, the view is left untouched and no request is made.
        if (section == null) return
        val category = label ?: return

        // Position 0 always gets the first MPU slot; the slot for any other position depends on
        // isTournamentAd.
        when (pos) {
            0 -> {
                val headTargeting = baseTargeting + mapOf("u_pos" to "no_s_mpu1")
                rpView.run {
                    d(
                        listOf(
                            AdSizeConfig("d56c63e5-5f9c-4780-9389-8f8a639e6b69", 300, 250),
                            AdSizeConfig("", 300, 600)
                        )
                    )
                    e = toAdPath(section)
                    h = category
                    // The second argument is the slot number, 1 here to match no_s_mpu1.
                    e(headTargeting, 1)
                    g = false
                    c()
                }
            }
            else -> {
                // In tournament mode, position 1 gets the 320-wide sizes, slot name no_s_btn and g
                // = true; other positions keep their own number, so pos 3 gives no_s_mpu3 and slot
                // 3.
                if (isTournamentAd) {
                    if (pos == 1) {
                        val registrationTargeting = baseTargeting + mapOf("u_pos" to "no_s_btn")
                        rpView.run {
                            d(
                                listOf(
                                    AdSizeConfig("", 320, 50),
                                    AdSizeConfig("", 320, 100)
                                )
                            )
                            e = toAdPath(section)
                            h = category
                            e(registrationTargeting, pos)
                            g = true
                            c()
                        }
                    } else {
                        val mpuTargeting = baseTargeting + mapOf("u_pos" to "no_s_mpu$pos")
                        rpView.run {
                            d(
                                listOf(
                                    AdSizeConfig("d56c63e5-5f9c-4780-9389-8f8a639e6b69", 300, 250),
                                    AdSizeConfig("", 300, 600)
                                )
                            )
                            e = toAdPath(section)
                            h = category
                            e(mpuTargeting, pos)
                            g = false
                            c()
                        }
                    }
                } else {
                    // Outside tournaments the slot number is shifted by one so it never repeats
                    // mpu1, which position 0 takes: pos 1 gives no_s_mpu2 and slot 2, and pos 2
                    // gives no_s_mpu3.
                    val id = pos + 1
                    val mpuTargeting = baseTargeting + mapOf("u_pos" to "no_s_mpu$id")
                    rpView.run {
                        d(
                            listOf(
                                AdSizeConfig("d56c63e5-5f9c-4780-9389-8f8a639e6b69", 300, 250),
                                AdSizeConfig("", 300, 600)
                            )
                        )
                        e = toAdPath(section)
                        h = category
                        e(mpuTargeting, id)
                        g = false
                        c()
                    }
                }
            }
        }
    }

    /**
     * Clears the tags of [holder] if a holder has been set.
     */
    fun resetHolder() {
        // The isInitialized check prevents an UninitializedPropertyAccessException when this runs
        // before any loadBanner call.
        if (this::holder.isInitialized) {
            holder.tags = emptyList()
        }
    }
}
