package be.velrezo.ecodrive.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Distance;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Duration;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Ranking;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Score;

/**
 * Implementation for the score screen. It stores the five variables and hands each on to the
 * included score_layout binding. Bit 0x1 is the include, 0x2 scores, 0x4 duration, 0x8 rank,
 * 0x10 average speed, 0x20 distance and 0x40 rebind-all.
 */
public class ScoreFragmentBindingImpl extends ScoreFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes score_layout, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"score_layout"},
            new int[] {1},
            new int[] {R.layout.score_layout});
        sViewsWithIds = new SparseIntArray();
        // The tab layout has no expression; slot 2 only makes it reachable as a field of the base
        // class.
        sViewsWithIds.put(R.id.data_tab_layout, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScoreFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the include and 2 the tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScoreFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: field 0 is the included binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (be.velrezo.ecodrive.mobile.databinding.ScoreLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings only needs the root's binding tag, so clearing it leaves the view's tag
        // free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass starts with rebind-all, so all five variables are handed on, nulls
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment because rebind-all covers every variable, so older
                // bits need not be kept. It also replaces the all-ones start value.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own dirty bits, so it is invalidated separately.
        includedScoreLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (includedScoreLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException.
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

    public void setScores(@Nullable Score Scores) {
        // Each setter stores the value, marks its bit under the lock and then asks for a rebind.
        // Without the bit, executeBindings would not hand the value on.
        this.mScores = Scores;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.scores);
        super.requestRebind();
    }
    public void setDuration(@Nullable Duration Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.duration);
        super.requestRebind();
    }
    public void setRank(@Nullable Ranking Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.rank);
        super.requestRebind();
    }
    public void setAverageSpeed(@Nullable Integer AverageSpeed) {
        this.mAverageSpeed = AverageSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.averageSpeed);
        super.requestRebind();
    }
    public void setDistance(@Nullable Distance Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.distance);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings observe for the same lifecycle.
        includedScoreLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include, the one field counted in the super constructor.
                return onChangeIncludedScoreLayout((be.velrezo.ecodrive.mobile.databinding.ScoreLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedScoreLayout(ScoreLayoutBinding IncludedScoreLayout, int fieldId) {
        // Only a whole-binding change (field id 0) marks this binding dirty.
        if (fieldId == be.velrezo.ecodrive.mobile.BR._all) {
            synchronized(this) {
                    // No branch of executeBindings tests 0x1. Returning true is what asks for a
                    // rebind, and the include is executed on every pass anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A setter running during the pass then
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so setter calls during the pass do not change what this pass
        // hands on.
        Score scores = mScores;
        Duration duration = mDuration;
        Ranking rank = mRank;
        Integer averageSpeed = mAverageSpeed;
        Distance distance = mDistance;
        // Each variable is handed on when its own bit or rebind-all (0x40) is set.
        if ((dirtyFlags & 0x42L) != 0) {

            this.includedScoreLayout.setScores(scores);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.includedScoreLayout.setDuration(duration);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.includedScoreLayout.setRank(rank);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.includedScoreLayout.setAverageSpeed(averageSpeed);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.includedScoreLayout.setDistance(distance);
        }
        // The include runs on every pass, so its own dirty state is flushed with this one's.
        executeBindingsOn(includedScoreLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedScoreLayout
        flag 1 (0x2L): scores
        flag 2 (0x4L): duration
        flag 3 (0x8L): rank
        flag 4 (0x10L): averageSpeed
        flag 5 (0x20L): distance
        flag 6 (0x40L): null
    flag mapping end*/
}
