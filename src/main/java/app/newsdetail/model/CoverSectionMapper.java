/*
 * Turns one section item into a cover section value: it casts the untyped argument to SectionItem,
 * which throws ClassCastException for any other type, and hands it to CoverSectionVO.fromSection.
 */
package app.newsdetail.model;

import app.data.SectionItem;
import es.braratra.sdosproject.data.vo.news.CoverSectionVO;
import functions.SingleArgFunction;

public final class CoverSectionMapper implements SingleArgFunction {
    @Override
    public final Object invoke(Object sectionItem) {
        return CoverSectionVO.fromSection((SectionItem) sectionItem);
    }
}
