/*
 * Turns a motor race's conditions into up to two info rows, weather first and track second, each
 * with a resolved label as title and a resolved description as subtitle. Codes arrive as strings
 * and are matched against a fixed table of string resources. A null DTO or null conditions gives
 * an empty list.
 */
package app.onlive.items;

import android.text.TextUtils;

import es.braratra.comments.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorItemDTO;

import java.util.ArrayList;

import app.interop.StringResolver;
import app.model3.NewsTitleItem;

public final class MotorInfoMapper {

    public final StringResolver resources;

    public MotorInfoMapper(final StringResolver resources) {
        this.resources = resources;
    }

    /**
     * A row is added for each condition whose code is non-empty, and the weather row always comes
     * before the track row when both are present.
     */
    public final ArrayList buildWeatherAndTrackItems(final OnliveInfoMotorItemDTO infoMotorItemDTO) {

        String climateCondition = "";
        String trackCondition = "";
        final ArrayList infoDataList = new ArrayList();

        if (infoMotorItemDTO != null && infoMotorItemDTO.getConditions() != null) {

            // TextUtils.isEmpty treats null and "" alike, so a missing weather code adds no row.
            if (!TextUtils.isEmpty(infoMotorItemDTO.getConditions().getWeather())) {
                // Codes "1" to "11" map to weather descriptions. A non-empty code outside that set
                // still adds the row, with an empty subtitle, because climateCondition keeps its
                // initial empty string.
                switch (infoMotorItemDTO.getConditions().getWeather()) {
                    case "1":
                        climateCondition = resources.getString(R.string.lluvia_debil);
                        break;
                    case "2":
                        climateCondition = resources.getString(R.string.lluvia);
                        break;
                    case "3":
                        climateCondition = resources.getString(R.string.lluvia_fuerte);
                        break;
                    case "4":
                        climateCondition = resources.getString(R.string.nieve);
                        break;
                    case "5":
                        climateCondition = resources.getString(R.string.granizo);
                        break;
                    case "6":
                        climateCondition = resources.getString(R.string.nuboso);
                        break;
                    case "7":
                        climateCondition = resources.getString(R.string.nubes_y_claros);
                        break;
                    case "8":
                        climateCondition = resources.getString(R.string.soleado);
                        break;
                    case "9":
                        climateCondition = resources.getString(R.string.niebla_debil);
                        break;
                    case "10":
                        climateCondition = resources.getString(R.string.niebla_densa);
                        break;
                    case "11":
                        climateCondition = resources.getString(R.string.despejado);
                        break;
                }
                final NewsTitleItem infoClima = new NewsTitleItem(NewsViewTypeEnum.INFO_PREVIOUS);
                infoClima.title = resources.getString(R.string.match_info_motor_clima);
                infoClima.subtitle = climateCondition;
                infoDataList.add(infoClima);
            }

            if (!TextUtils.isEmpty(infoMotorItemDTO.getConditions().getTrack())) {
                // Only track codes "1" to "4" are recognised. Any other non-empty code still gives
                // a track row, with an empty subtitle.
                switch (infoMotorItemDTO.getConditions().getTrack()) {
                    case "1":
                        trackCondition = resources.getString(R.string.buen_estado);
                        break;
                    case "2":
                        trackCondition = resources.getString(R.string.resbaladizo);
                        break;
                    case "3":
                        trackCondition = resources.getString(R.string.mojado);
                        break;
                    case "4":
                        trackCondition = resources.getString(R.string.con_mucha_agua);
                        break;
                }
                final NewsTitleItem circuitoIncomers = new NewsTitleItem(NewsViewTypeEnum.INFO_PREVIOUS);
                circuitoIncomers.title = resources.getString(R.string.match_info_motor_circuit);
                circuitoIncomers.subtitle = trackCondition;
                infoDataList.add(circuitoIncomers);
            }
        }
        return infoDataList;
    }

}
