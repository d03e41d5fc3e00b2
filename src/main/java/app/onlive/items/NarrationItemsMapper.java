/*
 * Converts a list of broadcast entries into a narration feed: a title item, a disabled spacer, one
 * narration row with a yellow circle drawable per entry in input order, and a closing empty item.
 */
package app.onlive.items;

import es.braratra.comments.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.current.BroadcastBaseDTO;

import java.util.ArrayList;
import java.util.LinkedList;

import app.analytics.ConversionUtilsKt;
import app.interop.StringResolver;
import app.model3.CountItem;
import app.model3.DetailedNewsItem;
import app.newsdetail.model.NewsVO;

public final class NarrationItemsMapper {

    public final StringResolver resources;

    public NarrationItemsMapper(final StringResolver resources) {
        this.resources = resources;
    }

    /**
     * Text, author and title are copied from each entry unchanged. The list is iterated without a
     * null check, and an empty list yields only the title, the spacer and the closing item.
     */
    public final LinkedList buildNarrationList(final ArrayList<BroadcastBaseDTO> broadcastBaseDTOList) {
        LinkedList broadcastList = new LinkedList<>();
        broadcastList.add(ConversionUtilsKt.createTextItem(resources.getString(R.string.hatband_narracion)));

        final CountItem countItem = new CountItem(NewsViewTypeEnum.EMPTY_ITEM);
        countItem.enabled = false;
        broadcastList.add(countItem);

        for (final BroadcastBaseDTO broadcastBaseDTO : broadcastBaseDTOList) {
            final DetailedNewsItem broadcast = new DetailedNewsItem(NewsViewTypeEnum.BROADCAST_MOTOR);
            broadcast.subheadline = broadcastBaseDTO.getText();
            broadcast.author = broadcastBaseDTO.getAuthor();
            broadcast.drawableResorce = es.eltavia.prisacom.as.R.drawable.circle_yellow;
            broadcast.setTitleFront(broadcastBaseDTO.getTitle());
            broadcastList.add(broadcast);
        }

        broadcastList.add(new NewsVO(NewsViewTypeEnum.EMPTY_ITEM));
        return broadcastList;
    }

}
