/*
 * Builds one lineup comparison row from two regular-player entries, one per side. Each side fills
 * its player name and its first attribute value inside its own try block, so a failure on one side
 * leaves the other side's texts intact.
 */
package app.onlive.items;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.team.OnLiveValuesAttributesValueDTO;
import es.braratra.sdosproject.data.dto.onlive.team.RegularPlayers;

import app.interop.StringResolver;
import app.model3.TextQuadItem;
import logging.Logger;

public final class LineupComparisonMapper {

    public final StringResolver resources;

    public LineupComparisonMapper(final StringResolver resources) {
        this.resources = resources;
    }

    /**
     * Tertiary and primary texts come from the first argument, and quaternary and secondary texts
     * from the second. Any exception while reading a side, such as a null link in the getter chain
     * or an empty items list, is logged, and both of that side's texts become empty strings.
     */
    public static TextQuadItem buildPreviousLineup(final RegularPlayers regularPlayers, final RegularPlayers regularPlayersVe) {
        final TextQuadItem dataPreviousLineup = new TextQuadItem(NewsViewTypeEnum.INFO_PREVIOUS_LINEUP_PLAYER);

        try {
            dataPreviousLineup.tertiaryText = regularPlayers.getValue().getPlayer().getName();

            // Only the first attribute item is read; any further items are ignored. If this step
            // fails, the name already set above is reset as well, so a side shows both texts or
            // neither.
            final OnLiveValuesAttributesValueDTO valuesAttibutesValue = (OnLiveValuesAttributesValueDTO) regularPlayers.getValue().getAttributes().getValue().getItems().get(0);
            dataPreviousLineup.primaryText = valuesAttibutesValue.getValue();
        } catch (Exception ex) {
            dataPreviousLineup.tertiaryText = "";
            dataPreviousLineup.primaryText = "";
            Logger.log(ex);
        }

        try {
            dataPreviousLineup.quaternaryText = regularPlayersVe.getValue().getPlayer().getName();

            final OnLiveValuesAttributesValueDTO valuesAttibutesValueVs = (OnLiveValuesAttributesValueDTO) regularPlayersVe.getValue().getAttributes().getValue().getItems().get(0);
            dataPreviousLineup.secondaryText = valuesAttibutesValueVs.getValue();
        } catch (Exception ex) {
            dataPreviousLineup.quaternaryText = "";
            dataPreviousLineup.secondaryText = "";
            Logger.log(ex);
        }

        return dataPreviousLineup;
    }
}
