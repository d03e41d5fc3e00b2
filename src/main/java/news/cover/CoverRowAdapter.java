/*
 * Drives a RecyclerView over a mutable list of NewsVO rows, where the ordinal of each row's view
 * type enum selects both a layout and a holder class. getItemViewType turns a row into an ordinal,
 * and onCreateViewHolder maps that ordinal back to the enum, inflates its layout and builds the
 * matching holder. onBindViewHolder then hands the row to that holder: ad holders get extra
 * arguments and one BannerAdLoader shared across the adapter, and every other holder receives the
 * row through ItemCallback. addItems and updateLineUp edit the list in place and send matching
 * fine-grained notifications, so the list must stay modifiable and index-aligned with what the
 * view shows.
 */
package news.cover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdLoader;
import app.listener.TeamListener;
import app.live.holders.BroadcastSimpleViewHolder;
import app.live.holders.BroadcastViewHolder;
import app.live.holders.DorsalPlayerHolder;
import app.live.holders.EmptySpaceViewHolder;
import app.live.holders.GalleryViewHolder;
import app.live.holders.InfoRowViewHolder;
import app.live.holders.LineupAverageViewHolder;
import app.live.holders.LineupEmblemHolder;
import app.live.holders.LineupPlayerHolder;
import app.live.holders.LiveInfoHolder;
import app.live.holders.MatchHeaderViewHolder;
import app.live.holders.MatchTeamsViewHolder;
import app.live.holders.MotorLegendHolder;
import app.live.holders.MotorScheduleViewHolder;
import app.live.holders.OnliveMotorHolder;
import app.live.holders.ProgressComparisonViewHolder;
import app.live.holders.RaceHeaderViewHolder;
import app.live.holders.ResultViewHolder;
import app.live.holders.RootClickViewHolder;
import app.live.holders.ScoreboardViewHolder;
import app.live.holders.SchedulesHolder;
import app.live.holders.SpadeSingleViewHolder;
import app.live.holders.SpadesRowViewHolder;
import app.live.holders.SummaryMotorHolder;
import app.live.holders.TaboolaNewsViewHolder;
import app.live.holders.TeamBarViewHolder;
import app.live.holders.TeamHeaderViewHolder;
import app.live.holders.TeamScoreViewHolder;
import app.live.holders.TeamStatsViewHolder;
import app.live.holders.TeamStatsViewHolder2;
import app.live.holders.TeamsViewHolder;
import app.live.holders.TitleViewHolder;
import app.live.holders.TitleViewHolder2;
import app.matchcard.ItemCallback;
import app.model3.CoordinatesItem;
import app.model3.RankedItem;
import app.navigation6.MonolithOutNavigatorImpl;
import app.news.carousel.CaptionViewHolder;
import app.news.carousel.CarouselSectionViewHolder;
import app.news.carousel.NewsCommentsViewHolder;
import app.news.carousel.NewsItemViewHolder;
import app.news.carousel.NewsTitleViewHolder;
import app.news.carousel.NewsViewHolder;
import app.news.carousel.OpinionViewHolder;
import app.news.carousel.PlainRowViewHolder;
import app.newsdetail.model.AdVO;
import app.newsdetail.model.NewsVO;
import app.sport.results.ClassificationCalendarViewHolder;
import app.sport.results.ClassificationViewHolder;
import app.sport.results.CompetitionViewHolder;
import app.sport.results.MotorClassificationViewHolder;
import app.sport.results.MotorLegendViewHolder;
import app.sport.results.MotorRaceViewHolder;
import app.sport.results.MotorResultViewHolder;
import app.sport.results.MotorRowViewHolder;
import app.sport.results.MotorStandingViewHolder;
import app.sport.results.ResultEventViewHolder;
import app.sport.results.TennisViewHolder;
import app.summary.SummaryViewHolder;
import app.ui.holders.AdViewHolder;
import app.util.AppUtils;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.team.TeamDataBasketDTO;
import es.braratra.sdosproject.data.dto.onlive.team.TeamDataPlayerBasketDTO;
import es.braratra.sdosproject.ui.widget.ClasificationView;

