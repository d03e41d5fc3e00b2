/*
 * Replaces the priority selection inside one advanced config of a rendered list. It builds a new
 * config with the updated detail and writes it into the list in place of newData. renderData must
 * be a Render state whose data list is mutable.
 */
package alerts.viewmodel

import app.model5.Importance
import app.render.LiveRenderState
import app.results.MyZoneAdvancedConfig
import app.results.InterestDetail.Priority as PriorityDetail
import kotlin.jvm.internal.Ref

fun changePriority(
    renderData: LiveRenderState,
    previousData: MyZoneAdvancedConfig,
    newData: MyZoneAdvancedConfig,
    newPriority: Ref.ObjectRef<PriorityDetail>,
    priority: Importance) {

    // The details are taken from the last occurrence of previousData; if it is absent the index is
    // -1 and the lookup below throws.
    val list = (renderData as LiveRenderState.Render).data.lastIndexOf(previousData)
    val trackingDataAdvanced = newData.detailList as MutableList
    renderData.data[list].detailList.forEach { detail ->
        if (detail is PriorityDetail) {
            newPriority.element = detail.copy(selected = priority)
            trackingDataAdvanced[newData.detailList.indexOf(detail)] = newPriority.element
        }
    }
    val resultData = MyZoneAdvancedConfig(newData.key, newData.name, trackingDataAdvanced, newData.type)
    val resultdata = renderData.data.indexOf(newData)
    (renderData.data as MutableList)[resultdata] = resultData

}
