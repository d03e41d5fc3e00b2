/*
 * Shows a home section as a strip of tab titles above a swipeable pager, with one page per visible
 * tab, built from a section block that the shared RemoteHomeNewsDAO instance downloads.
 * loadInformation registers this fragment as a listener and starts the download. On success the
 * tab strip is filled at once, and the pager is filled in a posted runnable just after. On failure
 * an error panel with tap-to-retry replaces both. A tab counts as visible when at least one of its
 * blocks has a non-empty URL or title and it is not a "resultados" tab on API level below 14;
 * every tab-walking method repeats this filter so that strip index, pager index and
 * currentPosition all refer to the same tab. Page changes from either side keep the other in step
 * and trigger ad calls and statistics.
 */
package es.eltavia.prisacom.as.activities.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.fragment.SectionFragment;
import es.eltavia.prisacom.as.activities.home.FrontPageActivity;
import es.eltavia.prisacom.as.activities.news.fragment.NewsClasificationFragment;
import es.eltavia.prisacom.as.activities.photos.fragment.PhotosSectionFragment;
import es.eltavia.prisacom.as.activities.result.fragment.ResultEnJuegoSectionFragment;
import es.eltavia.prisacom.as.dao.model.home.SectionBlock;
import es.eltavia.prisacom.as.dao.model.home.SectionBlockItem;
import es.eltavia.prisacom.as.dao.model.home.TabPageSection;
import es.eltavia.prisacom.as.dao.reader.RemoteHomeNewsDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.FragmentAdapter;
import es.eltavia.prisacom.as.utils.scroll.CustomHoizontalScroll;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FrontPageFragment extends SectionFragment implements RemoteHomeNewsDAO.RemoteHomeNewsDAOListener, ViewPager.OnPageChangeListener, CustomHoizontalScroll.ScrollEndListener {

    /**
     * Delay in milliseconds between queuing the pager build and hiding the loading animation; 1000
     * means one second.
     */
    private static final int timeOffsetPicker = 1000;
    /**
     * Index among visible tabs, written by onPageSelected and onScrolledToPosition; after the
     * first load it is used to restore the same tab when the data is reloaded.
     */
    private int currentPosition = 0;
    private ViewPager frontPagePaginator = null;
    /**
     * False until the first positioning pass. That pass applies the server's default tab
     * (getOpenByTab), and later passes restore currentPosition instead.
     */
    private boolean isDefaultPageUsed = false;
    /**
     * Stays false until the first onResume, so the resume that follows creation does not trigger a
     * reload and only later resumes do; onShowInterstitial sets it back to false so that returning
     * from an interstitial skips one reload.
     */
    private boolean needToUpdate = false;
    /**
     * Set when a visible "resultados" tab is dropped on API below 14, so the strip shifts the
     * server's default tab index down by one; for example, openByTab 2 selects strip header 1.
     */
    private boolean needToDecrementDefaultPositionFrontPage = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        isFromFrontpage = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both values are kept in inherited fields, and every later findViewById call in this
        // class goes through generalView.
        this.inflater = inflater;
        generalView = inflater.inflate(R.layout.fragment_home_section, container, false);
        return generalView;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The DAO is obtained through getInstance and can outlive this fragment, so the listener
        // is removed here in case no success or failure callback has already done so.
        RemoteHomeNewsDAO.getInstance(mContext).removeListener(this);
    }

    @Override
    public void onResume() {

        super.onResume();
        if (!needToUpdate) {
            needToUpdate = true;
        } else {
            // Every resume after the first refetches the section data and rebuilds the strip and
            // pager.
            loadInformation();
        }
    }

    public boolean isNeedToUpdate() {

        return needToUpdate;
    }

    public void setNeedToUpdate(boolean needToUpdate) {

        this.needToUpdate = needToUpdate;
    }

    @Override
    protected void configureView() {

        // Ads for this fragment are requested per tab, with callToAds in
        // setInitialPositionViewPager and onPageSelected, instead of on resume.
        needToCallAdsOnResume = false;

        // Obtencion de elementos
        frontPagePaginator = (ViewPager) generalView.findViewById(R.id.frontPagViewPager);

        // Configuracion Tabs
        configureTabs();
    }

    @Override
    public void loadInformation() {

        // Does nothing when the section or its URL is missing or empty, so no animation starts and
        // no listener is added.
        if (section != null && section.getUrl() != null && section.getUrl().length() > 0) {

            startAnimating();

            // The listener is added before the load starts so that a callback fired during
            // loadRemoteData is still received.
            RemoteHomeNewsDAO.getInstance(mContext).addListener(this);
            RemoteHomeNewsDAO.getInstance(mContext).loadRemoteData(section.getUrl());
        }
    }

    private void configureTabs() {

        CustomHoizontalScroll tabsScroll = (CustomHoizontalScroll) generalView.findViewById(R.id.scrollTabs);

        // Anadimos el listener de cambio de pestanna
        tabsScroll.addScrollEndListener(this);

        // Ancho de la pantalla
        tabsScroll.setScreenWidth(((FrontPageActivity) getActivity()).getWidth());

        // Fuente texto Tabs
        tabsScroll.setFont("Roboto-Regular");

        // Color texto seleccionado y no seleccionado de las Tabs
        tabsScroll.setMainColor(getResources().getColor(R.color.black));
        tabsScroll.setSecondColor(getResources().getColor(R.color.medium_gray));
    }

    private void loadFrontPageInformationOnView() {

        // Tab titles are added synchronously so that the strip exists before the pager is
        // positioned.
        loadTabsOnScroll();

        // A Handler built with no arguments posts to the looper of the thread that calls it. The
        // pager build therefore runs after the current message has finished, and the animation
        // stops one second later, whatever the pager outcome.
        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {

                loadViewPager();
            }
        });

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                stopAnimating();
            }
        }, timeOffsetPicker);
    }

    private void loadTabsOnScroll() {

        // Collects the titles of visible tabs only. For example, tabs noticias, resultados and
        // video, all with active links, on API level 10 give the titles noticias and video and set
        // the decrement flag.
        ArrayList<String> tabNames = new ArrayList<String>();
        SectionBlock sectionBlock = RemoteHomeNewsDAO.getInstance(mContext).getSectionBlock();
        if (sectionBlock != null && sectionBlock.getTabs() != null) {
            int numTabs = sectionBlock.getTabs().size();
            for (int i = 0; i < numTabs; i++) {
                TabPageSection currentTabPageSection = sectionBlock.getTabs().get(i);
                if (hasAnyActiveLink(currentTabPageSection)) {
                    if (Build.VERSION.SDK_INT < 14 && currentTabPageSection.getType().equalsIgnoreCase("resultados")) {
                        needToDecrementDefaultPositionFrontPage = true;
                    } else {
                        tabNames.add(currentTabPageSection.getTab_name());
                    }
                }
            }
            // The header position is set before addViews receives the titles; when sectionBlock or
            // its tab list is null, the strip is left untouched.
            CustomHoizontalScroll tabsScroll = (CustomHoizontalScroll) generalView.findViewById(R.id.scrollTabs);

                    /* Controlamos la posicion inicial */
            setInitialPositionScroll(tabsScroll);

            tabsScroll.addViews(tabNames, R.layout.tab_horizontal_scroll);
        }
    }

    /**
     * Maps a visible-tab index to that tab's type string, not its display name; in the example
     * above, index 1 returns "video". Returns null when the index is past the last visible tab or
     * no tabs are loaded. The result is used as the first part of ad and page-name keys.
     */
    private String getTitleTabByPosition(int position) {

        SectionBlock sectionBlock = RemoteHomeNewsDAO.getInstance(mContext).getSectionBlock();
        int realTabNumber = 0;
        if (sectionBlock != null && sectionBlock.getTabs() != null) {
            int numTabs = sectionBlock.getTabs().size();
            for (int i = 0; i < numTabs; i++) {
                TabPageSection currentTabPageSection = sectionBlock.getTabs().get(i);
                if (hasAnyActiveLink(currentTabPageSection) && !(Build.VERSION.SDK_INT < 14 && currentTabPageSection.getType().equalsIgnoreCase("resultados"))) {
                    if (realTabNumber == position) {
                        return currentTabPageSection.getType();
                    }
                    realTabNumber++;
                }
            }
        }

        return null;
    }

    private void setInitialPositionScroll(CustomHoizontalScroll tabsScroll){

        // Once the default has been applied, the strip returns to the last tab the user was on.
        if (isDefaultPageUsed){
            tabsScroll.setHeaderPosition(currentPosition);
        }else{
            isDefaultPageUsed = true;
            SectionBlock sectionBlock = RemoteHomeNewsDAO.getInstance(mContext).getSectionBlock();
            // An openByTab of zero or less leaves the header where it is.
            if (sectionBlock != null && sectionBlock.getOpenByTab() > 0) {
                if (needToDecrementDefaultPositionFrontPage) {
                    tabsScroll.setHeaderPosition(sectionBlock.getOpenByTab() - 1);
                } else {
                    tabsScroll.setHeaderPosition(sectionBlock.getOpenByTab());
                }
            }
        }
    }

    /**
     * A tab is active when any one of its blocks has a non-empty URL or a non-empty title; a null
     * tab or a null or empty block list gives false.
     */
    private boolean hasAnyActiveLink(TabPageSection currentTabPageSection) {

        if (currentTabPageSection != null && currentTabPageSection.getBlocks() != null && currentTabPageSection.getBlocks().size() > 0) {
            int numBlocks = currentTabPageSection.getBlocks().size();
            for (int j = 0; j < numBlocks; j++) {
                SectionBlockItem currentBlockTabPageSection = currentTabPageSection.getBlocks().get(j);
                if ((currentBlockTabPageSection.getUrl() != null && currentBlockTabPageSection.getUrl().length() > 0) || (currentBlockTabPageSection.getTitle() != null && currentBlockTabPageSection.getTitle().length() > 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts tabs with the same filter as loadTabsOnScroll, so the result equals the number of
     * strip titles and pager pages; with no tab data it returns 0.
     */
    private int getNumberTabs() {

        int numTabs = 0;
        SectionBlock sectionBlock = RemoteHomeNewsDAO.getInstance(mContext).getSectionBlock();
        if (sectionBlock != null && sectionBlock.getTabs() != null) {
            int tabsSize = sectionBlock.getTabs().size();
            for (int i = 0; i < tabsSize; i++) {
                TabPageSection currentTabPageSection = sectionBlock.getTabs().get(i);
                if (hasAnyActiveLink(currentTabPageSection) && !(Build.VERSION.SDK_INT < 14 && currentTabPageSection.getType().equalsIgnoreCase("resultados"))) {
                    numTabs++;
                }
            }
            return numTabs;
        }
        return numTabs;
    }

    private void configureTabsIndicatorsForPosition(int currentPosition) {

        ImageView home_btn_picker_left = (ImageView) generalView.findViewById(R.id.home_btn_picker_left);
        ImageView home_btn_picker_right = (ImageView) generalView.findViewById(R.id.home_btn_picker_right);
        if (currentPosition == 0) {
            home_btn_picker_left.setVisibility(View.INVISIBLE);
            // With a single visible tab both arrows stay hidden, because position 0 is also the
            // last position.
            home_btn_picker_right.setVisibility(getNumberTabs() > 1 ? View.VISIBLE : View.INVISIBLE);
        } else {
            // Position 0 hides the left arrow, and the last position hides the right one. The
            // other arrow is shown.
            if (currentPosition == (getNumberTabs() - 1)) {
                home_btn_picker_left.setVisibility(View.VISIBLE);
                home_btn_picker_right.setVisibility(View.INVISIBLE);
            } else {
                home_btn_picker_left.setVisibility(View.VISIBLE);
                home_btn_picker_right.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Carga los Viewpager en el FragmentAdapter **/
    private void loadViewPager() {

        // A new adapter is built on every successful load and uses the activity's support fragment
        // manager, so the previous pages are replaced, not appended.
        FragmentAdapter fragmentAdapter = null;
        List<Fragment> fragments = getFragments();
        fragmentAdapter = new FragmentAdapter(getActivity().getSupportFragmentManager(), fragments);
        frontPagePaginator.setAdapter(fragmentAdapter);
        frontPagePaginator.setOnPageChangeListener(this);
        // ViewPager raises limits below 1 to its default of 1, so neighbouring pages are still
        // kept alive.
        frontPagePaginator.setOffscreenPageLimit(0);

        // Positioning comes after setAdapter because setCurrentItem works on the pages the adapter
        // supplies.
        setInitialPositionViewPager();
    }

    private void setInitialPositionViewPager(){

        // This branch is taken when setInitialPositionScroll has already run in the same load,
        // which happens whenever the strip had tab data.
        if (isDefaultPageUsed){
            frontPagePaginator.setCurrentItem(currentPosition);

            // Selecting the page the pager is already on does not fire onPageSelected, so the
            // first tab's ad call is made here instead.
            if (currentPosition == 0){
                String tabName = getTitleTabByPosition(0);
                if (tabName != null) {
                    callToAds(tabName + "/" + section.getPubliSectionHome());
                }
            }
        }else {
            isDefaultPageUsed = true;
            SectionBlock sectionBlock = RemoteHomeNewsDAO.getInstance(mContext).getSectionBlock();
            if (sectionBlock != null && sectionBlock.getOpenByTab() > 0) {
                // A non-zero selection fires onPageSelected, which makes the ad and statistics
                // calls. This index is not shifted by needToDecrementDefaultPositionFrontPage.
                frontPagePaginator.setCurrentItem(sectionBlock.getOpenByTab());
            } else {
                // Se lanza el ad de la primera pestanna cuando se abre por defecto
                if (sectionBlock.getOpenByTab() == 0) {
                    String tabName = getTitleTabByPosition(0);
                    if (tabName != null) {
                        callToAds(tabName + "/" + section.getPubliSectionHome());
                    }
                }
            }
        }
    }

    private List<Fragment> getFragments() {

        List<Fragment> fList = new ArrayList<Fragment>();
        SectionBlock sectionBlock = RemoteHomeNewsDAO.getInstance(mContext).getSectionBlock();
        // Walks every raw tab but keeps only those with active links, so each page's position is
        // the tab's visible index.
        int numFragmentsTabs = sectionBlock.getTabs().size();
        // Fragments are built in tab order for the visible tabs only, with an empty page for a
        // visible tab of unknown type. The pager index therefore matches the visible tab index.
        for (int i = 0; i < numFragmentsTabs; i++) {
            Fragment currentFragment = null;
            TabPageSection currentTabPageSection = sectionBlock.getTabs().get(i);
            if (!hasAnyActiveLink(currentTabPageSection)) {
                continue;
            }
            Bundle args = new Bundle();
            // Every page receives this flag along with the keys for its type, and the om* and
            // publiKey values are added further down.
            args.putBoolean("isFromFrontpage", true);
            if (currentTabPageSection.getType().equalsIgnoreCase("clasificacion")) {
                // Creacion NewsClasificationFragment
                if (currentTabPageSection.getBlocks() != null && currentTabPageSection.getBlocks().size() > 0) {
                    SectionBlockItem currentSectionBlockItem = currentTabPageSection.getBlocks().get(0);
                    currentFragment = new NewsClasificationFragment();
                    args.putString("url", currentSectionBlockItem.getUrl());
                    args.putString("sectionName", currentSectionBlockItem.getPrettyName());
                    args.putString("iconDesc", currentSectionBlockItem.getSectionLink());
                }
            } else if (currentTabPageSection.getType().equalsIgnoreCase("resultados")) {
                if (Build.VERSION.SDK_INT >= 14) {
                    // Creacion ResultEnJuegoSectionFragment
                    if (currentTabPageSection.getBlocks() != null && currentTabPageSection.getBlocks().size() > 0) {
                        SectionBlockItem currentSectionBlockItem = currentTabPageSection.getBlocks().get(0);
                        currentFragment = new ResultEnJuegoSectionFragment();
                        args.putString("url", currentSectionBlockItem.getUrl());
                    }
                }
            } else if (currentTabPageSection.getType().equalsIgnoreCase("noticias") || currentTabPageSection.getType().equalsIgnoreCase("noticia")) {
                // Creacion FrontPageNewsFragment
                if (currentTabPageSection.getBlocks() != null && currentTabPageSection.getBlocks().size() > 0) {
                    currentFragment = new FrontPageNewsFragment();
                    args.putSerializable("section", currentTabPageSection);
                    /*
                     * Control del patrocinado: Si hay patrocinado, se calcula si ha caducado, en caso de que
                     * la fecha de expiracion sea menor a la fecha actual se invalidad el acceso al mismo
                     */
                    if (section != null && section.isAvailableSponsor()) {
                        // An expired sponsor is passed as false. A missing or future expiration
                        // date passes the section's flag, which is true inside this branch.
                        if (section.getSponsorExpirationDate() != null && section.getSponsorExpirationDate().before(new Date())) {
                            args.putBoolean("sponsor", false);
                        } else {
                            args.putBoolean("sponsor", section.isAvailableSponsor());
                        }
                        args.putString("sponsorImageUrl", section.getUrlImageSponsor());
                        args.putString("sponsorUrl", section.getUrlSponsor());
                    }
                }
            } else if (currentTabPageSection.getType().equalsIgnoreCase("video") || currentTabPageSection.getType().equalsIgnoreCase("video")) {
                if (currentTabPageSection.getBlocks() != null && currentTabPageSection.getBlocks().size() > 0) {
                    currentFragment = new FrontPageVideosFragment();
                    args.putSerializable("section", currentTabPageSection);
                }
            } else if (currentTabPageSection.getType().equalsIgnoreCase("fotogaleria") || currentTabPageSection.getType().equalsIgnoreCase("fotogaleria")) {
                if (currentTabPageSection.getBlocks() != null && currentTabPageSection.getBlocks().size() > 0) {
                    currentFragment = new PhotosSectionFragment();
                    args.putSerializable("frontPageSection", currentTabPageSection);
                }
            }
            if (currentFragment != null) {
                // Statistics and ad keys for a page are the tab type, a slash and the section's
                // detail suffix, so each tab reports under its own type.
                args.putString("omSection", section.getOmSection());
                args.putString("omSubSection", section.getOmSubSection());
                args.putString("omSubSubSection", section.getOmSubSubSection());
                args.putString("omPageName", currentTabPageSection.getType() + "/" + section.getOmPageNameDetail());
                args.putString("publiKey", currentTabPageSection.getType() + "/" + section.getPubliSectionDetail());
                currentFragment.setArguments(args);
                fList.add(currentFragment);
            } else if (!(Build.VERSION.SDK_INT < 14 && currentTabPageSection.getType().equalsIgnoreCase("resultados"))) {
                fList.add(new Fragment());
            }
        }
        return fList;
    }

    @Override
    public void onSuccessNewsRemoteconfig() {

        // Unregistering first means later loads triggered by other DAO listeners do not rebuild
        // this view; loadInformation registers again on every reload.
        RemoteHomeNewsDAO.getInstance(mContext).removeListener(this);
        // Clears any error panel left by an earlier failed attempt before the new strip and pager
        // are filled.
        removeErrorView();
        loadFrontPageInformationOnView();
    }

    @Override
    public void onFailureNewsRemoteconfig() {

    }

    @Override
    public void onFailureSectionBlockRemoteconfig() {

        // A failure unregisters, shows the error panel and stops the animation; nothing is retried
        // until the panel is tapped.
        RemoteHomeNewsDAO.getInstance(mContext).removeListener(this);
        loadError(getString(R.string.home_results_error_message));
        stopAnimating();
    }

    private void loadError(String message) {

        // Hides both the pager and the tab strip so that only the message is visible.
        RelativeLayout picker_tabs = (RelativeLayout) generalView.findViewById(R.id.picker_tabs);
        RelativeLayout errorContent = (RelativeLayout) generalView.findViewById(R.id.errorContent);
        if (frontPagePaginator != null) {
            frontPagePaginator.setVisibility(View.GONE);
        }
        TextView errorMessage = (TextView) generalView.findViewById(R.id.errorMessage);
        errorMessage.setText(message);
        errorContent.setVisibility(View.VISIBLE);
        picker_tabs.setVisibility(View.GONE);
        // A tap on the panel reruns loadInformation, which registers the listener again and
        // restarts the animation; removeErrorView then runs if that load succeeds.
        errorContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                loadInformation();
            }
        });
    }

    private void removeErrorView() {

        // Undoes loadError, showing the pager and strip again and hiding the error panel.
        if (frontPagePaginator != null) {
            frontPagePaginator.setVisibility(View.VISIBLE);
        }
        RelativeLayout picker_tabs = (RelativeLayout) generalView.findViewById(R.id.picker_tabs);
        RelativeLayout errorContent = (RelativeLayout) generalView.findViewById(R.id.errorContent);
        errorContent.setVisibility(View.GONE);
        picker_tabs.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowInterstitial() {

        super.onShowInterstitial();
        // This is set after the superclass call, so the next onResume only re-arms the flag
        // instead of reloading the data.
        needToUpdate = false;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {

        // Runs for swipes and for setCurrentItem calls that change the page. It moves the strip
        // header to match, then builds the ad key from the tab type and the section's home suffix.
        currentPosition = position;
        CustomHoizontalScroll tabsScroll = (CustomHoizontalScroll) generalView.findViewById(R.id.scrollTabs);
        tabsScroll.setHeaderPosition(position);
        String tabName = getTitleTabByPosition(position);
        if (tabName != null) {
            callToAds(tabName + "/" + section.getPubliSectionHome());
            String pagename = section.getOmPageName();
            // The page name is the tab type alone when the section's page name is empty; otherwise
            // the two are joined by a colon. For example, a page name "home" and a tab type
            // "video" give "home:video".
            if (pagename == null || pagename.length() == 0) {
                pagename = tabName;
            } else {
                pagename = pagename + ":" + tabName;
            }
            StatisticsDAO.getInstance(mContext).sendStatisticsState(getActivity().getApplication(), section.getOmSection(), section.getOmSubSection(), section.getOmSubSubSection(), null, "articulo", pagename, null);
        }
    }

    @Override
    public void onScrollEnd(int x, int y, int oldX, int oldY, int pos) {
    }

    @Override
    public void onScrolledToPosition(int position) {

        // Called when the user lands on a tab in the strip; the arrow indicators are refreshed
        // from the visible-tab count.
        currentPosition = position;
        configureTabsIndicatorsForPosition(position);
        // The pager moves only when it is on a different page. That move fires onPageSelected,
        // which sends the ad and statistics calls for the new tab.
        if (frontPagePaginator != null && frontPagePaginator.getCurrentItem() != position) {
            frontPagePaginator.setCurrentItem(position);
        }
    }
}
