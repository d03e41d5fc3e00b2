package newsdetail;

import app.newsdetail.model.NewsVO;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.vo.news.TabVO;

/**
 * A feed row of a section's results (a competition of the tab): its id, title and description,
 * and the tab it belongs to (NewsVO's current tab).
 */
public class NewsResultItem extends NewsVO {

    public String id;
    private String description;

    public NewsResultItem(NewsViewTypeEnum newsViewTypeEnum) {
        super(newsViewTypeEnum);
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    /** The tab the row belongs to, kept as the row's current tab. */
    public final void setTab(TabVO tab) {
        setCurrentTab(tab);
    }
}
