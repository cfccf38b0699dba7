/*
 * Turns trip and score figures into display text and derived numbers: rounded percentages, ranking
 * positions, average speed, distance and duration, formatted times and distances, address lines
 * and error messages. All methods are static, and the only outside state they use is the
 * application context, through which the error methods load string resources. Percentages are
 * rounded with Math.round, so halves go up.
 */
package be.velrezo.ecodrive.mobile.utils.score;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Ranking;
import be.velrezo.ecodrive.mobile.data.model.trip.Address;
import be.velrezo.ecodrive.mobile.data.model.trip.Position;
import be.velrezo.ecodrive.mobile.retrofit.utils.ApiConstants;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ScoreUtils {

    private static final TimeUnit timeUnit = TimeUnit.SECONDS;
    private static DecimalFormat distanceFormatter = new DecimalFormat("#.##");

    /**
     * Rounds to the nearest whole number with halves going up, e.g. 72.5 gives "73%" and -0.5
     * gives "0%".
     */
    public static String getScoreInString(double score) {
        return ((int) Math.round(score)) + "%";
    }

    /**
     * The sign is chosen before rounding, so 3.6 gives "+4%", -2.4 gives "-2%" and 0.2 gives
     * "+0%".
     */
    public static String getDeviationScoreInString(double deviation) {
        return (deviation > 0 ? "+" : "") + ((int) Math.round(deviation)) + "%";
    }

    /**
     * The score must not be null, since unboxing a null Double throws NullPointerException.
     */
    public static int getRoundScore(Double score) {
        return (int) Math.round(score);
    }

    /**
     * Joins the position and the unit count, e.g. position 3 of 12 units gives "3/12".
     */
    public static String getRankingInString(Ranking ranking) {
        return ranking.getPosition() + "/" + ranking.getTotalUnits();
    }

    public static int getAverageSpeed(long distance, long duration) {
        double minuteDuration = duration / 60d;
        // Duration is kept to the second, and 0 s gives 0 instead of dividing by zero; e.g.
        // 15000 m over 1800 s is 30 min, giving 15 / 30 * 60 = 30 km/h.
        return (int) (minuteDuration / 60d > 0 ? Math.round((distance / 1000d) / minuteDuration * 60d) : 0);
    }


    /**
     * Integer division truncates, e.g. 10000 m over 3 trips gives 3333; zero trips give 0 rather
     * than throwing ArithmeticException.
     */
    public static long getAverageDistance(long distance, int nbTrips) {
        return nbTrips == 0 ? 0 : distance / nbTrips;
    }

    /**
     * Truncating average like getAverageDistance, here on seconds, with 0 for zero trips.
     */
    public static long getAverageDuration(long duration, int nbTrips) {
        return nbTrips == 0 ? 0 : duration / nbTrips;
    }

    /**
     * Duration is in seconds; hours and minutes show only when non-zero, and seconds show only
     * when there are minutes but no hours. So 3725 s gives "1 h 2 min ", 125 s gives "2 min 5 sec
     * ", 0 s gives "0 h" and 45 s leaves the string empty and gives "---".
     */
    public static String formatTimeInSecondsToString(long duration) {
        String timeString = "";
        long durationInMin = TimeUnit.MINUTES.convert(duration, TimeUnit.SECONDS);
        long durationInHour = durationInMin / 60;
        long minutes = durationInMin % 60;
        long seconds = duration % 60;
        timeString += durationInHour != 0 ? durationInHour + " h " : "";
        timeString += minutes != 0 ? minutes + " min " : "";
        timeString +=
                durationInHour == 0 && minutes == 0 && seconds == 0
                        ? "0 h"
                        : durationInHour == 0 && minutes != 0 && seconds != 0
                        ? seconds + " sec "
                        : "";
        return (timeString.equals("")) ? "---" : timeString;
    }

    public static String formatDistanceToString(long distance) {
        String distanceString = "";
        double distanceInKm = distance / 1000.0;

        // Below 1000 km two decimals are shown with a dot whatever the device locale, e.g. 12340 m
        // gives "12.34 km"; from 1000 km the kilometres are truncated, e.g. 1234567 m gives "1234
        // km".
        distanceString += distanceInKm < 1000 ? String.format(Locale.ENGLISH, "%.2f", distanceInKm) : (int) distanceInKm;

        distanceString += " km";

        return distanceString;
    }

    public static String getSpeedInString(int targetSpeed) {
        return targetSpeed + " km/h";
    }

    /**
     * A null position gives "--- , ---", and a position without an address gives latitude and
     * longitude to two decimals. Otherwise the parts are joined as "number street, postcode
     * locality country".
     */
    public static String getAddressPosition(Position position) {
        if (position != null) {
            if (position.getAddress() != null) {
                Address address = position.getAddress();
                // The country code must not be null, since the Locale constructor rejects null;
                // its display name is given in the device's default language.
                String country = new Locale("", address.getCountry()).getDisplayCountry();
                String stringAddress = (address.getNumber() != null) ? address.getNumber() + " " : "";
                // Street and locality are dereferenced without a null check, unlike number and
                // postcode.
                stringAddress += (!address.getStreet().isEmpty()) ? address.getStreet() + ", " : "";
                stringAddress += address.getPostcode() != null && !address.getPostcode().isEmpty() ? address.getPostcode() : "";
                // The separating spaces are added even when the postcode or locality is empty, so
                // missing parts leave extra spaces.
                stringAddress += " ";
                stringAddress += !address.getLocality().isEmpty() ? address.getLocality() : "";
                stringAddress += " " + country;
                return stringAddress;
            } else
                return String.format(Locale.ENGLISH, "%.2f", position.getLatitude()) + " , " + String.format(Locale.ENGLISH, "%.2f", position.getLongitude());
        } else
            return "--- , ---";
    }

    /**
     * Maps an API error code to a string resource, and the three server-side codes share one
     * generic message; any unmatched code gets the unknown-error text. A null code throws
     * NullPointerException, as any switch on a String does.
     */
    public static String getErrorText(String errorCode) {
        String errorText = "";
        switch (errorCode) {
            case ApiConstants.NO_RANKING_DATA_FOUND_ERROR: {
                errorText = EcoDriveApplication.getAppContext().getString(R.string.error_no_rank_data);
                break;
            }
            case ApiConstants.NO_DATA_FOUND_ERROR: {
                errorText = EcoDriveApplication.getAppContext().getString(R.string.error_no_data_found);
                break;
            }
            case ApiConstants.SERVER_UNREACHABLE_ERROR:
            case ApiConstants.INTERNAL_SERVER_ERROR:
            case ApiConstants.UNKNOWN_ERROR: {
                errorText = EcoDriveApplication.getAppContext().getString(R.string.error);
                break;
            }
            case ApiConstants.NO_NETWORK_AVAILABLE_ERROR: {
                errorText = EcoDriveApplication.getAppContext().getString(R.string.error_no_connection);
                break;
            }
            default: {
                errorText = EcoDriveApplication.getAppContext().getString(R.string.error_unknown);
                break;
            }
        }
        return errorText;
    }


    /**
     * Same mapping as getErrorText, except there is no ranking case and the no-data code shows the
     * no-event text.
     */
    public static String getTripRiskManeuverErrorText(String errorCode) {
        String errorText = "";
        switch (errorCode) {
            case ApiConstants.NO_DATA_FOUND_ERROR: {
                errorText = EcoDriveApplication.getAppContext().getString(R.string.error_no_event_found);
                break;
            }
            case ApiConstants.SERVER_UNREACHABLE_ERROR:
            case ApiConstants.INTERNAL_SERVER_ERROR:
            case ApiConstants.UNKNOWN_ERROR: {
                errorText = EcoDriveApplication.getAppContext().getString(R.string.error);
                break;
            }
            case ApiConstants.NO_NETWORK_AVAILABLE_ERROR: {
                errorText = EcoDriveApplication.getAppContext().getString(R.string.error_no_connection);
                break;
            }
            default: {
                errorText = EcoDriveApplication.getAppContext().getString(R.string.error_unknown);
                break;
            }
        }
        return errorText;
    }

}
