/*
 * Shows a scrollable list of news items for one tag section, fetched by RemoteTagDAO from the
 * section URL, with swipe-to-refresh and a tappable error view that retries. configureView builds
 * the header, list, adapter and refresh control. loadInformation or a swipe then registers the
 * fragment as DAO listener and asks for data. Each DAO callback unregisters the fragment and
 * either fills the list or swaps it for the error view. The inner adapter renders one row per item
 * plus a blank footer. A tap logs a statistic and opens the item in a browser or in
 * NewsDetailActivity.
 */
package es.eltavia.prisacom.as.activities.tag.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.general.fragment.SectionFragment;
import es.eltavia.prisacom.as.activities.home.FrontPageActivity;
import es.eltavia.prisacom.as.activities.news.NewsDetailActivity;
import es.eltavia.prisacom.as.dao.model.home.BlockNews;
import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;
import es.eltavia.prisacom.as.dao.reader.ImageDAO;
import es.eltavia.prisacom.as.dao.reader.RemoteTagDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.FontUtils;
import es.eltavia.prisacom.as.utils.imageutils.DrawableUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements the DAO listener so RemoteTagDAO can report success, failure or no connection back to
 * this fragment.
 */
public class TagViewSectionFragment extends SectionFragment implements RemoteTagDAO.RemoteTagDAOListener {
    /***************************************************************************
     *                                                                         *
     * Attributes                                                              *
     *                                                                         *
     **************************************************************************/
    private ArrayList<Item> news = null;
    /**
     * Reads the outer news field directly, so replacing news and notifying it is enough to refresh
     * the rows.
     */
    private TagAdapter tagAdapter = null;
    private ListView tagList = null;

    private SimpleDateFormat dateFormatPull = null;
    /**
     * Set in configureView from the overridden getErrorContainer, so it already carries the retry
     * click handler.
     */
    private View errorContainer = null;
    /**
     * Found in configureSwipeLoader; the close helpers check it for null in case a callback
     * arrives before configureView has run.
     */
    private SwipeRefreshLayout swipeRefreshLayout = null;

    /***************************************************************************
     *                                                                         *
     * Public Methods                                                          *
     *                                                                         *
     **************************************************************************/

