/*
 * Builds circuit summary rows for a race and lays them out in a LinearLayout. accept chooses
 * fields by section. "formula_1" adds laps, length, curves, total distance, lap record and podium;
 * any other section adds length, left curves, right curves and laps. Each row is a NewsVO from
 * createItem, with its caption as title and its value as body, and a row is added only when its
 * source data is present. The rows pass through a CoverRowAdapter and
 * ViewAdapterUtils.populateAdapter into the container, and then the last row is trimmed. Multiline
 * rows are the type that LiveInfoHolder draws with spans.
 */
package app.live.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import app.matchcard.ItemCallback;
import app.newsdetail.model.LiveNewsVO;
import app.newsdetail.model.LabeledValue;
import app.newsdetail.model.NewsVO;
import app.newsdetail.model.PodiumItem;
import app.ads.AdLogger;
import app.share.KeyValueStore;
import app.util.AppUtils;
import app.interop.ViewAdapterUtils;
import network.AppComponent;
import network.NetworkComponent;
import news.cover.CoverRowAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SummaryMotorHolder extends RecyclerView.ViewHolder implements ItemCallback<LiveNewsVO> {

    public final KeyValueStore adapterFactory;

    public final FragmentManager fragmentManager;

    public final AppComponent mediaProvider;
    public final LinearLayout container;

    public SummaryMotorHolder(View itemView, AppComponent provider, FragmentManager fmt) {

        super(itemView);

        this.container = itemView.findViewById(R.id.summary_motor__container__circuit_info);
        this.fragmentManager = fmt;
        this.mediaProvider = provider;
        // The provider must be a NetworkComponent, or this cast throws ClassCastException.
        NetworkComponent component = (NetworkComponent) provider;
        AdLogger adLogger = component.adLoggerProvider.get();
        KeyValueStore store = component.storageModule.provideKeyValueStore();
        AppUtils.requireNonNullReturn(store);
        this.adapterFactory = store;
    }

    /**
     * Despite the parameter names, the first argument becomes the title and the second the body.
     * Call sites pass the caption string first and the displayed value second.
     */
    public static NewsVO createItem(String value, String label, NewsViewTypeEnum itemType) {

        final NewsVO out = new NewsVO(itemType);
        out.setTitle(value);
        out.setBody(label);
        return out;
    }

    @Override
    public void accept(LiveNewsVO vo) {

        final List<NewsVO> items = new ArrayList<NewsVO>();

        Context ctx = itemView.getContext();
        String section = vo.getSection();
        // A null section or any other value falls to the else branch.
        if ("formula_1".equalsIgnoreCase(section)) {
            // Each row depends on its own null checks, so a formula_1 summary has anywhere from
            // zero to six rows.
            if (vo.lap != null && vo.lap.getTotal() != null) {
                items.add(createItem(ctx.getString(es.braratra.comments.R.string.summary_motor_laps)
                        , String.valueOf(vo.lap.getTotal())
                        , NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_INFO));
            }

            if (vo.liveTitle != null) {
                items.add(createItem(ctx.getString(es.braratra.comments.R.string.summary_motor_longitude)

                        , String.format(ctx.getString(es.braratra.comments.R.string.summary_motor_longitude_text)
                        , vo.liveTitle)

                        , NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_INFO));
            }

            // The curves row is skipped when liveStatus or its tracker field is null.
            if (vo.liveStatus != null && (String) vo.liveStatus.tracker != null) {
                items.add(createItem(ctx.getString(es.braratra.comments.R.string.summary_motor_curves)
                        , (String) vo.liveStatus.tracker
                        , NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_INFO));
            }

            if (vo.liveId != null) {
                items.add(createItem(ctx.getString(es.braratra.comments.R.string.summary_motor_total_distance)
                        , vo.liveId
                        , NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_INFO));
            }

            // The record text is formatted from the four parts in the order fourth, first, second
            // upper-cased, third. second must be non-null because toUpperCase is called on it. The
            // row is multiline, so LiveInfoHolder bolds part of it.
            if (vo.liveInfo != null) {
                items.add(createItem(ctx.getString(es.braratra.comments.R.string.summary_motor_record)

                        , String.format(ctx.getString(es.braratra.comments.R.string.summary_motor_record_text)

                        , vo.liveInfo.fourth
                        , vo.liveInfo.first
                        , vo.liveInfo.second.toUpperCase()
                        , vo.liveInfo.third)

                        , NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_INFO_MULTILINE));
            }

            // The podium title starts as the raw podium string. Only the first item whose category
            // equals the race string, ignoring case, reformats it, using the part of driverName
            // before the first "-"; for example "X-Y" gives "X".
            if (vo.liveItems != null) {
                String podiumText = ctx.getString(es.braratra.comments.R.string.summary_motor_podium);
                for (final PodiumItem item : vo.liveItems) {
                    if (ctx.getString(es.braratra.comments.R.string.race).equalsIgnoreCase(item.category)) {
                        String[] split = item.driverName.split("-");
                        podiumText = String.format(ctx.getString(es.braratra.comments.R.string.summary_motor_podium)
                                , split[0]);
                        break;
                    }
                }

                StringBuilder text = new StringBuilder();
                // This loop is guarded only by liveItems, so liveEntries must be non-null whenever
                // liveItems is.
                for (LabeledValue podium : vo.liveEntries) {
                    text.append(String.format(ctx.getString(es.braratra.comments.R.string.summary_motor_result_text)
                            , podium.count
                            , podium.label
                            , podium.value != null ? podium.value : ""));

                    // A missing value is formatted as "", and then everything from the last comma
                    // in the whole builder to the end is removed. For example, builder text "1 A,
                    // 30\n2 B, " would become "1 A, 30\n2 B".
                    if (podium.value == null) {
                        text.delete(text.lastIndexOf(","), text.length());
                    }
                }
                // The podium row is added whenever liveItems is non-null, even if no entries were
                // appended, in which case its body is "".
                items.add(createItem(podiumText, text.toString(), NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_INFO_MULTILINE));
            }
        } else {
            if (vo.liveTitle != null) {
                items.add(createItem(ctx.getString(es.braratra.comments.R.string.summary_motor_longitude)
                        , String.format(ctx.getString(es.braratra.comments.R.string.summary_motor_longitude_text)
                        , vo.liveTitle)
                        , NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_INFO));
            }

            // The left curves value comes from session and the right curves value from pages, as
            // the fields stand.
            if (vo.liveStatus != null && (String) vo.liveStatus.session != null) {
                items.add(createItem(ctx.getString(es.braratra.comments.R.string.summary_motor_left_curves)
                        , (String) vo.liveStatus.session
                        , NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_INFO));
            }

            if (vo.liveStatus != null && (String) vo.liveStatus.pages != null) {
                items.add(createItem(ctx.getString(es.braratra.comments.R.string.summary_motor_right_curves)
                        , (String) vo.liveStatus.pages
                        , NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_INFO));
            }

            if (vo.lap != null && vo.lap.getTotal() != null) {
                items.add(createItem(ctx.getString(es.braratra.comments.R.string.summary_motor_laps)
                        , String.valueOf(vo.lap.getTotal())
                        , NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_INFO));
            }
        }

        // This adapter is not attached to a RecyclerView. It is handed to populateAdapter together
        // with the container.
        CoverRowAdapter condition = new CoverRowAdapter(items, this.mediaProvider, this.fragmentManager);

        ViewAdapterUtils.populateAdapter(this.container, condition);
        // Strip the trailing view of the last row and its bottom padding
        if (this.container.getChildAt(this.container.getChildCount() - 1) instanceof ViewGroup) {
            ViewGroup lastChild = (ViewGroup) this.container.getChildAt(this.container.getChildCount() - 1);
            lastChild.removeViewAt(lastChild.getChildCount() - 1);
            View lastItem = lastChild.getChildAt(0);
            lastItem.setPadding(lastItem.getPaddingLeft(), lastItem.getPaddingTop(), lastItem.getPaddingRight(), 0);
        }

    }
}
