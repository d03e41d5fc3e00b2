/*
 * Maps detail screen states to visibility changes on the loading indicator, body placeholder,
 * detail list and refresh spinner, and hands each content state's data to the matching adapter.
 * The fragment owns the binding, the view model and every adapter, which are reached lazily
 * through value; this observer only reads and drives them. Empty, Retry and Refreshing hide the
 * list, and only PdfsLoaded shows it again.
 */
package app.detail.ui

import app.article.HeaderItem
import es.braratra.newsdetail.ui.fragment.DetailFragment
import app.detail.state.DetailState
import es.braratra.commonresources.extensions.hide
import es.braratra.commonresources.extensions.show

/**
 * 상태 값에 따라 ui visibility를 결정하고 각 어댑터에 데이터셋 제공
 */
class DetailStateObserver(val f: DetailFragment): (DetailState) -> Unit {
    override fun invoke(state: DetailState) {
        // Object-like states are matched by equality and data-carrying states by type; the first
        // matching branch wins, and a state with no branch changes nothing.
        when {
            // 대상이 없을 때: 로딩 내보냄
            state == DetailState.Empty -> f.binding.run {
                bodyContent.root.hide()
                recyclerDetail.hide()
                loadingIndicator.show()
            }
            // 로딩 숨기고 본문 표시
            state == DetailState.Loading -> f.binding.run {
                loadingIndicator.hide()
                bodyContent.root.show()
            }
            // Ui 스레드에서 로딩 상태로 전환
            state == DetailState.Retry -> f.hostActivity?.runOnUiThread {
                f.binding.run {
                    loadingIndicator.show()
                    recyclerDetail.hide()
                    bodyContent.root.hide()
                }
            }
            // 데이터셋 추출 완료 및 처리
            state is DetailState.ContentLoaded -> {
                val header = state.content

                f.headerAdapter.value.submitList(header)
                // first() throws NoSuchElementException when the header list holds no Title item.
                val title = header.filterIsInstance<HeaderItem.Title>().first()
            }
            // 데이터셋 추출 완료 및 처리, sub
            state is DetailState.ContentWithSections -> {
                val header = state.content
                f.sectionsHeaderAdapter.value.submitList(header)

                val taboolaAds = state.taboola
                f.chronicleTableAdapter.value.submitList(taboolaAds)
            }
            // 스폰서쉽 여부 처리 결과
            state is DetailState.ItemsLoaded -> {
                val items = state.content
                f.sponsorshipAdapter.value.submitList(items)
            }
            // pdf 정보 로딩 완료, 처리 결과
            state is DetailState.PdfsLoaded -> {
                val items = state.content
                f.binding.recyclerDetail.show()
                // Submits a mutable copy of the items, then hides the loading indicator and
                // placeholder and stops the pull-to-refresh spinner.
                f.newsDetailAdapter.value.submitList(items.toMutableList())
                f.binding.loadingIndicator.hide()
                f.binding.bodyContent.root.hide()
                f.binding.swipeRefresh.isRefreshing = false
            }
            // 댓글 목록 반영
            state is DetailState.SectionsLoaded -> {
                val comments = state.content
                f.commentsAdapter.value.submitList(comments)
            }
            // 리플래시 시작: 목록 숨기고 리플래시 표시, 부모에 태그 전달
            state == DetailState.Refreshing -> {
                f.binding.run {
                    bodyContent.root.hide()
                    recyclerDetail.hide()
                    swipeRefresh.isRefreshing = true
                }
                f.newsDetailAdapter.value.adManager.resetHolder()
                // requireParentFragment throws if there is no parent; a parent that is not a
                // ParentCallbacks is skipped, and null tags are sent as an empty list.
                val parent = f.requireParentFragment()
                (parent as? DetailFragment.ParentCallbacks)?.onTagsChanged(f.detailViewModel.tags ?: listOf())
            }
            state is DetailState.SettingsLoaded -> {
                val taboolaAds = state.taboola
                // When getInt returns null, the adapter keeps its current darkMode value and only
                // the list is replaced.
                val darkModeEnabled = f.sessionData.getInt("DARK_MODE_ENABLED")

                f.taboolaAdapter.value.run {
                    if (darkModeEnabled != null) {
                        darkMode = darkModeEnabled
                    }
                    submitList(taboolaAds)
                }
            }
        }
    }
}
