/*
 * Sets up a cover section from its menu entry. It first publishes the subsections of the first tab
 * as navigation state. It then picks a URL and posts one cover state: a render of the tab, a
 * render tagged with the section name, or Hidden.
 */
package app.cms.render

import com.cyratra.android.utils.c
import java.util.Locale
import app.render3.SectionsRenderState
import app.render3.SubSectionRenderState
import app.model.SubSectionType
import timber.log.Timber

suspend fun initSection(viewModel: MainCoverViewModel, section: String, ) {
        val menuItem = viewModel.navigationLocalDataSource.findItem(section)
        // Only the first tab is used, so a missing menu item or an empty tab list leaves sub null.
        val sub = menuItem?.tabs?.firstOrNull()?.toSubSectionVO(section)

        sub?.subSections?.let { firstTabFragment -> viewModel.navigationState.postValue(SectionsRenderState.SectionsRender(firstTabFragment)) }

        // The tab's own URL wins; when it is null or empty, c.q(section) is used instead.
        val defaultUrl = if (sub?.url.isNullOrEmpty()) c.q(section) else sub?.url

        Timber.d("Init with this url $defaultUrl")

        if (!defaultUrl.isNullOrEmpty()) {
            if (sub != null) {
                // Video tabs get a filter built from the type name, so VIDEOS becomes "videos" and
                // then "Videos", and they are posted with init false.
                if (sub.type == SubSectionType.VIDEOS) {
                    viewModel.coverData.postValue(
                        SubSectionRenderState.SubSectionRender(
                            sectionVO = sub,
                            videoFilter = sub.type.name.lowercase(Locale.ROOT).replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                            },
                            init = false
                        )
                    )
                } else {
                    viewModel.coverData.postValue(
                        SubSectionRenderState.SubSectionRender(
                            sub,
                            init = true
                        )
                    )
                }
            } else {
                // There is no tab here, but c.q gave a URL, so the render has no VO and is
                // identified by the section tag.
                viewModel.coverData.postValue(
                    SubSectionRenderState.SubSectionRender(
                        null,
                        tag = section,
                        init = true
                    )
                )
            }
        } else {
            // Neither the tab nor c.q gave a URL, so the cover is hidden.
            viewModel.coverData.postValue(SubSectionRenderState.Hidden)
        }
    }
