/*
 * Binds one Trip to a list row of text and image views, turning its dates, positions, distance,
 * scores, duration and fuel deviation into display strings through DateUtils and ScoreUtils, and
 * its global score into a colour. setTrip or setVariable stores the trip, sets a dirty bit and
 * asks for a rebind. executeBindings later takes and clears the dirty bits under the object lock.
 * When bit 0x1 or 0x2 is set, it recomputes every value and writes all thirteen bound views in one
 * pass. The constructor locates the 21 views once and must end with invalidateAll so that the
 * first pass runs.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.velrezo.ecodrive.mobile.R;

public class TripItemLayoutBindingImpl extends TripItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no bound expression are located by resource id, and each put assigns the
     * slot in the bindings array that the constructor later reads; for example, the arrival image
     * view lands in slot 14. Slots 0 to 13 hold the root and the thirteen views that
     * executeBindings writes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trip_arrival_image_view, 14);
        sViewsWithIds.put(R.id.trip_start_image_view, 15);
        sViewsWithIds.put(R.id.trip_distance_icon_image_view, 16);
        sViewsWithIds.put(R.id.trip_deviation_icon_image_view, 17);
        sViewsWithIds.put(R.id.trip_time_spend_icon_image_view, 18);
        sViewsWithIds.put(R.id.trip_eco_score_icon_image_view, 19);
        sViewsWithIds.put(R.id.trip_safety_score_icon_image_view, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set, and the constructor's invalidateAll then narrows this to 0x2; bit 0x1
     * records a newly set trip and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TripItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 21 slots, one per view index 0 to 20, and fills them by walking the root view
        // before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private TripItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange has nothing to handle; the views are passed in the order the base
        // constructor declares them, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and each view that executeBindings writes have their tags reset to null once
        // they are located.
        this.mboundView0.setTag(null);
        this.tripArrivalAddressTextView.setTag(null);
        this.tripArrivalDateTextView.setTag(null);
        this.tripArrivalTimeTextView.setTag(null);
        this.tripDeviationTextView.setTag(null);
        this.tripDistanceTextView.setTag(null);
        this.tripDivider.setTag(null);
        this.tripEcoScoreTextView.setTag(null);
        this.tripGlobalScoreTextView.setTag(null);
        this.tripSecurityScoreTextView.setTag(null);
        this.tripStartAddressTextView.setTag(null);
        this.tripStartDateTextView.setTag(null);
        this.tripStartTimeTextView.setTag(null);
        this.tripTimeSpendTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come last: it marks everything dirty and schedules the first executeBindings, so
        // the row is filled, with defaults if no trip is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still matches
                // the 0x3 mask and forces a full recompute.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes before the next
        // pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from any change until the next executeBindings resets the bits to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the trip variable, so callers know the value was not
        // taken; a non-Trip object passed with the trip id fails on the cast.
        boolean variableSet = true;
        // 14 is the id of the "trip" variable
        if (be.velrezo.ecodrive.mobile.BR.trip == variableId) {
            setTrip((be.velrezo.ecodrive.mobile.data.model.trip.Trip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrip(@Nullable be.velrezo.ecodrive.mobile.data.model.trip.Trip Trip) {
        // The field is written before the dirty bit, so the pass requested below reads this trip;
        // null is accepted and renders every view with its default value.
        this.mTrip = Trip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for the trip property are told before the rebind is queued.
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.trip);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so no field change marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setTrip that arrives during the pass
        // sets the bit again and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one trip even if setTrip runs meanwhile.
        be.velrezo.ecodrive.mobile.data.model.trip.Trip trip = mTrip;
        java.lang.String tripArrivalTimeInString = null;
        java.lang.String tripArrivalDateInString = null;
        java.lang.String tripStartAddressStr = null;
        java.lang.String tripStartDateInString = null;
        java.lang.String tripStartTimeInString = null;
        java.lang.String tripArrivalAddressStr = null;
        java.lang.String tripDistanceInString = null;
        java.lang.String tripEcoScoreInString = null;
        java.lang.String tripSecurityScoreInString = null;
        int colorByScoreGlobal = 0;
        java.lang.String tripGlobalScoreInString = null;
        java.lang.String tripDeviationScoreInString = null;
        java.lang.String tripDurationInSecondsToString = null;

        // Either a new trip (0x1) or an invalidation (0x2) requires every value, since all of them
        // derive from the one trip.
        if ((dirtyFlags & 0x3L) != 0) {
                java.util.Date tripEndDate = null;
                be.velrezo.ecodrive.mobile.data.model.trip.Position tripStartPosition = null;
                java.lang.Integer tripDistance = null;
                be.velrezo.ecodrive.mobile.data.model.trip.Scores tripScores = null;
                be.velrezo.ecodrive.mobile.data.model.trip.Duration tripDuration = null;
                be.velrezo.ecodrive.mobile.data.model.trip.Consumption tripConsumption = null;
                java.util.Date tripStartDate = null;
                be.velrezo.ecodrive.mobile.data.model.trip.Position tripStopPosition = null;

                // With a null trip every local stays null and the util methods below receive null;
                // safeUnbox then turns the missing numbers into 0 or 0.0.
                if (trip != null) {
                    // read Trip.endDate
                    tripEndDate = trip.getEndDate();
                    // read Trip.startPosition
                    tripStartPosition = trip.getStartPosition();
                    // read Trip.distance
                    tripDistance = trip.getDistance();
                    // read Trip.scores
                    tripScores = trip.getScores();
                    // read Trip.duration
                    tripDuration = trip.getDuration();
                    // read Trip.consumption
                    tripConsumption = trip.getConsumption();
                    // read Trip.startDate
                    tripStartDate = trip.getStartDate();
                    // read Trip.stopPosition
                    tripStopPosition = trip.getStopPosition();
                }

                tripArrivalTimeInString = be.velrezo.ecodrive.mobile.utils.date.DateUtils.getTimeInString(tripEndDate);
                tripArrivalDateInString = be.velrezo.ecodrive.mobile.utils.date.DateUtils.getDateInString(tripEndDate);
                tripStartAddressStr = be.velrezo.ecodrive.mobile.utils.score.ScoreUtils.getAddressPosition(tripStartPosition);
                // safeUnbox maps a missing distance to 0, so formatDistanceToString receives 0
                // instead of failing on unboxing.
                int tripDistanceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(tripDistance);
                tripStartDateInString = be.velrezo.ecodrive.mobile.utils.date.DateUtils.getDateInString(tripStartDate);
                tripStartTimeInString = be.velrezo.ecodrive.mobile.utils.date.DateUtils.getTimeInString(tripStartDate);
                tripArrivalAddressStr = be.velrezo.ecodrive.mobile.utils.score.ScoreUtils.getAddressPosition(tripStopPosition);

                java.lang.Double tripScoresEco = null;
                java.lang.Double tripScoresSafety = null;
                java.lang.Double tripScoresGlobal = null;
                // Missing scores leave all three at null, later unboxed to 0.0, so the eco, safety
                // and global texts show a score of 0.0 and the colour is whatever getColorByScore
                // gives for 0.0.
                if (tripScores != null) {
                    tripScoresEco = tripScores.getEco();
                    tripScoresSafety = tripScores.getSafety();
                    tripScoresGlobal = tripScores.getGlobal();
                }

                java.lang.Integer tripDurationStandby = null;
                java.lang.Integer tripDurationDriving = null;
                if (tripDuration != null) {
                    tripDurationStandby = tripDuration.getStandby();
                    tripDurationDriving = tripDuration.getDriving();
                }

                // read (Trip.consumption) != (null) ? Trip.consumption.deviation : null
                java.lang.Double tripConsumptionDeviation = ((tripConsumption) != (null) ? (tripConsumption.getDeviation()) : null);

                tripDistanceInString = be.velrezo.ecodrive.mobile.utils.score.ScoreUtils.formatDistanceToString(tripDistanceSafeUnbox);
                double tripScoresEcoSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(tripScoresEco);
                double tripScoresSafetySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(tripScoresSafety);
                double tripScoresGlobalSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(tripScoresGlobal);
                int tripDurationStandbySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(tripDurationStandby);
                // Standby and driving seconds are added before formatting; for example, 120
                // standby plus 480 driving passes 600 to formatTimeInSecondsToString, and a
                // missing duration or part counts as 0.
                int tripDurationDrivingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(tripDurationDriving);
                // Deviation also falls back to 0.0 when the consumption or its deviation is
                // absent.
                double tripConsumptionDeviationSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(tripConsumptionDeviation);

                tripEcoScoreInString = be.velrezo.ecodrive.mobile.utils.score.ScoreUtils.getScoreInString(tripScoresEcoSafeUnbox);
                tripSecurityScoreInString = be.velrezo.ecodrive.mobile.utils.score.ScoreUtils.getScoreInString(tripScoresSafetySafeUnbox);
                // One colour serves both the divider background and the global score text.
                colorByScoreGlobal = be.velrezo.ecodrive.mobile.utils.score.ViewsUtils.getColorByScore(tripScoresGlobalSafeUnbox);
                tripGlobalScoreInString = be.velrezo.ecodrive.mobile.utils.score.ScoreUtils.getScoreInString(tripScoresGlobalSafeUnbox);
                tripDeviationScoreInString = be.velrezo.ecodrive.mobile.utils.score.ScoreUtils.getDeviationScoreInString(tripConsumptionDeviationSafeUnbox);
                // read safeUnbox(Trip.duration.standby) + safeUnbox(Trip.duration.driving)
                tripDurationInSecondsToString = be.velrezo.ecodrive.mobile.utils.score.ScoreUtils.formatTimeInSecondsToString(tripDurationStandbySafeUnbox + tripDurationDrivingSafeUnbox);
        }

        // Views are written only after every value is computed; under the same mask, either dirty
        // bit rewrites every bound view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripArrivalAddressTextView, tripArrivalAddressStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripArrivalDateTextView, tripArrivalDateInString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripArrivalTimeTextView, tripArrivalTimeInString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripDeviationTextView, tripDeviationScoreInString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripDistanceTextView, tripDistanceInString);
            // The int colour is wrapped in a ColorDrawable so it can serve as the divider's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tripDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(colorByScoreGlobal));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripEcoScoreTextView, tripEcoScoreInString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripGlobalScoreTextView, tripGlobalScoreInString);
            // Set directly on the view, using the same int as the divider.
            this.tripGlobalScoreTextView.setTextColor(colorByScoreGlobal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripSecurityScoreTextView, tripSecurityScoreInString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripStartAddressTextView, tripStartAddressStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripStartDateTextView, tripStartDateInString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripStartTimeTextView, tripStartTimeInString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripTimeSpendTextView, tripDurationInSecondsToString);
        }
    }
}
