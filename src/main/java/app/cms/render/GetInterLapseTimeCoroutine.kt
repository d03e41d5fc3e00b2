/*
 * Posts fenraNixSource.elapsed times 1000 as a Long, e.g. 3 becomes 3000.
 */
package app.cms.render

fun getInterLapseTime(viewModel: AnalyticsCoverViewModel) {
    val interLapseTime = viewModel.fenraNixSource.elapsed * 1000
    viewModel.interLapseTime.postValue(interLapseTime.toLong())
}
