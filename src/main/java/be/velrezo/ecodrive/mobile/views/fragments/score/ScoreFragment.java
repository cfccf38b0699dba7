/*
 * Shows the driver's score cards and a dashboard/trips tab bar, driven by a DriverViewModel shared
 * with the host activity. After the view is inflated, onActivityCreated fetches that view model,
 * places a DynamicViewFragment in the dynamic view container on a fresh start, and calls setViews.
 * setViews wires the activity's period button, the tabs and one observer per score card. Picking a
 * period in the pop-up menu turns the menu id into date boundaries and pushes them to the view
 * model, whose LiveData then move each card through loading, success and error states. Tab
 * selection flows both ways between the TabLayout and the view model.
 */
package be.velrezo.ecodrive.mobile.views.fragments.score;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.databinding.ScoreFragmentBinding;
import be.velrezo.ecodrive.mobile.retrofit.model.Status;
import be.velrezo.ecodrive.mobile.utils.FragmentUtils;
import be.velrezo.ecodrive.mobile.utils.date.DateUtils;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.views.base.BaseFragment;
import be.velrezo.ecodrive.mobile.views.fragments.score.dashboard.DynamicViewFragment;
import be.velrezo.ecodrive.mobile.views.viewModels.DriverViewModel;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Range;

import com.google.android.material.tabs.TabLayout;

/**
 * This fragment displays the driver's scores and statistics for the selected period.
 */
