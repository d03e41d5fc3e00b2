/*
 * Builds the spades section for a live match in this order: a title item, then a mini header with
 * both scores and each team's name and total, then one row per player index pairing home and away
 * entries, then a closing empty item. Rows run to the length of the longer player list, and the
 * shorter side's texts stay unset on the extra rows. The header and player lists are dereferenced
 * without null checks.
 */
package app.onlive.items;

import es.braratra.comments.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoParentDTO;
import es.braratra.sdosproject.data.dto.onlive.spade.SpadeEntsValueDTO;
import es.braratra.sdosproject.data.dto.onlive.spade.SpadesDTO;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ConversionUtilsKt;
import app.interop.StringResolver;
import app.model3.MiniHeaderItem;
import app.model3.SwapItem;
import app.newsdetail.model.NewsVO;

public final class SpadesItemsMapper {

    public final StringResolver resources;

    public SpadesItemsMapper(final StringResolver resources) {
        this.resources = resources;
    }

    public final ArrayList buildSpadesItems(final OnliveInfoParentDTO parent, final SpadesDTO data) {
        final ArrayList arrayList = new ArrayList();

        arrayList.add(ConversionUtilsKt.createTextItem(resources.getString(R.string.hatband_picas)));

        // The header goes through an auxiliary list before being added, and it lands directly
        // after the title.
        final ArrayList auxNewsVOList = new ArrayList<>();

        // Creamos la cabecera
        final MiniHeaderItem headerTeam = new MiniHeaderItem(NewsViewTypeEnum.MINI_HEADER_TEAM);
        headerTeam.title = parent.getHomeScore();
        headerTeam.subtitle = parent.getAwayScore();
        headerTeam.homeFirstValue = data.getHome().getName().getValue();
        headerTeam.homeSecondValue = data.getHome().getTotal().getValue();
        headerTeam.awayFirstValue = data.getAway().getName().getValue();
        headerTeam.awaySecondValue = data.getAway().getTotal().getValue();
        auxNewsVOList.add(headerTeam);
        arrayList.addAll(auxNewsVOList);

        final List<SpadeEntsValueDTO> spadeHomeDTOList = data.getHome().getPlayers().getValue().getList();
        final List<SpadeEntsValueDTO> spadeAwayDTOList = data.getAway().getPlayers().getValue().getList();

        // With 5 home entries and 3 away entries, maxSize is 5, so rows 3 and 4 get only home
        // texts.
        final int maxSize = (spadeHomeDTOList.size() >= spadeAwayDTOList.size()) ? spadeHomeDTOList.size() : spadeAwayDTOList.size();

        for (int i = 0; i < maxSize; i++) {

            final SwapItem newsVOAux = new SwapItem(NewsViewTypeEnum.SPADES_ITEM);

            // The size check keeps the index within the shorter list, and a null entry is skipped,
            // so that side stays blank for the row.
            if (((spadeHomeDTOList.size() - 1) >= i) && (spadeHomeDTOList.get(i) != null)) {
                newsVOAux.firstText = spadeHomeDTOList.get(i).getValue().getName().getValue();
                newsVOAux.secondText = spadeHomeDTOList.get(i).getValue().getSpades().getValue();
            }

            if (((spadeAwayDTOList.size() - 1) >= i) && (spadeAwayDTOList.get(i) != null)) {
                newsVOAux.thirdText = spadeAwayDTOList.get(i).getValue().getName().getValue();
                newsVOAux.fourthText = spadeAwayDTOList.get(i).getValue().getSpades().getValue();
            }

            arrayList.add(newsVOAux);
        }

        arrayList.add(new NewsVO(NewsViewTypeEnum.EMPTY_ITEM));

        return arrayList;
    }
}
