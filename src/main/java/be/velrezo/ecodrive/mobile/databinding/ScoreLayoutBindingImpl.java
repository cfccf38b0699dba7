/*
 * Shows five nullable dashboard values on the score layout's text views: scores, duration, rank,
 * average speed and distance. Each setter stores its value, sets one dirty bit and asks for a
 * rebind. executeBindings later takes and clears all bits under the lock, builds strings only for
 * the groups whose bits are set, and writes them to the matching views. Bit 0x20 means "refresh
 * everything" and is part of every group's mask, so the invalidateAll call that ends the
 * constructor makes the first pass fill every view. ScoreUtils does the formatting and ViewsUtils
 * picks the score color; missing values become "---" or zero.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Distance;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Duration;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Ranking;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Score;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.utils.score.ViewsUtils;

public class ScoreLayoutBindingImpl extends ScoreLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id of a view that only needs a field, with no value bound to it, to its slot
        // in the bindings array. Slots 11 to 57 hold these views. Slots 0 to 10 hold the root
        // layout and the tagged text views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scores_constraint_layout, 11);
        sViewsWithIds.put(R.id.scores_data_constraint_layout, 12);
        sViewsWithIds.put(R.id.global_score_icon_image_view, 13);
        sViewsWithIds.put(R.id.global_score_title_text_view, 14);
        sViewsWithIds.put(R.id.economic_score_title_text_view, 15);
        sViewsWithIds.put(R.id.security_score_title_text_view, 16);
        sViewsWithIds.put(R.id.scores_progress_bar, 17);
        sViewsWithIds.put(R.id.scores_error_image_view, 18);
        sViewsWithIds.put(R.id.scores_error_text_view, 19);
        sViewsWithIds.put(R.id.rank_constraint_layout, 20);
        sViewsWithIds.put(R.id.rank_data_constraint_layout, 21);
        sViewsWithIds.put(R.id.rank_title_icon_image_view, 22);
        sViewsWithIds.put(R.id.rank_title_text_view, 23);
        sViewsWithIds.put(R.id.rank_drivers_text_view, 24);
        sViewsWithIds.put(R.id.rank_progress_bar, 25);
        sViewsWithIds.put(R.id.rank_error_image_view, 26);
        sViewsWithIds.put(R.id.rank_error_text_view, 27);
        sViewsWithIds.put(R.id.total_distance_constraintLayout, 28);
        sViewsWithIds.put(R.id.total_distance_data_constraintLayout, 29);
        sViewsWithIds.put(R.id.distance_icon_image_view, 30);
        sViewsWithIds.put(R.id.distance_title_text_view, 31);
        sViewsWithIds.put(R.id.average_distance_title_text_view, 32);
        sViewsWithIds.put(R.id.total_distance_progress_bar, 33);
        sViewsWithIds.put(R.id.total_distance_error_image_view, 34);
        sViewsWithIds.put(R.id.total_distance_error_text_view, 35);
        sViewsWithIds.put(R.id.total_duration_constraintLayout, 36);
        sViewsWithIds.put(R.id.total_duration_data_constraintLayout, 37);
        sViewsWithIds.put(R.id.total_time_icon_image_view, 38);
        sViewsWithIds.put(R.id.total_time_title_text_view, 39);
        sViewsWithIds.put(R.id.average_time_title_text_view, 40);
        sViewsWithIds.put(R.id.total_duration_progress_bar, 41);
        sViewsWithIds.put(R.id.total_duration_error_image_view, 42);
        sViewsWithIds.put(R.id.total_duration_error_text_view, 43);
        sViewsWithIds.put(R.id.number_of_trips_constraintLayout, 44);
        sViewsWithIds.put(R.id.number_of_trips_data_constraintLayout, 45);
        sViewsWithIds.put(R.id.journey_number_icon_image_view, 46);
        sViewsWithIds.put(R.id.journey_number_title_text_view, 47);
        sViewsWithIds.put(R.id.number_of_trips_progress_bar, 48);
        sViewsWithIds.put(R.id.number_of_trips_error_image_view, 49);
        sViewsWithIds.put(R.id.number_of_trips_error_text_view, 50);
        sViewsWithIds.put(R.id.average_speed_constraintLayout, 51);
        sViewsWithIds.put(R.id.average_speed_data_constraintLayout, 52);
        sViewsWithIds.put(R.id.speed_icon_image_view, 53);
        sViewsWithIds.put(R.id.speed_title_text_view, 54);
        sViewsWithIds.put(R.id.average_speed_progress_bar, 55);
        sViewsWithIds.put(R.id.average_speed_error_image_view, 56);
        sViewsWithIds.put(R.id.average_speed_error_text_view, 57);
    }
    private long mDirtyFlags = -1L;

    public ScoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills an array of 58 slots, one per
        // listed id or bound view. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ScoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which is why
        // onFieldChange has nothing to handle. Each cast must match the real view type in its
        // slot, so moving or retyping a view in the layout changes these indices.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ProgressBar) bindings[55]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ProgressBar) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ProgressBar) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[7]
            );
        // The tags on the bound views are cleared once mapping has used them to find the views.
        // setRootTag then stores this binding on the root view.
        this.averageDistanceValueTextView.setTag(null);
        this.averageTimeValueTextView.setTag(null);
        this.distanceValueTextView.setTag(null);
        this.economicScoreValueTextView.setTag(null);
        this.fixedDataConstraintLayout.setTag(null);
        this.globalScoreValueTextView.setTag(null);
        this.journeyNumberValueTextView.setTag(null);
        this.rankValueTextView.setTag(null);
        this.securityScoreValueTextView.setTag(null);
        this.speedValueTextView.setTag(null);
        this.totalTimeValueTextView.setTag(null);
        setRootTag(root);
        // Before any setter runs, the first pass therefore shows "---" for the scores, the rank
        // and the total distance. The durations, the average distance, the trip count and the
        // speed show formatted zeros.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x20 already falls inside
                // every group's mask and so covers any bits set earlier.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x20 on its own after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (be.velrezo.ecodrive.mobile.BR.scores == variableId) {
            setScores((Score) variable);
        }
        else if (be.velrezo.ecodrive.mobile.BR.duration == variableId) {
            setDuration((Duration) variable);
        }
        else if (be.velrezo.ecodrive.mobile.BR.rank == variableId) {
            setRank((Ranking) variable);
        }
        else if (be.velrezo.ecodrive.mobile.BR.averageSpeed == variableId) {
            setAverageSpeed((Integer) variable);
        }
        else if (be.velrezo.ecodrive.mobile.BR.distance == variableId) {
            setDistance((Distance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock and the bit is ORed inside it. requestRebind schedules
     * executeBindings rather than running it at once, so setters called in a row are handled in a
     * single later pass. Bit 0x1 drives the global, eco and safety texts and the global score
     * color.
     */
    public void setScores(@Nullable Score Scores) {
        this.mScores = Scores;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.scores);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives the average time and total time texts.
     */
    public void setDuration(@Nullable Duration Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.duration);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives the rank text.
     */
    public void setRank(@Nullable Ranking Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.rank);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives the speed text. A null value is shown as speed 0, because executeBindings
     * unboxes it with safeUnbox.
     */
    public void setAverageSpeed(@Nullable Integer AverageSpeed) {
        this.mAverageSpeed = AverageSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.averageSpeed);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives the average distance, total distance and trip count texts.
     */
    public void setDistance(@Nullable Distance Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.distance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets its bit for the next pass, and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        Score scores = mScores;
        Duration duration = mDuration;
        Ranking rank = mRank;
        Integer averageSpeed = mAverageSpeed;
        Distance distance = mDistance;
        // These defaults reach a view only inside the block for their own group. A clean group's
        // views are never overwritten by them.
        boolean scoresNotNull = false;
        boolean rankNotNull = false;
        boolean distanceNotNull = false;
        String averageDurationString = null;
        String totalDurationString = null;
        String averageSpeedString = null;
        String averageDistanceString = null;
        String nbTripsString = null;
        String totalDistanceString = null;
        String rankingString = null;
        double globalScore = 0.0;
        String globalScoreString = null;
        String ecoScoreString = null;
        String safetyScoreString = null;
        int globalScoreColor = 0;

        // Mark which score values need computing depending on whether scores are present
        if ((dirtyFlags & 0x21L) != 0) {
            scoresNotNull = scores != null;
            if (scoresNotNull) {
                // 0x80 and 0x800 drive the global score, 0x2000 the safety score and 0x20000 the
                // eco score. These extra bits live only in the local copy and are never stored
                // back.
                dirtyFlags |= 0x80L | 0x800L | 0x2000L | 0x20000L;
            }
            else {
                dirtyFlags |= 0x40L | 0x400L | 0x1000L | 0x10000L;
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            long averageDuration = 0L;
            long totalDuration = 0L;
            // A null duration is formatted as 0 seconds for both texts, not as "---".
            if (duration != null) {
                averageDuration = duration.getAverageDuration();
                totalDuration = duration.getTotal();
            }
            averageDurationString = ScoreUtils.formatTimeInSecondsToString(averageDuration);
            totalDurationString = ScoreUtils.formatTimeInSecondsToString(totalDuration);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            rankNotNull = rank != null;
            if (rankNotNull) {
                // 0x200 is set only for a non-null rank, so getRankingInString is never called with
                // null.
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // safeUnbox turns a null Integer into 0 before formatting.
            averageSpeedString = ScoreUtils.getSpeedInString(safeUnbox(averageSpeed));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            distanceNotNull = distance != null;
            if (distanceNotNull) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
            long averageDistance = 0L;
            int nbTrips = 0;
            // With a null distance, the average is formatted from 0 and the trip count is "0".
            // Only the total distance is later replaced by "---".
            if (distance != null) {
                averageDistance = distance.getAverageDistance();
                nbTrips = distance.getNbTrips();
            }
            averageDistanceString = ScoreUtils.formatDistanceToString(averageDistance);
            nbTripsString = Integer.toString(nbTrips);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            rankingString = ScoreUtils.getRankingInString(rank);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // This runs only when the distance was non-null above. Otherwise the total stays null
            // until the "---" step below.
            totalDistanceString = ScoreUtils.formatDistanceToString(distance != null ? distance.getTotal() : 0L);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // 0x80 and 0x800 are always set together when scores is non-null. globalScore then
            // holds scores.getGlobal() both for its string here and for the color below.
            if (scores != null) {
                globalScore = scores.getGlobal();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                globalScoreString = ScoreUtils.getScoreInString(globalScore);
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            ecoScoreString = ScoreUtils.getScoreInString(scores != null ? scores.getEco() : 0.0);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            safetyScoreString = ScoreUtils.getScoreInString(scores != null ? scores.getSafety() : 0.0);
        }

        // Missing values are shown as "---"
        if ((dirtyFlags & 0x21L) != 0) {
            if (!scoresNotNull) {
                // Missing scores pass -1.0 to the color lookup, so the color comes from whatever
                // ViewsUtils returns for -1.0. With a global score of 72.5, the string comes from
                // getScoreInString(72.5) and the color from getColorByScore(72.5).
                globalScore = -1.0;
                globalScoreString = "---";
                safetyScoreString = "---";
                ecoScoreString = "---";
            }
            // The color is worked out only in this group. A pass that refreshes only other groups
            // leaves the text color as it was.
            globalScoreColor = ViewsUtils.getColorByScore(globalScore);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if (!rankNotNull) {
                rankingString = "---";
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            totalDistanceString = distanceNotNull ? totalDistanceString : "---";
        }

        // Views are written only after every string is final, grouped by the same masks used to
        // build them. For example, setAverageSpeed sets only 0x8, so only speedValueTextView is
        // touched.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averageTimeValueTextView, averageDurationString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTimeValueTextView, totalDurationString);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.economicScoreValueTextView, ecoScoreString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.globalScoreValueTextView, globalScoreString);
            // The text color is set on every refresh of the scores group, both when scores is
            // present and when it is missing.
            this.globalScoreValueTextView.setTextColor(globalScoreColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.securityScoreValueTextView, safetyScoreString);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankValueTextView, rankingString);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedValueTextView, averageSpeedString);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The average distance and trip count always come from the distance fields or zeros.
            // The total distance is the only one of these three that can show "---".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averageDistanceValueTextView, averageDistanceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceValueTextView, totalDistanceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journeyNumberValueTextView, nbTripsString);
        }
    }
}
