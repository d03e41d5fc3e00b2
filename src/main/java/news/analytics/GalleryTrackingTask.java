/*
 * Sends gallery analytics for a GalleryDetailItemFragment when enabled. It reads the NewsVO stored
 * under "NEWSVO" in the fragment arguments, derives category, portal, search, section, type and
 * page name, and then calls trackCoverGallery for today's gallery or trackGallery otherwise. Any
 * exception inside the try is logged and not rethrown.
 */
package news.analytics;

import android.text.TextUtils;

import es.braratra.sdosproject.data.vo.news.TabVO;
import es.braratra.sdosproject.ui.gallery.fragment.GalleryDetailItemFragment;

import logging.Logger;
import app.newsdetail.model.NewsVO;

public final class GalleryTrackingTask implements Runnable {
    public final GalleryDetailItemFragment fragment;
    public final boolean enabled;

    public GalleryTrackingTask(GalleryDetailItemFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        if (!enabled) return;

        GalleryDetailItemFragment fragment = this.fragment;

        // This read is outside the try, so a failure here leaves run uncaught instead of being
        // logged.
        NewsVO newsItem = (NewsVO) fragment.getArguments().getParcelable("NEWSVO");
        try {
            TabVO currentTab = newsItem.getCurrentTab();
            String search = "";
            String portal;
            String section;
            String pageName;
            String type;
            String category;

            // With a tab, section is the tab value with each "-" turned into ">", so "a-b" becomes
            // "a>b". Search is portal>section when both are non-null, else built from the
            // empty-defaulted values, so portal "x" with a null section gives "x>". Category is
            // portal:section:title.
            if (null != currentTab) {
                portal = "";
                section = currentTab.value;

                if (!TextUtils.isEmpty(newsItem.getPortal())) {
                    portal = newsItem.getPortal();
                }
                String originalSection = "";
                if (!TextUtils.isEmpty(newsItem.getSection())) {
                    originalSection = newsItem.getSection();
                }

                if (section.contains("-")) {
                    section = section.replace("-", ">");
                }

                if (newsItem.getPortal() != null && newsItem.getSection() != null) {
                    portal = newsItem.getPortal();
                    search = newsItem.getPortal() + ">" + newsItem.getSection();
                } else {
                    search = portal + ">" + originalSection;
                }
                category = portal + ":" + originalSection + ":" + newsItem.getTitle();

                type = "";
                pageName = "";
            } else if (newsItem.isTodayGallery()) {
                String title = fragment.getPageTitle();
                category =  "portada " + title;
                section = "portadilla vertical";
                type = "portadilla";
                pageName = "portada de hoy " + title;
                search = "portadadehoy>portada";
                portal = "portadadehoy";
            } else {
                pageName = "";
                category = "";
                portal = "";
                section = "";
                type = "";
            }

            // The tracker is chosen only by isTodayGallery, so a today gallery that has a tab
            // sends the tab-derived values to trackCoverGallery.
            if (newsItem.isTodayGallery()) {
                fragment.analytics.trackCoverGallery(category, portal, search, section, type, pageName, fragment.requireContext());
            } else {
                fragment.analytics.trackGallery(category, portal, search);
            }
        } catch (Exception e) {
            Logger.instance.e(e, "error exception", new Object[0]);
        }
    }
}
