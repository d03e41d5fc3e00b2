/*
 * Downloads one motor-racing circuit and turns it into an ordered list of display items plus a
 * title. execute fetches the circuit DTO, rejects a null body, and hands the DTO to
 * buildCircuitItems. That method emits a summary container first, then a header and a schedule
 * block when race steps exist, then a header and a map item when a map image URL exists. Schedule
 * rows get a formatted start time built with a locale-aware parser and getMonthForInt. Header
 * labels and the time layout come from the injected StringResolver, and isMotorcycle only decides
 * the section name set on the summary and map items.
 */
package app.frontpage;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.google.gson.JsonSyntaxException;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.current.CurveDTO;
import es.braratra.sdosproject.data.dto.onlive.current.MotorRaceStepDTO;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveMotorCircuitDTO;
import es.braratra.sdosproject.data.dto.onlive.current.RecordDTO;
import es.braratra.sdosproject.data.dto.onlive.current.ResultDTO;

import java.io.IOException;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import api.WebServices;
import app.analytics3.LoginTracker;
import app.async.AsyncTask;
import app.interop.StringResolver;
import app.network3.CallContinuation;
import app.newsdetail.model.LabeledValue;
import app.newsdetail.model.LiveNewsVO;
import app.newsdetail.model.NewsVO;
import app.newsdetail.model.PodiumItem;
import app.newsdetail.model.ScheduleBlockVO;
import app.newsdetail.model.StringQuad;
import localization.LocaleProvider;
import logging.Logger;
import network.ApiCall;
import network.ApiResponse;

/**
 * Use case para descargar la información de un circuito de motor
 */
public final class OnLiveMotorCircuitUseCase extends AsyncTask {

    /**
     * circuitId selects the circuit to fetch; isMotorcycle picks the section name, "Motociclismo"
     * when true and "formula_1" otherwise.
     */
    public static final class OnLiveMotorCircuitRequest implements TaskParams {
        public String circuitId;
        public boolean isMotorcycle;
    }

    /**
     * Unlike the other use cases here, these dependencies are final and are set only through the
     * constructor.
     */
    public final WebServices apiService;
    public final CallContinuation apiCaller;
    public final StringResolver resourceProvider;

    public static final class OnLiveMotorCircuitResult {
        public final List<NewsVO> items;
        public final String title;

        public OnLiveMotorCircuitResult(ArrayList<NewsVO> items, String title) {
            new ArrayList<>();
            this.items = items;
            this.title = title;
        }
    }