    /**
     * Constructor
     */
    public TagViewSectionFragment() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup,
     * android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in the superclass field because the adapter's getView inflates rows with this same
        // inflater.
        this.inflater = inflater;
        generalView = inflater.inflate(R.layout.tag_fragment, container, false);
        dateFormatPull = new SimpleDateFormat("dd/MMM/yy HH:mm 'h'", Locale.getDefault());
        return generalView;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means a load that finishes after the fragment stops no longer reaches
        // it; a new load registers again.
        RemoteTagDAO.getInstance(mContext).removeListener(this);
    }

    /**
     * Configure view
     */
    @Override
    protected void configureView() {
        // Must run before any DAO callback, since both result paths change this container's
        // visibility.
        errorContainer = getErrorContainer();
        TextView section_title = (TextView) generalView.findViewById(R.id.section_title);
        FontUtils.setCustomfont(getActivity().getApplicationContext(), section_title, "Roboto-Bold");
        section_title.setText(section.getName());
        ImageView icon_section_title = (ImageView) generalView.findViewById(R.id.icon_section_title);
        icon_section_title.setImageDrawable(getIconDrawable());

        tagList = (ListView) generalView.findViewById(R.id.tagList);
        tagList.setDivider(null);
        tagList.setDividerHeight(0);
        tagList.setCacheColorHint(00000000);
        tagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row has no item behind it
                if (news == null || position >= news.size()) {
                    return;
                }
                // Row positions map one to one onto news indexes; only the trailing footer has no
                // item.
                Item currentItem = news.get(position);
                HashMap<String, String> info = new HashMap<String, String>();
                info.put("event16", currentItem.getTitle());
                // The statistic is sent before navigating either way, with the tapped item's title
                // under the event16 key.
                StatisticsDAO.getInstance(mContext).sendStatisticsAction(getActivity().getApplication(),
                                section.getOmSection(), section.getOmSubSection(), section.getOmSubSubSection(), null,
                                null, section.getOmPageNameDetail(), info);
                // A present link opens in an external browser when the item is flagged with jumpToWeb 1
                // or the DAO says the URL must go out. Otherwise the in-app detail screen is used.
                if (currentItem.getLink() != null && (currentItem.getJumpToWeb() == 1
                                || RemoteTagDAO.getInstance(mContext).isURLNeedOut(currentItem.getLink()))) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentItem.getLink()));
                    getActivity().startActivity(browserIntent);
                } else {
                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                    // The whole list is wrapped in a BlockNews and sent with the tapped position,
                    // so the detail screen receives every item and knows which one was chosen.
                    BlockNews currentBlock = new BlockNews();
                    currentBlock.setItems(news);
                    intent.putExtra("news", currentBlock);
                    intent.putExtra("omSection", section.getOmSection());
                    intent.putExtra("omSubSection", section.getOmSubSection());
                    intent.putExtra("omSubSubSection", section.getOmSubSubSection());
                    intent.putExtra("publiKey", section.getPubliSectionDetail());
                    intent.putExtra("omPageName", section.getOmPageNameDetail());
                    intent.putExtra("position", position);
                    // Started through the host activity with request code 1, so any result goes to
                    // that activity's handler.
                    getActivity().startActivityForResult(intent, 1);
                    getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }

            }
        });

        tagAdapter = new TagAdapter();
        tagList.setAdapter(tagAdapter);
        configureSwipeLoader();
    }

    private void configureSwipeLoader() {
        swipeRefreshLayout = (SwipeRefreshLayout) generalView.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A swipe skips startAnimating because the swipe control shows its own spinner;
                // the callbacks still call stopAnimating and close the spinner.
                updateInformation();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red, R.color.white);
    }

    /** Load information. */
    @Override
    public void loadInformation() {
        // The loading animation starts before the request; every DAO callback path ends in
        // stopAnimating.
        startAnimating();
        updateInformation();
    }

    /** Update information */
    private void updateInformation() {
        // The listener is added on every load and removed again in each of the three callbacks.
        RemoteTagDAO.getInstance(mContext).addListener(this);
        RemoteTagDAO.getInstance(mContext).loadTagData(section.getUrl());
    }

    private Drawable getIconDrawable() {
        Drawable result = null;
        String suffix = "elementos_comunes_icn_cabeceragenerico";
        // The id match ignores case, so "_FUTBOL_TERCERA" also gets the football header icon;
        // every other section gets the generic one.
        if (section.getId().equalsIgnoreCase("_futbol_tercera")) {
            suffix = "elementos_comunes_icn_cabecera_futbol";
        }
        int idDrawable = DrawableUtils.getDrawableId(mContext, suffix, 0);
        result = getResources().getDrawable(idDrawable);
        return result;
    }

    @Override
    protected View getErrorContainer() {
        // The retry handler calls loadInformation, so a tap on the error view restarts the
        // animation and issues a fresh request.
        View errorContainer = super.getErrorContainer();
        errorContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadInformation();
            }
        });
        return errorContainer;
    }

    @Override
    public void onSuccessRemoteconfig(SectionNewsSections results) {
        // The listener is removed before the UI is updated, so each request delivers at most one
        // result to this fragment.
        RemoteTagDAO.getInstance(mContext).removeListener(this);
        fillInformationAction(results);

    }

    private void fillInformationAction(SectionNewsSections results) {
        // Undoes any earlier error state: the list is shown again and the error view hidden.
        tagList.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        // The field gets the result's list itself; it is not copied. Clicks and the adapter both
        // read this list from now on.
        news = results.getItems();
        closePullToRefresh(results.gettSBuildDate());
        // The adapter is created in configureView; the null check covers a result that arrives
        // before that.
        if (tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        }
        stopAnimating();
    }

    @Override
    public void onFailureRemoteconfig() {
        RemoteTagDAO.getInstance(mContext).removeListener(this);
        noInformationToFill();

    }

    private void noInformationToFill() {
        // On failure the old news list stays in memory while the list view is hidden, so a later
        // success can show rows again.
        tagList.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        closePullToRefresh();
        stopAnimating();
    }

    @Override
    public void onFailureNotConnectionRemoteconfig() {
        RemoteTagDAO.getInstance(mContext).removeListener(this);
        noInformationToFill();

    }

    /**
     * Both overloads only stop the swipe spinner; the success path passes the build date through
     * this one.
     */
    private void closePullToRefresh(long date) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void closePullToRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /***************************************************************************
     *                                                                         *
     * Internal Class                                                          *
     *                                                                         *
     **************************************************************************/

    class TagAdapter extends BaseAdapter {
        /**
         * Two view types let ListView recycle normal rows separately from the footer, so
         * convertView for a normal row is always an inflated tag_item_list.
         */
        private static final int TOTAL_ITEM = 2;
        private static final int ITEM_NORMAL = 0;
        private static final int ITEM_FOOTER = 1;

        private SimpleDateFormat formatterPull;
        /**
         * Row height and image side length, derived once from the host activity's height in the
         * constructor.
         */
        private int heightCell = -1;

        public TagAdapter() {
            super();
            // The host activity must be a FrontPageActivity or this cast throws. For example, a
            // height of 1400 gives 1400 / 7 = 200, and a padding of 20 makes each cell 180.
            int heightSize = ((FrontPageActivity) getActivity()).getHeight();
            heightCell = heightSize / 7;
            formatterPull = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            int padding = (int) getResources().getDimension(R.dimen.flip_size_padding);
            heightCell = heightCell - padding;
        }

        /*
         * (non-Javadoc)
         * 
         * @see android.widget.Adapter#getCount()
         */
        @Override
        public int getCount() {
            // One extra row for the footer. Five items give six rows, while a null or empty list
            // gives zero rows, so no footer appears alone.
            return news != null && news.size() > 0 ? news.size() + 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer is the position just past the last item. With five items, position 5 is
            // the footer and positions 0 to 4 are normal rows.
            return position > 0 && position == news.size() ? ITEM_FOOTER : ITEM_NORMAL;
        }

        @Override
        public int getViewTypeCount() {
            return TOTAL_ITEM;
        }

        /*
         * (non-Javadoc)
         * 
         * @see android.widget.Adapter#getItem(int)
         */
        @Override
        public Object getItem(int position) {
            // Not valid for the footer position, which is past the end of news; the click listener
            // checks the position before indexing for that reason.
            return news.get(position);
        }

        /*
         * (non-Javadoc)
         * 
         * @see android.widget.Adapter#getItemId(int)
         */
        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handler works only from the position.
            return 0;
        }

        /*
         * (non-Javadoc)
         * 
         * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View result = null;
            if (getItemViewType(position) == ITEM_FOOTER) {
                // The footer is a fresh empty view each time, given a minimum height from
                // footer_height, and convertView is ignored.
                result = new View(mContext);
                result.setMinimumHeight((int) getResources().getDimension(R.dimen.footer_height));
            } else {
                // Sizing, image layout and fonts are set only when a row is first inflated;
                // recycled rows keep them, so later code only binds data.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.tag_item_list, null);
                    convertView.findViewById(R.id.teamContent).setMinimumHeight(heightCell);
                    ImageView currentImage = (ImageView) convertView.findViewById(R.id.imageTag);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(heightCell, heightCell);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    currentImage.setLayoutParams(params);
                    FontUtils.setCustomfont(mContext, (TextView) convertView.findViewById(R.id.title), "Roboto-Bold");
                    FontUtils.setCustomfont(mContext, (TextView) convertView.findViewById(R.id.body), "Roboto-Regular");
                }

                ImageView currentImage = (ImageView) convertView.findViewById(R.id.imageTag);
                TextView body = (TextView) convertView.findViewById(R.id.body);
                TextView title = (TextView) convertView.findViewById(R.id.title);
                ImageView button_play = (ImageView) convertView.findViewById(R.id.button_play);
                Item item = news.get(position);
                
                if (item.getTimeStamp() > 0) {
                    // The timestamp is treated as seconds and multiplied by 1000L to give
                    // milliseconds as a long. A value of 0 or less shows only the author.
                    title.setText(formatterPull.format(new Date(item.getTimeStamp() * 1000L)) + " | " + item.getAuthor());
                } else {
                    title.setText(item.getAuthor());
                }
                
                body.setText(item.getTitle());
                // Clearing the image first stops a recycled row from showing the previous item's
                // picture while the new one loads.
                currentImage.setImageDrawable(null);

                if (currentImage != null) {
                    // The thumbnail is preferred; the news photo is used only when no thumbnail
                    // URL exists; with neither, the image container is hidden.
                    if (item.getThumbnailPhoto() != null && item.getThumbnailPhoto().getUrl() != null) {
                        convertView.findViewById(R.id.imageTagContent).setVisibility(View.VISIBLE);
                        ImageDAO.getInstance(getActivity()).loadImageNoResize(item.getThumbnailPhoto().getUrl(),
                                        currentImage);
                    } else if (item.getNewsPhoto() != null && item.getNewsPhoto().getUrl() != null) {
                        convertView.findViewById(R.id.imageTagContent).setVisibility(View.VISIBLE);
                        ImageDAO.getInstance(getActivity()).loadImageNoResize(item.getNewsPhoto().getUrl(),
                                        currentImage);
                    } else {
                        convertView.findViewById(R.id.imageTagContent).setVisibility(View.GONE);
                    }
                }
                // The play button appears when the item has at least one video; a null or empty
                // list hides it.
                if (item.getVideos() != null && item.getVideos().size() > 0) {
                    button_play.setVisibility(View.VISIBLE);
                } else {
                    button_play.setVisibility(View.GONE);
                }

                // The same convertView, now bound to this position's item, is returned for the
                // ListView to show.
                result = convertView;
            }
            return result;
        }
    }
}
