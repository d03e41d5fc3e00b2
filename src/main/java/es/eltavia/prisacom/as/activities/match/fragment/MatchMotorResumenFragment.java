/*
 * Shows the summary screen for one motor Grand Prix session, reusing the match summary base class
 * but with a motor layout and its own view filling. onCreate first lets the base class read the
 * serialized match from the arguments, then picks either the race or the qualifying session from
 * it. That chosen session feeds every session-specific field in configureView, while place,
 * country, lap count and TV channels still come from the match itself. A tap on the qualifying
 * block hands control to the hosting detail activity.
 */
package es.eltavia.prisacom.as.activities.match.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.match.MatchDetailActivity;
import es.eltavia.prisacom.as.dao.model.match.TestGP;
import es.eltavia.prisacom.as.utils.FontUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MatchMotorResumenFragment extends MatchResumenFragment {
    /**
     * Session whose date, weather and track state are shown; set once in onCreate and read only by
     * configureView.
     */
    private TestGP currentRace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first, because the base class fills match here and the session choice below
        // reads it.
        super.onCreate(savedInstanceState);

        // A missing "isQualification" argument means the race, not the qualifying session.
        boolean isQualification = false;
        if (getArguments().containsKey("isQualification")) {
            isQualification = getArguments().getBoolean("isQualification");
        }

        if (!isQualification) {
            currentRace = match.getRace();
        } else {
            currentRace = match.getQuaRace();
        }
    }

    /**
     * Inflates the motor layout instead of the football one, so the base onCreateView is not
     * called; onViewCreated is still inherited and adds the sponsor afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        generalView = inflater.inflate(R.layout.fragment_match_resumen_motor, container, false);
        configureView();
        return generalView;
    }


    @Override
    protected void configureView() {
        TextView nameCompetitionText = (TextView) generalView.findViewById(R.id.nameCompetitionText);
        FontUtils.setCustomfont(mContext, nameCompetitionText, "Roboto-Bold");
        nameCompetitionText.setText("Gran Premio de " + match.getPlace());

        TextView dateCompetitionText = (TextView) generalView.findViewById(R.id.dateCompetitionText);
        FontUtils.setCustomfont(mContext, dateCompetitionText, "Roboto-Bold");

        TextView dayCompetitionText = (TextView) generalView.findViewById(R.id.dayCompetitionText);
        FontUtils.setCustomfont(mContext, dayCompetitionText, "Roboto-Bold");

        TextView hourCompetitionText = (TextView) generalView.findViewById(R.id.hourCompetitionText);
        FontUtils.setCustomfont(mContext, hourCompetitionText, "Roboto-Regular");

        // The session date is a string of epoch seconds, multiplied by 1000 into milliseconds, so
        // "1500000000" becomes 1500000000000 ms. A null or empty date leaves all three date views
        // untouched, while a non-numeric one makes Long.valueOf throw.
        if (currentRace.getDate() != null && currentRace.getDate().length() > 0) {
            Long timestamp = Long.valueOf(currentRace.getDate()) * 1000;
            Date date = new Date(timestamp);
            // Day name, date and time go to three separate views, each formatted in the device
            // locale and default time zone.
            SimpleDateFormat formatDay = new SimpleDateFormat("EEEE", Locale.getDefault());
            SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            dayCompetitionText.setText(formatDay.format(date));
            dateCompetitionText.setText(formatDate.format(date));
            SimpleDateFormat formatHour = new SimpleDateFormat("HH:mm", Locale.getDefault());
            hourCompetitionText.setText(formatHour.format(date) + " h.");
        }

        TextView lapCompetitionText = (TextView) generalView.findViewById(R.id.lapCompetitionText);
        FontUtils.setCustomfont(mContext, lapCompetitionText, "Roboto-Regular");
        lapCompetitionText.setText(String.valueOf(match.getTotalLap()));

        TextView countryText = (TextView) generalView.findViewById(R.id.countryText);
        FontUtils.setCustomfont(mContext, countryText, "Roboto-Light");
        countryText.setText(match.getCountry() + ", " + match.getPlace());

        // Weather is shown only when both the icon and the code are positive, and the icon value
        // is then used directly as a drawable resource id. In every other case the gap bar and
        // both weather rows are hidden together.
        if (currentRace.getWeatherIcon() > 0 && currentRace.getWeatherCode() > 0) {
            TextView weatherText = (TextView) generalView.findViewById(R.id.weatherText);
            FontUtils.setCustomfont(mContext, weatherText, "Roboto-Light");
            weatherText.setText(currentRace.getWeather());

            TextView gradesText = (TextView) generalView.findViewById(R.id.gradesText);
            FontUtils.setCustomfont(mContext, gradesText, "Roboto-Regular");
            gradesText.setText(currentRace.getWeatherTemp() + "º");

            ImageView resultadosIconWeather = (ImageView) generalView.findViewById(R.id.resultadosIconWeather);
            resultadosIconWeather.setImageDrawable(getResources().getDrawable(currentRace.getWeatherIcon()));

            generalView.findViewById(R.id.gapBar).setVisibility(View.VISIBLE);
            generalView.findViewById(R.id.labelWeatherContent).setVisibility(View.VISIBLE);
            generalView.findViewById(R.id.infoWeatherContent).setVisibility(View.VISIBLE);
        } else {
            generalView.findViewById(R.id.gapBar).setVisibility(View.GONE);
            generalView.findViewById(R.id.labelWeatherContent).setVisibility(View.GONE);
            generalView.findViewById(R.id.infoWeatherContent).setVisibility(View.GONE);
        }

        // Track state appears only for a positive circuit code; otherwise the second gap bar is
        // hidden along with the ground rows.
        if (currentRace.getWeatherCircuitCode() > 0) {
            TextView stateGroundText = (TextView) generalView.findViewById(R.id.stateGroundText);
            FontUtils.setCustomfont(mContext, stateGroundText, "Roboto-Light");
            stateGroundText.setText(currentRace.getWeatherCircuit());

            generalView.findViewById(R.id.labelGroundContet).setVisibility(View.VISIBLE);
            generalView.findViewById(R.id.infoGroundContet).setVisibility(View.VISIBLE);
        } else {
            generalView.findViewById(R.id.gapBar2).setVisibility(View.GONE);
            generalView.findViewById(R.id.labelGroundContet).setVisibility(View.GONE);
            generalView.findViewById(R.id.infoGroundContet).setVisibility(View.GONE);
        }

        FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.labelGPText), "Roboto-Bold");
        FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.labelLapCompetitionText), "Roboto-Bold");
        FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.weatherLabelCompetitionText), "Roboto-Bold");
        FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.groundLabelCompetitionText), "Roboto-Bold");
        FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.stateLabelGroundText), "Roboto-Regular");
        FontUtils.setCustomfont(mContext, generalView.findViewById(R.id.qualificationTest), "Roboto-Regular");

        // A test type of "1" shows the qualifying link and any other value hides it; getTestType
        // must not return null here.
        if (currentRace.getTestType().equalsIgnoreCase("1")) {
            generalView.findViewById(R.id.qualificationContent).setVisibility(View.VISIBLE);
            generalView.findViewById(R.id.qualificationContent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeQualificationButton();
                }
            });
        } else {
            generalView.findViewById(R.id.qualificationContent).setVisibility(View.GONE);
        }

        // TV icons come from the match, not the chosen session, so race and qualifying screens
        // show the same channels.
        paintTVs(match, (LinearLayout) generalView.findViewById(R.id.resultadosContainer));
    }

    /**
     * Casts the host to MatchDetailActivity, so this fragment works only inside that activity,
     * which performs the qualifying load.
     */
    public void seeQualificationButton() {
        ((MatchDetailActivity) getActivity()).loadQualification();
    }
}
