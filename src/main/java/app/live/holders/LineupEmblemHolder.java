/*
 * Binds a lineup header row with the two team emblems and makes each emblem clickable. It is a
 * SchedulesHolder subclass: the constructor finds the two drawee views, and accept loads their
 * images from the item and attaches click listeners that carry both teams' basket data.
 */
package app.live.holders;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import es.eltavia.prisacom.as.R;
import app.listeners2.ActionClickListener;
import app.listeners2.MultiActionClickListener;
import app.matchcard.ItemCallback;
import app.model3.TeamBasketItem;
import es.braratra.sdosproject.data.dto.onlive.team.TeamDataBasketDTO;

public final class LineupEmblemHolder extends SchedulesHolder implements ItemCallback<TeamBasketItem> {

    public static final int DEFAULT_INDEX = 0;
    public final SimpleDraweeView localEmblem;
    public final SimpleDraweeView visitorEmblem;


    public LineupEmblemHolder(View v) {

        super(v);
        this.localEmblem = v.findViewById(R.id.iv_lineup_local_emblem);
        this.visitorEmblem = v.findViewById(R.id.iv_lineup_visitor_emblem);
    }

    @Override
    public void accept(TeamBasketItem vo) {

        // The local emblem URI is read from teamName and the visitor one from coachName, as the
        // item stores them.
        this.localEmblem.setImageURI(vo.teamName);
        this.visitorEmblem.setImageURI(vo.coachName);

        final TeamDataBasketDTO left = vo.homeBasket;
        final TeamDataBasketDTO right = vo.awayBasket;
        // Both listeners get this holder, the value 3 and both teams, but in opposite order: a
        // local click passes away then home, and a visitor click passes home then away. Keep this
        // order if the listener signatures change.
        this.localEmblem.setOnClickListener(new ActionClickListener(this, right, 3, left));
        this.visitorEmblem.setOnClickListener(new MultiActionClickListener(this, left, 3, right));
    }
}
