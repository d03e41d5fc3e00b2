/*
 * Binds a match row's calendar and classification links and, on tap, posts a ResultsOpenEvent on
 * the event bus. The constructor takes the bus and a DataHolder from the dependency graph. accept
 * decides which link is visible and clickable. openResults builds a results path from the
 * DataHolder's date and an md5 of the item's detailTwentyTwo path.
 */
package app.sport.results;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;

import org.greenrobot.eventbus.EventBus;
import app.events.ResultsOpenEvent;
import app.interop.DataHolder;
import app.matchcard.ItemCallback;
import app.model.items.MatchItem;
import app.util.AppUtils;
import logging.Logger;
import network.NetworkGraph;
import network.NetworkComponent;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ClassificationCalendarViewHolder extends RecyclerView.ViewHolder implements ItemCallback<MatchItem>
{

    public final TextView seeClassification;
    public final TextView seeCalendar;
    public final DataHolder presenter;
    public final EventBus bus;

    /**
     * The dependency graph must be a NetworkComponent or the cast throws; the DataHolder is built
     * once per holder from the token store's current value.
     */
    public ClassificationCalendarViewHolder(View v, NetworkGraph dependencies)
    {
        super(v);

        seeClassification = v.findViewById(R.id.tv_see_clasification);
        seeCalendar = v.findViewById(R.id.tv_see_calendar);
        NetworkComponent network = (NetworkComponent) dependencies;
        presenter = new DataHolder(AppUtils.requireNonNullReturn(network.tokenStore.get()));
        bus = network.bus;
    }

    @Override
    public void accept(MatchItem item)
    {

        // Both views are null-checked, so a layout lacking either one still binds; INVISIBLE
        // rather than GONE keeps the link's space in the row.
        if (seeCalendar != null && item.detailTwentyTwo != null)
        {

            seeCalendar.setVisibility(View.VISIBLE);
            seeCalendar.setOnClickListener(v -> openResults(item, "CALENDAR"));

        } else if(seeCalendar != null)
            seeCalendar.setVisibility(View.INVISIBLE);

        // Classification also needs item.enabled, so an item with a path but enabled false shows
        // only the calendar link.
        if (seeClassification != null && item.enabled && item.detailTwentyTwo != null)
        {


            seeClassification.setVisibility(View.VISIBLE);
            seeClassification.setOnClickListener(v -> openResults(item, "CLASIFICATION"));

        } else if(seeClassification != null)
            seeClassification.setVisibility(View.INVISIBLE);

    }

    public void openResults(MatchItem item, String value)
    {

        // Worked example: detailTwentyTwo "/p/q/r/s" splits into ["", "p", "q", "r", "s"], so the
        // hash input is "qrs"; the path needs at least five split elements or the indexing throws.
        final String date = presenter.payload.getDate();
        // results files are keyed by the MD5 of path segments 2 to 4
        final String enc = ClassificationCalendarViewHolder.md5(item.detailTwentyTwo.split("/")[2] + item.detailTwentyTwo.split("/")[3] + item.detailTwentyTwo.split("/")[4]);
        // link stays null if value matches neither constant; accept only ever passes these two.
        String link = null;

        if (value.equals("CLASIFICATION"))
            link = date + "clasificacion/" + enc + "/clasificacion.js2";

        else if (value.equals("CALENDAR"))
            link = date + "calendario/" + enc + "/jornada.js2";

        ResultsOpenEvent event = new ResultsOpenEvent(item.getCurrentTab(), link, value, item.getTitle());
        bus.post(event);
    }

    private static String md5(String value)
    {
        String hash;
        try
        {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = value.getBytes();
            digest.update(bytes, 0, bytes.length);
            // A 16-byte MD5 digest gives the pattern "%032X", which left-pads the hex with zeros
            // to 32 characters that BigInteger alone would drop, then lowercases it.
            hash = String.format("%0" + (digest.getDigestLength() << 1) + "X", new BigInteger(1, digest.digest())).toLowerCase();
        } catch (NoSuchAlgorithmException e)
        {
            // If MD5 is unavailable the failure is logged and an empty hash is returned, so a link
            // is still built.
            Logger.log(e);
            hash = "";
        }
        return hash;
    }
}