public class ScoreFragment extends BaseFragment<DriverViewModel> implements
        PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {

    // Fragment variables
    private FragmentActivity mActivity;
    /**
     * Created in onCreateView. Every observer in setViews writes through it, so it must exist
     * before setViews runs.
     */
    private ScoreFragmentBinding scoreFragmentBinding;
    /**
     * Period button found in the activity's layout, not this fragment's. It is disabled while the
     * pop-up is open.
     */
    private ImageButton periodOptionMenu;
    /**
     * Menu id of the last period chosen. It starts at the current day option and is refreshed from
     * the view model on each menu click.
     */
    private int selectedPeriodOptionId = R.id.current_day_option;

    /**
     * Tab positions in dataTabLayout, which are also the values stored in the view model's
     * selected tab LiveData.
     */
    public static final int DASHBOARD_TAB_INDEX = 0;
    public static final int TRIPS_LIST_TAB_INDEX = 1;

    /**
     * Get an instance of the ScoreFragment.
     *
     * @return ScoreFragment instance.
     */
    public static ScoreFragment newInstance() {
        return new ScoreFragment();
    }

    /**
     * Initialize the view binding of the fragment.
     *
     * @param inflater           Fragment inflater.
     * @param container          Fragment container.
     * @param savedInstanceState Fragment saved instance.
     * @return Fragment binding view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        scoreFragmentBinding = DataBindingUtil
                .inflate(inflater, R.layout.score_fragment, container, false);
        return scoreFragmentBinding.getRoot();
    }

    /**
     * Initialise the view model, the dynamic view container and the views.
     *
     * @param savedInstanceState Actual fragment instance saved state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses the activity as owner, so this fragment gets the same DriverViewModel instance as
        // anything else using the activity's store. This must run before setViews, which
        // dereferences mViewModel.
        setFragmentViewModel(requireActivity(), DriverViewModel.class);

        // On recreation the fragment manager restores the DynamicViewFragment added earlier, so
        // adding it only when there is no saved state avoids a duplicate.
        if (savedInstanceState == null) {
            FragmentUtils.replaceFragment((AppCompatActivity) mActivity,
                    DynamicViewFragment.newInstance(),
                    R.id.dynamic_view_container, false,
                    4);
        }

        ((TextView) getActivity().findViewById(R.id.app_bar_title_text_view)).setText(R.string.score_label);

        // Runs after the view exists, since the observers use getViewLifecycleOwner().
        setViews();
    }

    /**
     * Set up the period menu, the tabs and the score cards observers.
     */
    private void setViews() {
        // mActivity was set in onAttach, which runs before onActivityCreated.
        periodOptionMenu = mActivity.findViewById(R.id.period_option_menu_button);
        periodOptionMenu.setOnClickListener(this::showPopUpMenu);

        // The listener only pushes the tapped position to the view model, and the selected tab
        // observer below reflects it back.
        scoreFragmentBinding.dataTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position 0 maps to the dashboard, and any other position is treated as the trips
                // list.
                if (tab.getPosition() == DASHBOARD_TAB_INDEX)
                    mViewModel.setSelectedTabLayout(DASHBOARD_TAB_INDEX);
                else
                    mViewModel.setSelectedTabLayout(TRIPS_LIST_TAB_INDEX);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                /* Unused */
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                /* Unused */
            }
        });

        // Observers use the fragment's view as lifecycle owner, so they go with the view they
        // update.
        mViewModel.getSelectedTabLayout().observe(getViewLifecycleOwner(), selectedTab ->
        {
            // Selects only when the positions differ, because select() fires onTabSelected, which
            // writes the LiveData again. For example, if the view model holds 1 while tab 0 is
            // shown, tab 1 is selected and the listener stores 1. When the observer runs again,
            // this check stops it.
            if (scoreFragmentBinding.dataTabLayout.getSelectedTabPosition() != selectedTab)
                scoreFragmentBinding.dataTabLayout.getTabAt(selectedTab).select();
        });

        // Every card observer follows the same pattern: set visibility from the status, then
        // update content according to that status.
        mViewModel.getScoresLiveData().observe(getViewLifecycleOwner(), scoresResponse ->
        {
            // A null response is ignored, leaving the card as it was.
            if (scoresResponse != null) {
                // The progress bar uses GONE, while the data and error views use INVISIBLE, which
                // keeps their place in the layout. For a LOADING response the progress bar is
                // visible and the data and error views are hidden.
                scoreFragmentBinding.includedScoreLayout.scoresProgressBar
                        .setVisibility(scoresResponse.status == Status.LOADING ?
                                View.VISIBLE : View.GONE);
                scoreFragmentBinding.includedScoreLayout.scoresDataConstraintLayout
                        .setVisibility(scoresResponse.status == Status.SUCCESS ?
                                View.VISIBLE : View.INVISIBLE);
                scoreFragmentBinding.includedScoreLayout.scoresErrorImageView
                        .setVisibility(scoresResponse.status == Status.ERROR ?
                                View.VISIBLE : View.INVISIBLE);
                scoreFragmentBinding.includedScoreLayout.scoresErrorTextView
                        .setVisibility(scoresResponse.status == Status.ERROR ?
                                View.VISIBLE : View.INVISIBLE);

                // Only SUCCESS and ERROR change content; LOADING and any other status only adjust
                // the visibility set above.
                switch (scoresResponse.status) {
                    case SUCCESS:
                        // Hands the data to the binding, which fills the score card through the
                        // layout's data bindings.
                        scoreFragmentBinding.setScores(scoresResponse.data);
                        break;
                    case ERROR:
                        // The error text is set on every ERROR response, so it always reflects the
                        // latest failure message.
                        scoreFragmentBinding.includedScoreLayout.scoresErrorTextView
                                .setText(ScoreUtils.getErrorText(scoresResponse.getMessage()));
                        break;
                    default:
                        break;
                }
            }
        });

        // One distance response drives two cards, total distance and number of trips, so both
        // always show the same loading, success or error state.
        mViewModel.getDistanceLiveData().observe(getViewLifecycleOwner(), distanceResponse ->
        {
            if (distanceResponse != null) {
                scoreFragmentBinding.includedScoreLayout.totalDistanceProgressBar
                        .setVisibility(distanceResponse.status == Status.LOADING ?
                                View.VISIBLE : View.GONE);
                scoreFragmentBinding.includedScoreLayout.totalDistanceDataConstraintLayout
                        .setVisibility(distanceResponse.status == Status.SUCCESS ?
                                View.VISIBLE : View.INVISIBLE);
                scoreFragmentBinding.includedScoreLayout.totalDistanceErrorImageView
                        .setVisibility(distanceResponse.status == Status.ERROR ?
                                View.VISIBLE : View.INVISIBLE);
                scoreFragmentBinding.includedScoreLayout.totalDistanceErrorTextView
                        .setVisibility(distanceResponse.status == Status.ERROR ?
                                View.VISIBLE : View.INVISIBLE);

                scoreFragmentBinding.includedScoreLayout.numberOfTripsProgressBar
                        .setVisibility(distanceResponse.status == Status.LOADING ?
                                View.VISIBLE : View.GONE);
                scoreFragmentBinding.includedScoreLayout.numberOfTripsDataConstraintLayout
                        .setVisibility(distanceResponse.status == Status.SUCCESS ?
                                View.VISIBLE : View.INVISIBLE);
                scoreFragmentBinding.includedScoreLayout.numberOfTripsErrorImageView
                        .setVisibility(distanceResponse.status == Status.ERROR ?
                                View.VISIBLE : View.INVISIBLE);
                scoreFragmentBinding.includedScoreLayout.numberOfTripsErrorTextView
                        .setVisibility(distanceResponse.status == Status.ERROR ?
                                View.VISIBLE : View.INVISIBLE);

                switch (distanceResponse.status) {
                    case SUCCESS:
                        // The same data object feeds both the distance and the trip count cards
                        // through the binding.
                        scoreFragmentBinding.setDistance(distanceResponse.data);
                        break;
                    case ERROR:
                        // Both cards' error texts are set from the same response message.
                        scoreFragmentBinding.includedScoreLayout.totalDistanceErrorTextView
                                .setText(ScoreUtils.getErrorText(distanceResponse.getMessage()));
                        scoreFragmentBinding.includedScoreLayout.numberOfTripsErrorTextView
                                .setText(ScoreUtils.getErrorText(distanceResponse.getMessage()));
                        break;
                    default:
                        break;
                }
            }
        });

        // Same state handling as the scores card, applied to the total duration card.
        mViewModel.getDurationLiveData().observe(getViewLifecycleOwner(), durationResponse ->
        {
            if (durationResponse != null) {
                scoreFragmentBinding.includedScoreLayout.totalDurationProgressBar
                        .setVisibility(durationResponse.status == Status.LOADING ?
                                View.VISIBLE : View.GONE);
                scoreFragmentBinding.includedScoreLayout.totalDurationDataConstraintLayout
                        .setVisibility(durationResponse.status == Status.SUCCESS ?
                                View.VISIBLE : View.INVISIBLE);
                scoreFragmentBinding.includedScoreLayout.totalDurationErrorImageView
                        .setVisibility(durationResponse.status == Status.ERROR ?
                                View.VISIBLE : View.INVISIBLE);
                scoreFragmentBinding.includedScoreLayout.totalDurationErrorTextView
                        .setVisibility(durationResponse.status == Status.ERROR ?
                                View.VISIBLE : View.INVISIBLE);

                switch (durationResponse.status) {
                    case SUCCESS:
                        scoreFragmentBinding.setDuration(durationResponse.data);
                        break;
                    case ERROR:
                        scoreFragmentBinding.includedScoreLayout.totalDurationErrorTextView
                                .setText(ScoreUtils.getErrorText(durationResponse.getMessage()));
                        break;
                    default:
                        break;
                }
            }
        });

        // Same state handling, applied to the average speed card.
        mViewModel.getAverageSpeedLiveData().observe(getViewLifecycleOwner(), averageSpeedResponse ->
        {
            if (averageSpeedResponse != null) {
                scoreFragmentBinding.includedScoreLayout.averageSpeedProgressBar
                        .setVisibility(averageSpeedResponse.status == Status.LOADING ?
                                View.VISIBLE : View.GONE);
                scoreFragmentBinding.includedScoreLayout.averageSpeedDataConstraintLayout
                        .setVisibility(averageSpeedResponse.status == Status.SUCCESS ?
                                View.VISIBLE : View.INVISIBLE);
                scoreFragmentBinding.includedScoreLayout.averageSpeedErrorImageView
                        .setVisibility(averageSpeedResponse.status == Status.ERROR ?
                                View.VISIBLE : View.INVISIBLE);
                scoreFragmentBinding.includedScoreLayout.averageSpeedErrorTextView
                        .setVisibility(averageSpeedResponse.status == Status.ERROR ?
                                View.VISIBLE : View.INVISIBLE);

                switch (averageSpeedResponse.status) {
                    case SUCCESS:
                        scoreFragmentBinding.setAverageSpeed(averageSpeedResponse.data);
                        break;
                    case ERROR:
                        scoreFragmentBinding.includedScoreLayout.averageSpeedErrorTextView
                                .setText(ScoreUtils.getErrorText(averageSpeedResponse.getMessage()));
                        break;
                    default:
                        break;
                }
            }
        });

        // Same state handling, applied to the ranking card.
        mViewModel.getRankingLiveData().observe(getViewLifecycleOwner(), rankingResponse ->
        {
            if (rankingResponse != null) {
                scoreFragmentBinding.includedScoreLayout.rankProgressBar
                        .setVisibility(rankingResponse.status == Status.LOADING ?
                                View.VISIBLE : View.GONE);
                scoreFragmentBinding.includedScoreLayout.rankDataConstraintLayout
                        .setVisibility(rankingResponse.status == Status.SUCCESS ?
                                View.VISIBLE : View.INVISIBLE);
                scoreFragmentBinding.includedScoreLayout.rankErrorImageView
                        .setVisibility(rankingResponse.status == Status.ERROR ?
                                View.VISIBLE : View.INVISIBLE);
                scoreFragmentBinding.includedScoreLayout.rankErrorTextView
                        .setVisibility(rankingResponse.status == Status.ERROR ?
                                View.VISIBLE : View.INVISIBLE);

                switch (rankingResponse.status) {
                    case SUCCESS:
                        scoreFragmentBinding.setRank(rankingResponse.data);
                        break;
                    case ERROR:
                        scoreFragmentBinding.includedScoreLayout.rankErrorTextView
                                .setText(ScoreUtils.getErrorText(rankingResponse.getMessage()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Get the previous selected period.
     *
     * @return Previous selected period.
     */
    public int getPreviousSelectedPeriod() {
        // Expects the selected period LiveData to already hold a value. The chain maps each known
        // Range type to its menu id, and any other type falls through to the six-month option; for
        // Range.LAST_WEEK the result is R.id.last_week_option.
        int selectedPeriodType = mViewModel.getSelectedPeriod().getValue().getPeriodType();
        return selectedPeriodType == Range.CURRENT_DAY ? R.id.current_day_option :
                selectedPeriodType == Range.LAST_WEEK ? R.id.last_week_option :
                        selectedPeriodType == Range.CURRENT_MONTH ? R.id.current_month_option :
                                selectedPeriodType == Range.LAST_TWO_MONTH ? R.id.last_2_month_option :
                                        R.id.last_6_month_option;
    }

    /**
     * Called when a Fragment is attached to an Activity.
     *
     * @param context The Context of the Activity that is attached to the Fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that onActivityCreated and setViews can reach the host activity's views and pass
        // it to FragmentUtils.
        mActivity = getActivity();
    }

    /**
     * Called upon clicking an item on the pop-up menu.
     *
     * @param item Pop-up menu item that was clicked.
     * @return True if the event was handled, false otherwise.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Refreshes the id from the view model because the period may have changed since the last
        // click. selectPeriod runs only when the clicked item differs, so picking the current
        // period triggers no update.
        selectedPeriodOptionId = getPreviousSelectedPeriod();
        if (selectedPeriodOptionId != item.getItemId())
            selectPeriod(item);
        // Re-enables the button that showPopUpMenu disabled.
        periodOptionMenu.setEnabled(true);
        return false;
    }

    /**
     * Called when the user dismisses the pop-up menu from the screen.
     *
     * @param menu Pop-up menu object.
     */
    @Override
    public void onDismiss(PopupMenu menu) {
        // Covers the menu closing without a click, so the button is not left disabled.
        periodOptionMenu.setEnabled(true);
    }

    /**
     * Select period option.
     *
     * @param item Period option.
     */
    public void selectPeriod(MenuItem item) {

        selectedPeriodOptionId = item.getItemId();

        // Maps the chosen menu id to date boundaries from DateUtils and hands them to the view
        // model. An id matching none of the first four options falls through to the six-month
        // boundaries.
        mViewModel.setSelectedPeriod(selectedPeriodOptionId == R.id.current_day_option ?
                DateUtils.getCurrentDayBoundaries() :
                selectedPeriodOptionId == R.id.last_week_option ?
                        DateUtils.getLastWeekBoundaries() :
                        selectedPeriodOptionId == R.id.current_month_option ?
                                DateUtils.getCurrentMonthBoundaries() :
                                selectedPeriodOptionId == R.id.last_2_month_option ?
                                        DateUtils.getLastTwoMonthBoundaries() :
                                        DateUtils.getLastSixMonthBoundaries()
        );
    }

    /**
     * Show pop-up menu.
     *
     * @param view View affected.
     */
    private void showPopUpMenu(View view) {
        // Disabled so a second tap cannot open another pop-up while this one is shown.
        // onMenuItemClick and onDismiss re-enable it.
        periodOptionMenu.setEnabled(false);

        // Wraps the context with the light pop-up style so the menu is drawn with that theme.
        Context wrapper = new ContextThemeWrapper(getContext(), R.style.App_Theme_Light_Popup);
        PopupMenu popup = new PopupMenu(wrapper, view);

        // This fragment handles both item clicks and dismissal of the menu.
        popup.setOnMenuItemClickListener(this);
        popup.setOnDismissListener(this);
        popup.inflate(R.menu.period_menu);
        // Uses the period type as the menu item index, so the item order in the period menu must
        // match the Range type values. The item for the current period is shown as checked.
        popup.getMenu().getItem(mViewModel.getSelectedPeriod().getValue().getPeriodType()).setChecked(true);
        popup.show();
    }
}