import network.ComponentBase;
import network.NetworkComponent;

import java.util.Collections;
import java.util.List;

public final class CoverRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to most holders that take a handler. For ordinal 14 it is cast to NetworkComponent,
     * so it must be one whenever such rows appear.
     */
    public final ComponentBase eventListener;
    public final FragmentManager fragmentManager;
    /**
     * Created once per adapter and handed to every ad holder's bind, so all ad rows in this list
     * share it.
     */
    public final BannerAdLoader rowState;
    /**
     * Built lazily from the first parent's context in onCreateViewHolder and reused for every
     * later inflation.
     */
    public LayoutInflater inflater;
    /**
     * Held as given, not copied; addItems and updateLineUp mutate it, so callers must pass a
     * modifiable list and will see the changes.
     */
    public List<NewsVO> items;

    public CoverRowAdapter(List<NewsVO> items, ComponentBase eventListener, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.eventListener = eventListener;
        this.rowState = new BannerAdLoader();
    }

    public final void addItems(List<NewsVO> listNewItem) {
        // The start index is read before addAll so the insertion notification points at the first
        // appended row; for example, 10 existing rows plus 4 new ones notify positions 10 to 13.
        int positionStart = items.size();

        items.addAll(listNewItem);

        notifyItemRangeInserted(positionStart, listNewItem.size());
    }

    /**
     * Rewrites a lineup block that begins at positionLeft, where diference is the old row count
     * minus the new player count: zero keeps the size, positive drops rows, negative inserts rows.
     * Every player number must parse as an int, or Integer.parseInt throws NumberFormatException.
     * In all three branches the list's last row is replaced by the average row, so the lineup
     * block is expected to end the list.
     */
    public final void updateLineUp(int positionLeft, TeamDataBasketDTO readOnlyData, int diference) {
        int i;
        if(diference == 0){
            // Mismo número de jugadores: solo se actualizan
            for (i = 0; i < readOnlyData.getLineup().getPlayers().size(); i++) {
                TeamDataPlayerBasketDTO column = readOnlyData.getLineup().getPlayers().get(i);
                // For example, positionLeft 5 with three players overwrites positions 5, 6 and 7
                // in place.
                items.set(positionLeft +i , new RankedItem(
                        Integer.parseInt(column.getNumber()),
                        column.getName(),
                        column.getPosition(),
                        column.getImage(),
                        column.getPoints(),NewsViewTypeEnum.LINE_UP));

            }
            // The final row of the whole list is overwritten with the lineup average row.
            items.set(items.size() - 1, new CoordinatesItem(readOnlyData.getAverageLabel(), readOnlyData.getAverageValue(), NewsViewTypeEnum.LINE_UP_AVERAGE));

            // One notification covers everything from the first player to the end, average row
            // included; with positionLeft 5 and 10 rows that is positions 5 to 9.
            notifyItemRangeChanged(positionLeft, items.size() - positionLeft);
        }
        else if(diference > 0){
            // Se actualizan los jugadores y se eliminan las filas sobrantes
            for (i = 0; i < readOnlyData.getLineup().getPlayers().size(); i++) {
                TeamDataPlayerBasketDTO column = readOnlyData.getLineup().getPlayers().get(i);
                items.set(positionLeft +i , new RankedItem(
                        Integer.parseInt(column.getNumber()),
                        column.getName(),
                        column.getPosition(),
                        column.getImage(),
                        column.getPoints(),NewsViewTypeEnum.LINE_UP));

            }
            // This first notification covers only the rows overwritten with the new players.
            notifyItemRangeChanged(positionLeft, readOnlyData.getLineup().getPlayers().size());
            // Removes from the highest index downward, so each removal leaves the indices of the
            // rows still to be removed unchanged.
            for (i = diference; i > 0; i--) {
                items.remove(readOnlyData.getLineup().getPlayers().size() + positionLeft + i);
            }
            notifyItemRangeRemoved(readOnlyData.getLineup().getPlayers().size() + positionLeft, diference);
            // Set after the removals so that items.size() - 1 points at the shortened list's last
            // row.
            items.set(items.size() - 1, new CoordinatesItem(readOnlyData.getAverageLabel(), readOnlyData.getAverageValue(), NewsViewTypeEnum.LINE_UP_AVERAGE));
            notifyItemChanged(items.size() -1);
        }
        else {
            // Se actualizan los jugadores existentes y se insertan los nuevos
            for (i = 0; i < readOnlyData.getLineup().getPlayers().size(); i++) {
                TeamDataPlayerBasketDTO column = readOnlyData.getLineup().getPlayers().get(i);
                // The player count plus diference is the old row count, so indices below it reuse
                // existing rows and the rest are inserted. With 5 players and diference -2,
                // indices 0 to 2 are set and indices 3 and 4 are added at positionLeft + 3 and
                // positionLeft + 4.
                if(readOnlyData.getLineup().getPlayers().size() + diference - i > 0){
                    items.set(positionLeft +i , new RankedItem(Integer.parseInt(column.getNumber()),
                            column.getName(),
                            column.getPosition(),
                            column.getImage(),
                            column.getPoints(),NewsViewTypeEnum.LINE_UP));

                }else{
                    items.add(positionLeft +i , new RankedItem(Integer.parseInt(column.getNumber()),
                            column.getName(),
                            column.getPosition(),
                            column.getImage(),
                            column.getPoints(),NewsViewTypeEnum.LINE_UP));
                }

            }
            // The changed range is the reused rows, and the inserted range starts right after them
            // with -diference rows; in the example, 3 rows change from positionLeft and 2 are
            // inserted at positionLeft + 3.
            notifyItemRangeChanged(positionLeft , readOnlyData.getLineup().getPlayers().size() + diference);
            notifyItemRangeInserted(readOnlyData.getLineup().getPlayers().size() + positionLeft + diference, -diference);
            // Done after the insertions so the last index reflects the grown list.
            items.set(items.size() - 1, new CoordinatesItem(readOnlyData.getAverageLabel(), readOnlyData.getAverageValue(), NewsViewTypeEnum.LINE_UP_AVERAGE));
            notifyItemChanged(items.size() -1);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null row and a row with no view type both map to the NULL ordinal, which then goes
        // through the same switch in onCreateViewHolder.
        if (this.items.get(position) != null) {
            return this.items.get(position).getViewType() != null ? this.items.get(position).getViewType().ordinal() : NewsViewTypeEnum.NULL.ordinal();
        } else {
            return NewsViewTypeEnum.NULL.ordinal();
        }
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        recyclerView.getContext();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsVO item = items.get(position);

        if (holder instanceof AdViewHolder) {
            // Any row shown by this holder must be an AdVO, or the cast throws ClassCastException.
            AdVO ad = (AdVO) item;

            // Falls back to an empty tab name when the row carries no current tab.
            String tabName = item.getCurrentTab() != null ? item.getCurrentTab().name : "";

            // Fixed values: the ad is always bound as not newly received and with no user
            // segments.
            boolean newCardReceived = false;

            List userSegments = Collections.emptyList();

            ((AdViewHolder) holder).bind(tabName, ad.adId, ad.adFormat, newCardReceived, userSegments, rowState);
        } else {
            // Every non-ad holder must implement ItemCallback, and the unchecked cast assumes it
            // accepts NewsVO.
            if (holder instanceof ItemCallback) {
                ItemCallback<NewsVO> holderInterface = (ItemCallback<NewsVO>) holder;
                holderInterface.accept(item);
            } else {
                // Reached for any holder that is neither the ad holder nor an ItemCallback,
                // failing at once instead of leaving the row unbound.
                throw new IllegalStateException("AsCoverAdapter: unknown ViewHolder " + holder.getClass());
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the ordinal produced by getItemViewType, so values()[i] recovers the enum constant;
        // an ordinal outside the enum would throw ArrayIndexOutOfBoundsException.
        NewsViewTypeEnum newsViewTypeEnum = NewsViewTypeEnum.values()[i];

        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }

        // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
        // passed so layout params are resolved against it.
        View root = inflater.inflate(newsViewTypeEnum.getLayout(), viewGroup, false);

        final RecyclerView.ViewHolder viewHolder;

        // Equal to i. The switch keys on raw ordinals, so reordering or inserting enum constants
        // changes which holder each type gets.
        int type = newsViewTypeEnum.ordinal();
        final FragmentManager fragmentManager = this.fragmentManager;
        final ComponentBase eventHandler = this.eventListener;
        switch (type) {
            case 0:
                viewHolder = new PlainRowViewHolder(root);
                break;

            case 3:
            case 4:
            case 5:
            case 6:

            case 10:
            case 11:
            case 12:
            case 13:

            case 21:
            case 22:
                // Several ordinals share this holder, and each inflates the layout named by its
                // own enum constant.
                viewHolder = new NewsViewHolder(root, eventHandler);
                break;

            case 1:
                viewHolder = new AdViewHolder(root);
                break;

            case 2:
                viewHolder = new app.news.carousel.AdViewHolder(root, eventHandler);
                break;

            case 16:
                viewHolder = new CaptionViewHolder(root);
                break;

            case 46:
                viewHolder = new app.news.carousel.MotorRaceViewHolder(root);
                break;

            case 31:
                viewHolder = new InfoRowViewHolder(root);
                break;

            case 24:
                viewHolder = new NewsCommentsViewHolder(root, eventHandler);
                break;

            case 15:
            case 17:
            case 18:
            case 19:
                viewHolder = new NewsTitleViewHolder(root, eventHandler);
                break;

            case 25:
            case 23:
                viewHolder = new SummaryViewHolder(root);
                break;

            case 26:
            case 63:
                viewHolder = new GalleryViewHolder(root);
                break;

            case 7:
            case 8:
            case 9:
                viewHolder = new OpinionViewHolder(root, eventHandler);
                break;

            case 30:
                viewHolder = new TeamStatsViewHolder2(root);
                break;

            case 45:
                viewHolder = new ClassificationViewHolder(root, fragmentManager);
                break;

            case 14:
                // Ordinal 14 needs extra wiring: the widget is looked up by id, a navigator
                // factory comes from the session of the handler cast to NetworkComponent, and a
                // TeamListener is attached to the widget.
                app.news.carousel.ClassificationViewHolder view2 = new app.news.carousel.ClassificationViewHolder(root);
                view2.classificationView = root.findViewById(R.id.row_clasification_widget);

                MonolithOutNavigatorImpl.NavigatorFactory navigatorFactory = ((NetworkComponent) eventHandler).session.createNavigatorFactory();
                // The factory goes through requireNonNullReturn before it is stored on the holder.
                AppUtils.requireNonNullReturn(navigatorFactory);
                view2.classificationFilter = navigatorFactory;

                view2.classificationView.setTeamListener(new TeamListener(view2, root));

                viewHolder = view2;
                break;

            case 47:
                viewHolder = new MotorRowViewHolder(root);
                break;

            case 32:
            case 33:
            case 36:
                viewHolder = new MatchHeaderViewHolder(root, eventHandler);
                break;

            case 48:
                viewHolder = new MatchTeamsViewHolder(root);
                break;

            case 42:
            case 44:
                viewHolder = new EmptySpaceViewHolder(root);
                break;

            case 37:
            case 38:
                // Ordinals 37 and 38 reuse the same title holder as ordinals 15 and 17 to 19.
                viewHolder = new NewsTitleViewHolder(root, eventHandler);
                break;

            case 49:
                viewHolder = new TeamScoreViewHolder(root, eventHandler);
                break;

            case 50:
            case 51:
                viewHolder = new BroadcastSimpleViewHolder(root);
                break;

            case 72:
                viewHolder = new BroadcastViewHolder(root);
                break;

            case 52:
                viewHolder = new ResultViewHolder(root);
                break;

            case 35:
                viewHolder = new DorsalPlayerHolder(root);
                break;

            case 53:
                viewHolder = new TitleViewHolder(root);
                break;

            case 34:
                viewHolder = new TeamHeaderViewHolder(root, eventHandler);
                break;

            case 39:
                viewHolder = new ProgressComparisonViewHolder(root);
                break;

            case 40:
            case 41:
                viewHolder = new TeamStatsViewHolder(root);
                break;

            case 43:
                viewHolder = new TitleViewHolder2(root);
                break;

            case 66:
                viewHolder = new RaceHeaderViewHolder(root);
                break;

            case 57:
                viewHolder = new TeamsViewHolder(root, eventHandler);
                break;

            case 54:
                viewHolder = new TeamBarViewHolder(root);
                break;

            case 55:
                viewHolder = new SpadesRowViewHolder(root);
                break;

            case 56:
                viewHolder = new SpadeSingleViewHolder(root);
                break;

            case 69:
                viewHolder = new MotorScheduleViewHolder(root, eventHandler, fragmentManager);
                break;

            case 73:
                viewHolder = new ClassificationCalendarViewHolder(root, eventHandler);
                break;

            case 74:
                viewHolder = new MotorStandingViewHolder(root, eventHandler);
                break;

            case 77:
            case 75:
            case 76:
            case 78:
            case 79:
            case 80:
            case 81:
                viewHolder = new ResultEventViewHolder(root, eventHandler);
                break;

            case 82:
                viewHolder = new TennisViewHolder(root, eventHandler);
                break;

            case 84:
            case 83:
            case 85:
                viewHolder = new MotorRaceViewHolder(root, eventHandler);
                break;

            case 87:
            case 86:
            case 88:
                viewHolder = new MotorClassificationViewHolder(root, eventHandler);
                break;

            case 89:
                viewHolder = new MotorResultViewHolder(root);
                break;

            case 90:
                viewHolder = new MotorLegendViewHolder(root);
                break;

            case 71:
                viewHolder = new MotorLegendHolder(root);
                break;

            case 68:
            case 67:
                viewHolder = new LiveInfoHolder(root);
                break;

            case 91:
                viewHolder = new CompetitionViewHolder(root, eventHandler);
                break;

            case 65:
                viewHolder = new SummaryMotorHolder(root, eventHandler, fragmentManager);
                break;

            case 70:
                viewHolder = new OnliveMotorHolder(root, eventHandler, fragmentManager);
                break;

            case 62:
                viewHolder = new LineupAverageViewHolder(root);
                break;

            case 61:
                viewHolder = new LineupPlayerHolder(root);
                break;

            case 60:
                viewHolder = new LineupEmblemHolder(root);
                break;

            case 59:
                viewHolder = new RootClickViewHolder(root, eventHandler);
                break;

            case 58:
                viewHolder = new TaboolaNewsViewHolder(root, eventHandler);
                break;

            case 92:
            case 93:
                viewHolder = new ScoreboardViewHolder(root, eventHandler);
                break;

            case 98:
                viewHolder = new CarouselSectionViewHolder(root, eventHandler);
                break;

            case 99:
                viewHolder = new NewsItemViewHolder(root, eventHandler);
                break;

            default:
                // Any ordinal without a case ends here, so each new enum constant that can appear
                // in the list needs a matching case.
                throw new IllegalStateException("!!! RowBuilderFactory: Cannot process ViewType" + newsViewTypeEnum);
        }

        // Schedule holders get a back-reference to this adapter after construction.
        if (viewHolder instanceof SchedulesHolder) {
            ((SchedulesHolder) viewHolder).adapter = this;
        }

        return viewHolder;
    }
}
