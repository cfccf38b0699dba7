/*
 * Builds Highcharts option objects for two score views: a polar area chart of per-maneuver scores
 * and a datetime chart of score history. Each public builder sets up the same frame: no credits,
 * an empty title, no legend, no export menu and a name-and-percent tooltip. It then fills its
 * single series through private helpers that turn each score into an HIData point coloured by
 * ViewsUtils.getColorByScoreInHex. Both builders accept a null response and fall back to
 * placeholder or empty data. A separate helper path maps rounded scores onto fixed slots of the
 * full maneuver list.
 */
package be.velrezo.ecodrive.mobile.utils;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.scoreEvolution.ScoreHistoryData;
import be.velrezo.ecodrive.mobile.data.model.trip.ManeuverScore;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;
import be.velrezo.ecodrive.mobile.utils.date.DateUtils;
import be.velrezo.ecodrive.mobile.utils.maneuvers.ManeuverUtils;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.utils.score.ViewsUtils;

import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.hichartsclasses.HIArea;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HIData;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HILegend;
import com.highsoft.highcharts.common.hichartsclasses.HIMarker;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPane;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HChartUtils {

    /**
     * Categories come from ManeuverUtils.getManeuversRiskType and points from
     * getManeuversRiskHIData, both over response.data, with one point per ManeuverScore in list
     * order.
     */
    public static HIOptions getManeuverScoreSpiderOption(ResourceResponse<List<ManeuverScore>> response) {
        //Options
        HIOptions options = new HIOptions();

        //Credits
        HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        //Chart
        HIChart chart = new HIChart();
        // Polar mode bends the x axis into a circle, which gives the spider (radar) shape.
        chart.setPolar(true);
        options.setChart(chart);

        HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        HIPane pane = new HIPane();
        pane.setSize("75%");
        options.setPane(pane);

        HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);

        final HIXAxis xAxis = new HIXAxis();

        if (response != null) {
            xAxis.setCategories(ManeuverUtils.getManeuversRiskType(response.data));
        } else {
            xAxis.setCategories(new ArrayList<String>(Collections.emptyList()));
        }

        // Tickmark placement "on", together with pointPlacement "on" on the series, puts each
        // point on its category spoke rather than between two.
        xAxis.setTickmarkPlacement("on");
        xAxis.setLineWidth(0);

        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xAxis);
        }});

        final HIYAxis yAxis = new HIYAxis();
        // Polygon interpolation draws straight-edged rings; min 0, max 100 and interval 50 place
        // rings at 0, 50 and 100.
        yAxis.setGridLineInterpolation("polygon");
        yAxis.setLineWidth(0);
        yAxis.setMin(0);
        yAxis.setMax(100);
        yAxis.setTickInterval(50);

        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yAxis);
        }});

        //Series
        HIArea area = new HIArea();
        area.setName(EcoDriveApplication.getAppContext().getString(R.string.score_label));
        area.setColor(HIColor.initWithHexValue("d9d9d9"));
        area.setLineColor(HIColor.initWithHexValue("888888"));
        // Joins the outline across null points instead of leaving a gap.
        area.setConnectNulls(true);
        area.setType("area");

        HIData hiData = new HIData();

        HIMarker hiMarker = new HIMarker();
        hiMarker.setFillColor(HIColor.initWithHexValue("67AF89"));
        hiData.setY(50);
        hiData.setMarker(hiMarker);

        if (response != null) {
            area.setData(getManeuversRiskHIData(response.data));
        } else {
            // Without a response the chart gets seven zero scores against an empty category list.
            Number[] placeholderScores = new Number[]{0, 0, 0, 0, 0, 0, 0};
            area.setData(new ArrayList<>(Arrays.asList(placeholderScores)));
        }

        //Tooltip
        final HITooltip hiTooltip = new HITooltip();
        // A single space replaces the default tooltip header. The point line prints the name and y
        // with no decimals plus a percent sign, so y 72.6 shows as "73 %".
        hiTooltip.setHeaderFormat(" ");
        hiTooltip.setPointFormat("{point.name} : <b>{point.y:,.0f} %</b>");
        options.setTooltip(hiTooltip);

        area.setPointPlacement("on");
        options.setSeries(new ArrayList<HISeries>(Collections.singletonList(area)));

        options.setExporting(new HIExporting());
        options.getExporting().setEnabled(false);
        return options;
    }

    public static HIOptions getScoreHistoryLineChartOption(ResourceResponse<ScoreHistoryData> response) {
        //Options
        HIOptions options = new HIOptions();

        //Credits
        HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        //Chart
        options.setChart(new HIChart());

        //Title
        HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        //Axis
        HIXAxis hiXAxis = new HIXAxis();
        // A datetime axis reads each point's x as a millisecond timestamp, which
        // getScoreHistoryHiDataByScore sets.
        hiXAxis.setType("datetime");
        options.setXAxis(new ArrayList<>(Collections.singletonList(hiXAxis)));

        HIYAxis hiYAxis = new HIYAxis();
        hiYAxis.setTitle(new HITitle());
        HITitle yAxisTitle = new HITitle();
        yAxisTitle.setText(EcoDriveApplication.getAppContext().getString(R.string.global_score_evolution_chart_y_axis_title));
        hiYAxis.setTitle(yAxisTitle);
        // Bounds are 0 and 99 with a tick interval of 25.
        hiYAxis.setMax(99);
        hiYAxis.setMin(0);
        hiYAxis.setTickInterval(25);
        options.setYAxis(new ArrayList<>(Collections.singletonList(hiYAxis)));

        //Legend
        HILegend hiLegend = new HILegend();
        hiLegend.setEnabled(false);
        options.setLegend(hiLegend);

        //Series
        HISeries scoreSeries = new HISeries();
        // No series type is set, so Highcharts uses its default line type.
        scoreSeries.setColor(HIColor.initWithHexValue("888888"));
        scoreSeries.setName("Score");

        if (response != null) {
            // A non-null response must carry non-null data; a null response gives an empty series.
            scoreSeries.setData(new ArrayList<>(getEvolutionScoreHIData(response.data)));
        } else {
            scoreSeries.setData(new ArrayList<>(Collections.emptyList()));
        }

        //Tooltip
        final HITooltip hiTooltip = new HITooltip();
        hiTooltip.setHeaderFormat(" ");
        hiTooltip.setPointFormat("{point.name} : <b>{point.y:,.0f} %</b>");
        options.setTooltip(hiTooltip);

        options.setExporting(new HIExporting());
        options.getExporting().setEnabled(false);
        options.setSeries(new ArrayList<>(Collections.singletonList(scoreSeries)));
        return options;
    }

    /**
     * Seven null entries, one slot per maneuver type; a slot left null becomes a gap in the
     * series.
     */
    private static ArrayList<HIData> getAllManeuversRiskHIData() {
        ArrayList<HIData> hiDataList = new ArrayList<>();
        for (int i =0; i< 7; i++) {
            hiDataList.add(null);
        }
        return hiDataList;
    }

    private static ArrayList<HIData> getManeuversRiskHIData(List<ManeuverScore> scores) {
        ArrayList<HIData> hiDataList = new ArrayList<>();
        for (ManeuverScore maneuverScore: scores) {
            hiDataList.add(getManeuversHiDataByScore(maneuverScore));
        }
        return hiDataList;
    }

    /**
     * A linear search returning the index of the first equal string, or -1 when none matches.
     * Example: ["A","B"] with "B" gives 1.
     */
    private static int getManeuversPosition(ArrayList<String> maneuvers, String maneuver) {
        int i = 0;
        for (String s : maneuvers ) {
            if (s.equals(maneuver)) {
                return i;
            } else {
                i++;
            }
        }
        return -1;
    }

    /**
     * Starts from seven null slots and writes each score into the slot whose index matches its
     * maneuver name in the full risk-type list. Names not found (-1) are skipped, and a later
     * score for the same name overwrites an earlier one. An empty input returns an empty list, not
     * seven nulls.
     */
    private static ArrayList<HIData> getManoeuvresScoresListHData(List<ManeuverScore> scores) {
        if (!scores.isEmpty()) {
            ArrayList<HIData> maneuverScoresList = getAllManeuversRiskHIData();
            ArrayList<String> allManeuversRiskTypes = ManeuverUtils.getAllManeuversRiskType();
            int keyPosition;
            for (ManeuverScore score: scores ) {
                keyPosition = getManeuversPosition(allManeuversRiskTypes, ManeuverUtils.getManeuverName(score.getType(), true));
                if (keyPosition >= 0) {
                    maneuverScoresList.set(keyPosition, getManeuversHiDataByScore(ScoreUtils.getRoundScore(score.getScore()),keyPosition));
                }
            }
            return maneuverScoresList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Makes one point per history entry, in list order: the score is rounded by
     * ScoreUtils.getRoundScore and placed at the start date of its range.
     */
    private static ArrayList<HIData> getEvolutionScoreHIData(ScoreHistoryData scores) {
        ArrayList<HIData> scoreList = new ArrayList<>();
        for (int i = 0; i<scores.getData().size(); i++) {
            scoreList.add(getScoreHistoryHiDataByScore(ScoreUtils.getRoundScore(scores.getData().get(i).getScore()), scores.getData().get(i).getRange().getStart()));
        }
        return scoreList;
    }

    /**
     * Takes the name from the full risk-type list at position, so the label matches the slot the
     * point is written to.
     */
    private static HIData getManeuversHiDataByScore(int roundScore, int position) {
        HIData data = new HIData();
        data.setY(roundScore);
        data.setColor(HIColor.initWithHexValue(ViewsUtils.getColorByScoreInHex(roundScore)));
        data.setName(ManeuverUtils.getAllManeuversRiskType().get(position));
        return data;
    }

    /**
     * Uses the raw, unrounded score for both y and colour, and names the point through
     * getManeuverName with false, unlike the slot-based helper.
     */
    private static HIData getManeuversHiDataByScore(ManeuverScore maneuverScore) {
        HIData data = new HIData();
        data.setY(maneuverScore.getScore());
        data.setColor(HIColor.initWithHexValue(ViewsUtils.getColorByScoreInHex(maneuverScore.getScore())));
        data.setName(ManeuverUtils.getManeuverName(maneuverScore.getType(), false));
        return data;
    }

    /**
     * The date must follow yyyy-MM-dd. The same parsed timestamp is used for x and, through new
     * Date, for the name, which the tooltip's {point.name} shows as the date label.
     */
    private static HIData getScoreHistoryHiDataByScore(int score, String date) {
        HIData data = new HIData();
        data.setX(DateUtils.getTimeStampFromDateTime(date, "yyyy-MM-dd"));
        data.setName(DateUtils.getChartTooltipDateInString(new Date(DateUtils.getTimeStampFromDateTime(date, "yyyy-MM-dd"))));
        data.setColor(HIColor.initWithHexValue(ViewsUtils.getColorByScoreInHex(score)));
        data.setY(score);
        return data;
    }


}
