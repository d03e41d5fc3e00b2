/*
 * Handles, on the main thread, the section list fetched for a tab. It looks for the entry whose id
 * matches the tab's own section, copies that entry into a new section value and hands it to the
 * router with the tab's position and title. When no entry matches, it takes the same path as a
 * failed request and reports an error on the tab view.
 */
package app.news2;

import es.braratra.sdosproject.data.dto.edition.SectionItemDTO;
import es.braratra.sdosproject.data.vo.news.CoverSectionVO;
import es.braratra.sdosproject.data.vo.news.TabVO;

import java.util.List;

import app.async.MainThreadCallback;
import app.frontpage.SectionUseCase;
import app.presenter.BasePresenter;

public final class SectionCallback2 extends MainThreadCallback {

    public final TabPresenter presenter;
    public final TabVO tab;

    public SectionCallback2(final TabPresenter presenter, final BasePresenter basePresenter, final TabVO tab) {
        super(basePresenter);
        this.presenter = presenter;
        this.tab = tab;
    }

    @Override
    public final void handleError(final String message) {
        final TabPresenter presenter = this.presenter;
        presenter.tabView.setRefreshing(false);
        presenter.tabView.showError(tab.id, SectionCallback2.class.getName() + " - " + message);
    }

    @Override
    public final void handleResult(final Object result) {
        // The result is cast without a check, so it must be a section result; an empty list finds
        // no match and ends in handleError.
        final SectionUseCase.SectionResult response2 = (SectionUseCase.SectionResult) result;
        final List<SectionItemDTO> response = response2.sections;
        final TabPresenter presenter = this.presenter;
        final TabVO tab = this.tab;

        SectionItemDTO item = null;
        for (final SectionItemDTO sectionItemDTO : response) {
            // The first entry with an equal id wins, and later duplicates are ignored. Each
            // entry's id must be non-null, because equals is called on it.
            if (sectionItemDTO.getId().equals(tab.section.id)) {
                item = sectionItemDTO;
                break;
            }
        }

        if (item != null) {
            presenter.tabView.hideRefresh();

            presenter.tabView.setRefreshing(false);
            // The spinner goes back to its first entry before the router is told which section to
            // open.
            presenter.tabView.getSpinner().setSelection(0);

            final CoverSectionVO section = new CoverSectionVO();
            section.id = item.getId();
            section.name = item.getName();
            section.title = item.getTitle();
            section.type = TabVO.parseType(item.getType());
            section.url = item.getUrl();

            presenter.navigator2.onSectionSelected(
                    Integer.valueOf(tab.section.position),
                    section,
                    tab.title);
        } else {
            handleError("response is null");
        }
    }
}