    public OnLiveMotorCircuitUseCase(WebServices apiService, CallContinuation apiCaller, StringResolver resourceProvider) {
        this.apiService = apiService;
        this.apiCaller = apiCaller;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void execute(TaskParams params, TaskCallback callback) {
        OnLiveMotorCircuitUseCase.OnLiveMotorCircuitRequest contetxtRequest = (OnLiveMotorCircuitUseCase.OnLiveMotorCircuitRequest) params;
        // Built outside the try, so an exception while creating the call is not turned into
        // onError.
        ApiCall<OnliveMotorCircuitDTO> call = apiService.getOnLiveMotorCircuit(contetxtRequest.circuitId);
        try {
            ApiResponse apiResponse = this.apiCaller.executeCall(call, "GetOnLiveMotorCircuit");

            OnliveMotorCircuitDTO data = (OnliveMotorCircuitDTO) apiResponse.data;
            // An empty body is reported as an error; buildCircuitItems and the title need the data.
            if (data == null) {
                callback.onError("GetOnLiveMotorCircuit: Response body is null");
                return;
            }
            ArrayList<NewsVO> items = buildCircuitItems(data, contetxtRequest.isMotorcycle);
            callback.onSuccess(new OnLiveMotorCircuitResult(items, data.getTitle()));

        } catch (IOException | JsonSyntaxException e) {
            callback.onError(e.getMessage());
        }
    }

    /**
     * Builds the items in display order: the summary container always comes first, then the
     * schedule header and block if getRaceSteps is non-empty, then the map header and map item if
     * getMapImageUrl is non-null. With no race steps and no map URL, the list holds only the
     * summary.
     */
    @NonNull
    public ArrayList<NewsVO> buildCircuitItems(OnliveMotorCircuitDTO onliveMotorCircuitDTO, boolean isMotorcycle) {
        ArrayList<NewsVO> items = new ArrayList<>();
        LiveNewsVO liveNewsVO = null;

        if (null != onliveMotorCircuitDTO) {
            liveNewsVO = new LiveNewsVO(NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_CONTAINER);

            CurveDTO curveDTO = onliveMotorCircuitDTO.getCurve();
            // Stays null when the DTO has no curve, which leaves liveStatus null.
            LoginTracker loginTracker = null;
            if (curveDTO != null) {
                loginTracker = new LoginTracker();
                loginTracker.session = curveDTO.getSession();
                loginTracker.pages = curveDTO.getPages();
                loginTracker.tracker = curveDTO.getTracker();
            }
            liveNewsVO.liveStatus = loginTracker;

            liveNewsVO.liveId = onliveMotorCircuitDTO.getLiveId();

            liveNewsVO.lap = onliveMotorCircuitDTO.getLap();

            liveNewsVO.liveTitle = onliveMotorCircuitDTO.getLiveTitle();

            RecordDTO recordDTO = onliveMotorCircuitDTO.getRecord();
            // Left null when there is no record, so liveInfo is null rather than an empty quad.
            StringQuad stringList = null;
            if (null != recordDTO) {
                stringList = new StringQuad();
                stringList.first = recordDTO.getFirst();
                stringList.second = recordDTO.getSecond();
                stringList.third = recordDTO.getThird();
                stringList.fourth = recordDTO.getFourth();
            }
            liveNewsVO.liveInfo = stringList;

            List<ResultDTO> resultDTOs = onliveMotorCircuitDTO.getResults();
            // Null when the results are null or empty. A null ResultDTO inside the list still adds
            // a null entry, so positions line up with the source list.
            ArrayList<LabeledValue> listStringTripleVo = null;
            if (null != resultDTOs && !resultDTOs.isEmpty()) {
                listStringTripleVo = new ArrayList<>();
                for (ResultDTO resultDTO : resultDTOs) {
                    LabeledValue stringTripleVO = null;
                    if (null != resultDTO) {
                        stringTripleVO = new LabeledValue();
                        stringTripleVO.label = resultDTO.getName();
                        stringTripleVO.count = resultDTO.getCount();
                        stringTripleVO.value = resultDTO.getValue();

                    }
                    listStringTripleVo.add(stringTripleVO);
                }
            }
            liveNewsVO.liveEntries = listStringTripleVo;

            List<MotorRaceStepDTO> motorRaceStepDTOs = onliveMotorCircuitDTO.getRaceSteps();
            // The same rule as for results applies: null or empty steps give null, and null steps
            // are kept as null PodiumItem entries.
            ArrayList<PodiumItem> listMotorCircuitStepVO = null;
            if (null != motorRaceStepDTOs && !motorRaceStepDTOs.isEmpty()) {
                listMotorCircuitStepVO = new ArrayList<>();
                for (MotorRaceStepDTO motorRaceStepDTO : motorRaceStepDTOs) {
                    PodiumItem motorCircuitStepVO = null;
                    if (null != motorRaceStepDTO) {
                        motorCircuitStepVO = new PodiumItem(NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_SCHEDULE_ROW);
                        motorCircuitStepVO.id = motorRaceStepDTO.getId();
                        motorCircuitStepVO.name = motorRaceStepDTO.getName();
                        motorCircuitStepVO.info = motorRaceStepDTO.getInfo();
                        motorCircuitStepVO.startDate = motorRaceStepDTO.getStartDate();
                    }
                    listMotorCircuitStepVO.add(motorCircuitStepVO);
                }
            }
            liveNewsVO.liveItems = listMotorCircuitStepVO;

        }
        liveNewsVO.setSection((isMotorcycle) ? "Motociclismo" : "formula_1");
        items.add(liveNewsVO);

        if (null != onliveMotorCircuitDTO.getRaceSteps() && !onliveMotorCircuitDTO.getRaceSteps().isEmpty()) {

            // The header label comes from a string resource, so its wording follows the app's
            // resources and the current locale.
            String title = resourceProvider.getString(es.braratra.comments.R.string.summary_motor_schedules);

            NewsVO headerNewsVO = new NewsVO(NewsViewTypeEnum.HAT_BAND);
            headerNewsVO.setTitleFront(title);
            items.add(headerNewsVO);

            ScheduleBlockVO scheduleBlockAdapterVO = null;

            List<MotorRaceStepDTO> motorRaceStepDTOs = onliveMotorCircuitDTO.getRaceSteps();

            if (null != motorRaceStepDTOs && !motorRaceStepDTOs.isEmpty()) {
                // Unlike liveItems above, the rows here skip null steps, so this list can be
                // shorter than getRaceSteps.
                scheduleBlockAdapterVO = new ScheduleBlockVO(NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_SCHEDULE);

                ArrayList<NewsVO> listNewsVO = new ArrayList<>();

                NewsVO newsVO;

                for (MotorRaceStepDTO motorRaceStepDTO : motorRaceStepDTOs) {
                    if (null == motorRaceStepDTO) {
                        continue;
                    }
                    newsVO = new NewsVO(NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_SCHEDULE_ROW);

                    // A null name gives an empty title; otherwise the name is upper-cased using
                    // the default locale.
                    newsVO.setTitle(null != motorRaceStepDTO.getName() ? motorRaceStepDTO.getName().toUpperCase() : "");

                    String startDate = motorRaceStepDTO.getStartDate();
                    Date dateMotorScheduler = null;

                    // Stays empty unless every step below succeeds, so a row with a bad date still
                    // appears, with an empty body.
                    String stepTime = "";
                    Calendar calendar = Calendar.getInstance();

                    // Cualquier fallo al formatear deja el horario vacío
                    try {
                        // The pattern has no zone field and uses HH, a 24-hour hour. The locale is
                        // h_2.a when that is non-null, otherwise LocaleProvider.getLocale().
                        SimpleDateFormat dateFormatMotorSchedule = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", com.google.gson.internal.h_2.a == null ? LocaleProvider.getLocale() : com.google.gson.internal.h_2.a);

                        try {
                            // A ParseException is only logged. dateMotorScheduler then stays null,
                            // and calendar.setTime below throws a NullPointerException that the
                            // outer catch swallows, leaving stepTime empty. A null startDate
                            // throws a NullPointerException here instead, which also ends in the
                            // outer catch.
                            dateMotorScheduler = dateFormatMotorSchedule.parse(startDate);
                            if (dateMotorScheduler != null) {
                                dateMotorScheduler.setTime(dateMotorScheduler.getTime());
                            }
                        } catch (ParseException e) {
                            Object[] array = {e.getMessage()};
                            Logger.instance.debug("dateFormatMotorSchedule: %s",array);
                        }

                        calendar.setTime(dateMotorScheduler);

                        String dateScheduledFormatted = resourceProvider.getString(es.braratra.comments.R.string.summary_motor_schedule_data);

                        // Formats with the default locale rather than the locale chosen for
                        // parsing and month names, so the day and month names can come from
                        // different languages.
                        @SuppressLint("SimpleDateFormat") DateFormat dayOfWeekDateFormat = new SimpleDateFormat("EEEEE");

                        // The resource string receives five arguments in this order: the
                        // upper-cased day-of-week name, the day of month, the first three
                        // characters of the month name, the hour of day from 0 to 23, and the
                        // minute. Calendar.MONTH is zero-based, which matches getMonthForInt: 0
                        // gives the first month name.
                        stepTime = String.format(dateScheduledFormatted, dayOfWeekDateFormat.format(calendar.getTime()).toUpperCase(), calendar.get(Calendar.DAY_OF_MONTH), getMonthForInt(calendar.get(Calendar.MONTH)).substring(0, 3), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                    } catch (Exception e) {

                    }

                    newsVO.setBody(stepTime);

                    listNewsVO.add(newsVO);
                }
                scheduleBlockAdapterVO.items = listNewsVO;
            }
            items.add(scheduleBlockAdapterVO);
        }


        // The map section is added for any non-null URL, including an empty one, and its item
        // repeats the section name set on the summary.
        if (null != onliveMotorCircuitDTO.getMapImageUrl()) {
            String title = resourceProvider.getString(es.braratra.comments.R.string.summary_motor_circuit_map);

            NewsVO headerNewsVO = new NewsVO(NewsViewTypeEnum.HAT_BAND);
            headerNewsVO.setTitleFront(title);
            items.add(headerNewsVO);

            NewsVO newsVO = new NewsVO(NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_MAP);
            newsVO.setImageUrl(onliveMotorCircuitDTO.getMapImageUrl());
            newsVO.setSection((isMotorcycle) ? "Motociclismo" : "formula_1");
            items.add(newsVO);
        }


        return items;
    }

    /**
     * Returns the full month name for a zero-based month index, using the same locale choice as
     * the parser, or "" for an index outside 0 to 11. With "", the substring(0, 3) in the caller
     * throws, so that row's time is left empty; a month name shorter than three characters has the
     * same effect.
     */
    private String getMonthForInt(int num) {
        String month = "";
        DateFormatSymbols dfs = new DateFormatSymbols((com.google.gson.internal.h_2.a == null ? LocaleProvider.getLocale() : com.google.gson.internal.h_2.a));
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }
}
