package es.braratra.myzone.ui.models

import java.io.Serializable

/**
 * One interest in the list of the modify-config screen: its key, the title shown, its alias and
 * its type. Serializable, as the remove-interest screen takes it as its argument.
 */
data class ModifyConfigVO(
    val key: String,
    val title: String,
    val alias: String,
    val type: MyZoneConfigurationTypeVo
) : Serializable
