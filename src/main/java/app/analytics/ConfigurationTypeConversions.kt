/*
 * Maps a my-zone configuration type from its business form to its view form by the constant's
 * name.
 */
@file:JvmName("ConversionUtilsKt")
@file:JvmMultifileClass

package app.analytics

import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo

fun MyZoneConfigurationTypeBo.toConfigurationTypeVo(): MyZoneConfigurationTypeVo {
    return MyZoneConfigurationTypeVo.valueOf(this.name)
}
