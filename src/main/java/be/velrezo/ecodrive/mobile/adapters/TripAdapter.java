/*
 * Shows a fixed list of trips in a RecyclerView, one data-bound row per trip, and reports row
 * clicks and the binding of the last row to two listeners. The constructor copies the trips into
 * the adapter's own list. onCreateViewHolder inflates a row binding, onBindViewHolder hands the
 * trip and click listener to the holder's bind, then checks whether the bound row is the last one.
 */
package be.velrezo.ecodrive.mobile.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.trip.Trip;
import be.velrezo.ecodrive.mobile.databinding.TripItemLayoutBinding;
import be.velrezo.ecodrive.mobile.utils.score.ViewsUtils;

import java.util.ArrayList;
import java.util.List;

public class TripAdapter extends RecyclerView.Adapter<TripAdapter.JourneyViewHolder> {

    /**
     * Owned copy of the trips; nothing here changes it after construction, so the item count stays
     * fixed.
     */
    private final List<Trip> journeyList = new ArrayList<>();
    private final JourneyAdapterListener journeyListener;
    private final JourneyLastViewInflatedListener inflatedListener;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater layoutInflater;

    public TripAdapter(final List<Trip> journeyList,
                       final JourneyAdapterListener journeyListener,
                       final JourneyLastViewInflatedListener inflatedListener) {
        this.journeyListener = journeyListener;
        this.inflatedListener = inflatedListener;

        this.journeyList.clear();
        // Copies the caller's elements, so later adds or removes on the caller's list do not reach
        // this adapter; a null list throws NullPointerException.
        this.journeyList.addAll(journeyList);
    }

    @NonNull
    @Override
    public JourneyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        // attachToRoot is false because RecyclerView attaches the row view itself.
        final TripItemLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.trip_item_layout, parent, false);
        return new JourneyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.journeyList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final JourneyViewHolder holder, final int position) {
        holder.bind(this.journeyList.get(position), this.journeyListener);

        // Positions are zero-based, so with 3 trips the last row is position 2 (2 + 1 == 3); this
        // fires again each time that row is re-bound, for example after scrolling back to it.
        if (this.journeyList.size() == (position + 1)) {
            this.inflatedListener.onLayoutReady(); // We have inflated the last children of the RecyclerView
        }
    }

    static class JourneyViewHolder extends RecyclerView.ViewHolder {
        final TripItemLayoutBinding binding;

        JourneyViewHolder(@NonNull final TripItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Both end icons are chosen from the same global score, and the click lambda captures this
         * trip, so re-binding a recycled holder replaces the earlier target.
         */
        void bind(final Trip journey, final JourneyAdapterListener listener) {
            this.binding.tripArrivalImageView.setImageResource(ViewsUtils.getEndIconByScore(journey.getScores().getGlobal()));
            this.binding.tripStartImageView.setImageResource(ViewsUtils.getStartIconByScore(journey.getScores().getGlobal()));
            this.binding.setTrip(journey);
            this.binding.getRoot().setOnClickListener(view -> listener.onJourneyClicked(journey));

            // Applies the new values at once, so a recycled row shows this trip before it is laid
            // out rather than on a later frame.
            this.binding.executePendingBindings();
        }
    }

    public interface JourneyAdapterListener {
        void onJourneyClicked(final Trip journey);
    }

    public interface JourneyLastViewInflatedListener {
        void onLayoutReady();
    }
}
