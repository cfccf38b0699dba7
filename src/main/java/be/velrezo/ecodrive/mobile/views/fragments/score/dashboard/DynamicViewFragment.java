/*
 * Shows a driver's score view that switches between a dashboard (a manoeuvre spider chart and a
 * score-evolution line chart) and a trip list, depending on the selected tab. Both come from a
 * DriverViewModel that the fragment gets through the activity. The views react to LiveData from
 * that model. onAttach caches the activity, onCreateView inflates the binding, and
 * onActivityCreated gets the model and then wires tab handling, the charts and the trip list, in
 * that order. Each response's status (LOADING, SUCCESS, ERROR) drives its progress bar, its error
 * views and the chart alpha. The trip list fills in two steps: an empty adapter first, then the
 * real data after a delay, and the list stays in loading state until the adapter reports its last
 * row inflated.
 */
package be.velrezo.ecodrive.mobile.views.fragments.score.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.adapters.TripAdapter;
import be.velrezo.ecodrive.mobile.data.model.scoreEvolution.ScoreHistoryData;
import be.velrezo.ecodrive.mobile.data.model.trip.ManeuverScore;
import be.velrezo.ecodrive.mobile.data.model.trip.Trip;
import be.velrezo.ecodrive.mobile.databinding.DynamicViewLayoutBinding;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;
import be.velrezo.ecodrive.mobile.retrofit.model.Status;
import be.velrezo.ecodrive.mobile.utils.HChartUtils;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.views.activitys.tripDetails.TripDetailsActivity;
import be.velrezo.ecodrive.mobile.views.base.BaseFragment;
import be.velrezo.ecodrive.mobile.views.viewModels.DriverViewModel;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Range;
import be.velrezo.ecodrive.mobile.views.fragments.score.ScoreFragment;

import com.highsoft.highcharts.common.hichartsclasses.HIOptions;

import java.util.ArrayList;
import java.util.List;

public class DynamicViewFragment extends BaseFragment<DriverViewModel> {

	private DynamicViewLayoutBinding dynamicViewLayoutBinding;
	/**
	 * Set in onAttach. It is the context for the layout manager, the toast and the details intent,
	 * and the lookup root for the period button, which lives in the activity's layout.
	 */
	private FragmentActivity mActivity;
	private TripAdapter tripAdapter;
	private TripAdapter.JourneyAdapterListener listener;

	/**
	 * True for 2 seconds after a trip row is tapped; taps in that window are rejected.
	 */
	private boolean tripItemFirstClick = false;
	/**
	 * Set when the fragment is recreated from saved state, so the charts reload the first time the
	 * dashboard tab is shown again.
	 */
	private boolean applicationConfigurationChanged = false;
	/**
	 * True at start and after every period change; inflatedListener clears it once the rows are
	 * drawn. While it is true, switching to the trip tab rebuilds the list from the cached trips.
	 */
	private boolean updateTripList = true;
	/**
	 * Set on every period change and cleared after each chart draw.
	 */
	private boolean updateCharts = true;
	private TripAdapter.JourneyLastViewInflatedListener inflatedListener;
	/**
	 * Becomes INVISIBLE, keeping its space, while manoeuvre scores load.
	 */
	private ImageButton rangeImageButton;

	public static DynamicViewFragment newInstance()
	{
		return new DynamicViewFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		dynamicViewLayoutBinding = DataBindingUtil.inflate(inflater,
				R.layout.dynamic_view_layout, container, false);
		return dynamicViewLayoutBinding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// A non-null bundle means the fragment is being recreated.
		if(savedInstanceState != null) this.applicationConfigurationChanged = true;
		// Must run before the bind methods, which all read mViewModel.
		setFragmentViewModel(requireActivity(), DriverViewModel.class);
		bindViews();
		bindDashboardViews();
		bindTripsViews();
	}

	private void bindViews()
	{
		// Reloads the charts when the model reports the navigation drawer changed.
		if (mViewModel.isNavigationDrawerChanged()) mViewModel.loadChartData(true);
		mViewModel.getSelectedTabLayout().observe(getViewLifecycleOwner(), selectedTab -> {
			// Any tab index other than the dashboard index shows the trip list.
			if (selectedTab == ScoreFragment.DASHBOARD_TAB_INDEX)
			{
				// Reloads only once after recreation; the flag is then cleared.
				if (applicationConfigurationChanged)
				{
					mViewModel.loadChartData(true);
					applicationConfigurationChanged = false;
				}
				dynamicViewLayoutBinding.dashboardLinearLayout.setVisibility(View.VISIBLE);
				dynamicViewLayoutBinding.tripsListLinearLayout.setVisibility(View.GONE);
			}
			else
			{
				dynamicViewLayoutBinding.dashboardLinearLayout.setVisibility(View.GONE);
				dynamicViewLayoutBinding.tripsListLinearLayout.setVisibility(View.VISIBLE);
				// The list is only rebuilt when stale. Otherwise the adapter already on screen is
				// kept.
				if (updateTripList)
				{
					// With no trips value yet, only the error image and text are shown.
					if (mViewModel.getDriverTrips().getValue() != null)
						loadTripsList(mViewModel.getDriverTrips().getValue());
					else
					{
						dynamicViewLayoutBinding.tripsListIncludedLayout.tripsErrorImageView.setVisibility(View.VISIBLE);
						dynamicViewLayoutBinding.tripsListIncludedLayout.tripsErrorTextView.setVisibility(View.VISIBLE);
						if (mViewModel.getDriverTrips().getValue() != null && mViewModel.getDriverTrips().getValue().getMessage() != null)
							dynamicViewLayoutBinding.tripsListIncludedLayout.tripsErrorTextView.setText(ScoreUtils.getErrorText(mViewModel.getDriverTrips().getValue().getMessage()));
					}
				}

			}
		});
		// A new period makes the cached list stale, so the next switch to the trip tab reloads it.
		mViewModel.getSelectedPeriod().observe(getViewLifecycleOwner(), range -> updateTripList = true);
	}

	private void bindTripsViews()
	{
		// setHasFixedSize(false) because the item count changes with every load. Nested scrolling
		// lets the list scroll inside tripNestedScrollView.
		dynamicViewLayoutBinding.tripsListIncludedLayout.journeyListRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
		dynamicViewLayoutBinding.tripsListIncludedLayout.journeyListRecyclerView.setNestedScrollingEnabled(true);
		dynamicViewLayoutBinding.tripsListIncludedLayout.journeyListRecyclerView.setHasFixedSize(false);

		initTripsListener();

		mViewModel.getDriverTrips().observe(getViewLifecycleOwner(), journeyResourceResponse -> {
			// Updates are ignored while the list is hidden; the tab observer loads the cached
			// value when the list becomes visible.
			if ((dynamicViewLayoutBinding.tripsListLinearLayout.getVisibility() == View.VISIBLE) && journeyResourceResponse !=null)
			{
				if (journeyResourceResponse.status == Status.LOADING)
				{
					dynamicViewLayoutBinding.tripsListIncludedLayout.setProgressStatus(Status.LOADING);
				}
				loadTripsList(journeyResourceResponse);
			}
		});
	}

	/**
	 * Builds the list in two passes. An empty adapter clears old rows at once, and 500 ms later an
	 * adapter with the data is set and both scrollers return to the top. With 12 trips, status
	 * stays LOADING until inflatedListener reports SUCCESS. With 0 trips no row will inflate, so
	 * SUCCESS is set straight away. A null response only installs an empty adapter.
	 */
	private void loadTripsList(ResourceResponse<List<Trip>> journeyResourceResponse)
	{
		if (journeyResourceResponse != null)
		{
			dynamicViewLayoutBinding.tripsListIncludedLayout.backToTopFloatingButton.setVisibility(View.GONE);
			// Error image and text show only for ERROR status.
			dynamicViewLayoutBinding.tripsListIncludedLayout.tripsErrorImageView.setVisibility(journeyResourceResponse.status == Status.ERROR ? View.VISIBLE : View.GONE);
			dynamicViewLayoutBinding.tripsListIncludedLayout.tripsErrorTextView.setVisibility(journeyResourceResponse.status == Status.ERROR ? View.VISIBLE : View.GONE);
			tripAdapter = new TripAdapter(new ArrayList<>(), listener, inflatedListener);
			dynamicViewLayoutBinding.tripsListIncludedLayout.journeyListRecyclerView.setAdapter(tripAdapter);
			if (journeyResourceResponse.data != null)
			{
				if (journeyResourceResponse.data.size() != 0) dynamicViewLayoutBinding.tripsListIncludedLayout.setProgressStatus(Status.LOADING);
				else dynamicViewLayoutBinding.tripsListIncludedLayout.setProgressStatus(Status.SUCCESS);
				// Each response posts its own task. If two responses arrive within 500 ms, both
				// tasks run in order and the later adapter stays.
				new Handler(Looper.getMainLooper()).postDelayed(() ->
				{
					tripAdapter = new TripAdapter(journeyResourceResponse.data, listener, inflatedListener);
					dynamicViewLayoutBinding.tripsListIncludedLayout.journeyListRecyclerView.setAdapter(tripAdapter);
					dynamicViewLayoutBinding.tripsListIncludedLayout.tripNestedScrollView.fullScroll(View.FOCUS_UP);
					dynamicViewLayoutBinding.tripsListIncludedLayout.journeyListRecyclerView.smoothScrollToPosition(0);
				}, 500);
			}
			// Runs after the data branch, so an ERROR status overrides a SUCCESS set there for
			// empty data.
			if (journeyResourceResponse.status != null)
			{
				dynamicViewLayoutBinding.tripsListIncludedLayout.underTripListMessageTextView.setVisibility(View.GONE);
				if (journeyResourceResponse.status == Status.LOADING) dynamicViewLayoutBinding.tripsListIncludedLayout.setProgressStatus(Status.LOADING);
				if (journeyResourceResponse.status == Status.ERROR)
				{
					dynamicViewLayoutBinding.tripsListIncludedLayout.tripsErrorTextView.setText(ScoreUtils.getErrorText(journeyResourceResponse.getMessage()));
					dynamicViewLayoutBinding.tripsListIncludedLayout.setProgressStatus(Status.ERROR);
				}
			}
		}
		else
		{
			tripAdapter = new TripAdapter(new ArrayList<>(), listener, inflatedListener);
			dynamicViewLayoutBinding.tripsListIncludedLayout.journeyListRecyclerView.setAdapter(tripAdapter);
		}
	}

	private void bindDashboardViews()
	{
		// Found in the activity's view tree, not this fragment's binding.
		rangeImageButton = mActivity.findViewById(R.id.period_option_menu_button);
		// prime the charts with empty options while they are nearly transparent
		setScoreEvolutionGraph(null);
		setManoeuvreGraph(null);
		// A near-zero alpha hides the charts while they stay laid out, unlike GONE.
		dynamicViewLayoutBinding.dashboardIncludedLayout.manoeuvreChartLayout.manoeuvreSpiderChartView.setAlpha(0.001F);
		dynamicViewLayoutBinding.dashboardIncludedLayout.globalScoreEvolutionChartLayout.globalScoreEvolutionChartView.setAlpha(0.0001F);

		mViewModel.getSelectedPeriod().observe(getViewLifecycleOwner(), range -> updateCharts = true);

		// LOADING and ERROR keep the spider chart nearly transparent. Only SUCCESS with a
		// non-empty list makes it opaque and redraws it.
		mViewModel.getDriverManeuverScore().observe(getViewLifecycleOwner(), maneuversScoreResponse -> {

			if (maneuversScoreResponse != null)
			{
				rangeImageButton.setVisibility(maneuversScoreResponse.status != Status.LOADING ? View.VISIBLE : View.INVISIBLE);
				dynamicViewLayoutBinding.dashboardIncludedLayout.manoeuvreChartLayout.riskManoeuvreProgressBar.setVisibility(maneuversScoreResponse.status == Status.LOADING ? View.VISIBLE : View.GONE);
				dynamicViewLayoutBinding.dashboardIncludedLayout.manoeuvreChartLayout.riskManoeuvreErrorImageView.setVisibility(maneuversScoreResponse.status == Status.ERROR ? View.VISIBLE : View.GONE);
				dynamicViewLayoutBinding.dashboardIncludedLayout.manoeuvreChartLayout.riskManoeuvreErrorTextView.setVisibility(maneuversScoreResponse.status == Status.ERROR ? View.VISIBLE : View.GONE);
				switch (maneuversScoreResponse.status)
				{
				case LOADING:
					dynamicViewLayoutBinding.dashboardIncludedLayout.manoeuvreChartLayout.manoeuvreSpiderChartView.setAlpha(0.0001F);
					break;
				case SUCCESS:
					if (maneuversScoreResponse.data != null && !maneuversScoreResponse.data.isEmpty())
					{
						dynamicViewLayoutBinding.dashboardIncludedLayout.manoeuvreChartLayout.manoeuvreSpiderChartView.setAlpha(1);
						setManoeuvreGraph(maneuversScoreResponse);
					}
					else dynamicViewLayoutBinding.dashboardIncludedLayout.manoeuvreChartLayout.manoeuvreSpiderChartView.setAlpha(0.001F);
					break;
				case ERROR:
					dynamicViewLayoutBinding.dashboardIncludedLayout.manoeuvreChartLayout.manoeuvreSpiderChartView.setAlpha(0.001F);
					dynamicViewLayoutBinding.dashboardIncludedLayout.manoeuvreChartLayout.riskManoeuvreErrorTextView.setText(ScoreUtils.getErrorText(maneuversScoreResponse.getMessage()));
					break;
				default:
					break;
				}
			}
		});

		// Same pattern as the manoeuvre chart, but emptiness is checked on the list inside
		// ScoreHistoryData.
		mViewModel.getDriverScoresHistory().observe(getViewLifecycleOwner(), scoreHistoryResponse -> {

			if (scoreHistoryResponse != null)
			{
				dynamicViewLayoutBinding.dashboardIncludedLayout.globalScoreEvolutionChartLayout.globalScoreEvolutionProgressBar.setVisibility(scoreHistoryResponse.status == Status.LOADING ? View.VISIBLE : View.GONE);
				dynamicViewLayoutBinding.dashboardIncludedLayout.globalScoreEvolutionChartLayout.globalScoreEvolutionErrorImageView.setVisibility(scoreHistoryResponse.status == Status.ERROR ? View.VISIBLE : View.GONE);
				dynamicViewLayoutBinding.dashboardIncludedLayout.globalScoreEvolutionChartLayout.globalScoreEvolutionErrorTextView.setVisibility(scoreHistoryResponse.status == Status.ERROR ? View.VISIBLE : View.GONE);
				switch (scoreHistoryResponse.status)
				{
				case LOADING:
					dynamicViewLayoutBinding.dashboardIncludedLayout.globalScoreEvolutionChartLayout.globalScoreEvolutionChartView.setAlpha(0.0001F);
					break;
				case SUCCESS:
					// The line chart is only drawn when the history holds at least one point.
					if (scoreHistoryResponse.data != null && !scoreHistoryResponse.data.getData().isEmpty())
					{
						dynamicViewLayoutBinding.dashboardIncludedLayout.globalScoreEvolutionChartLayout.globalScoreEvolutionChartView.setAlpha(1.0F);
						setScoreEvolutionGraph(scoreHistoryResponse);
					}
					else dynamicViewLayoutBinding.dashboardIncludedLayout.globalScoreEvolutionChartLayout.globalScoreEvolutionChartView.setAlpha(0.0001F);
					break;
				case ERROR:
					dynamicViewLayoutBinding.dashboardIncludedLayout.globalScoreEvolutionChartLayout.globalScoreEvolutionChartView.setAlpha(0.001F);
					dynamicViewLayoutBinding.dashboardIncludedLayout.globalScoreEvolutionChartLayout.globalScoreEvolutionErrorTextView.setText(ScoreUtils.getErrorText(scoreHistoryResponse.getMessage()));
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Builds options through HChartUtils. The first call sets them on the chart and later calls
	 * update the existing chart. Because bindDashboardViews primes the chart with null data, real
	 * responses take the update path whenever the priming call returned options.
	 */
	private void setManoeuvreGraph(ResourceResponse<List<ManeuverScore>> response)
	{
		HIOptions options = HChartUtils.getManeuverScoreSpiderOption(response);
		if (dynamicViewLayoutBinding.dashboardIncludedLayout.manoeuvreChartLayout.manoeuvreSpiderChartView.getOptions() == null)
			dynamicViewLayoutBinding.dashboardIncludedLayout.manoeuvreChartLayout.manoeuvreSpiderChartView.setOptions(options);
		else dynamicViewLayoutBinding.dashboardIncludedLayout.manoeuvreChartLayout.manoeuvreSpiderChartView.update(options);
		updateCharts = false;
	}

	/**
	 * Works like setManoeuvreGraph, for the score-history line chart.
	 */
	private void setScoreEvolutionGraph(ResourceResponse<ScoreHistoryData> response)
	{
		HIOptions options = HChartUtils.getScoreHistoryLineChartOption(response);
		if (dynamicViewLayoutBinding.dashboardIncludedLayout.globalScoreEvolutionChartLayout.globalScoreEvolutionChartView.getOptions() == null)
			dynamicViewLayoutBinding.dashboardIncludedLayout.globalScoreEvolutionChartLayout.globalScoreEvolutionChartView.setOptions(options);
		else dynamicViewLayoutBinding.dashboardIncludedLayout.globalScoreEvolutionChartLayout.globalScoreEvolutionChartView.update(options);
		updateCharts = false;
	}

	private void initTripsListener()
	{
		// Blocks double opens. A tap at 0 s opens details and starts a 2000 ms reset. A tap at 1.5
		// s shows the toast. A tap at 2.1 s opens again.
		listener = journey -> {
			if (tripItemFirstClick)
			{
				Toast.makeText(mActivity, "Double click not permitted", Toast.LENGTH_SHORT).show();
				return;
			}
			tripItemFirstClick = true;
			new Handler(Looper.getMainLooper()).postDelayed(() -> tripItemFirstClick = false, 2000);
			Intent tripDetailsIntent = new Intent(mActivity, TripDetailsActivity.class);
			// The tapped trip travels to TripDetailsActivity under the key "trip".
			tripDetailsIntent.putExtra("trip", journey);
			startActivity(tripDetailsIntent);
		};

		// Called by TripAdapter once its rows are inflated. It ends the loading state and marks
		// the list current. The note under the list shows only for the last-six-months period.
		inflatedListener = () -> {
			dynamicViewLayoutBinding.tripsListIncludedLayout.setProgressStatus(Status.SUCCESS);
			dynamicViewLayoutBinding.tripsListIncludedLayout.underTripListMessageTextView.setVisibility(mViewModel.getSelectedPeriod().getValue().getPeriodType() == Range.LAST_SIX_MONTH ? View.VISIBLE : View.GONE);
			updateTripList = false;
		};

		// Scrolling up by more than 10 px while below 400 shows the back-to-top button, and
		// scrolling down by the same amount hides it. Going from 900 to 880 shows it; going from
		// 900 to 905 changes nothing. Between 1 and 400 the button keeps its state until the top
		// (0) hides it.
		dynamicViewLayoutBinding.tripsListIncludedLayout.tripNestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
			if (oldScrollY > scrollY+ 10 && scrollY > 400) dynamicViewLayoutBinding.tripsListIncludedLayout.backToTopFloatingButton.setVisibility(View.VISIBLE);
			if (oldScrollY < scrollY- 10 && scrollY > 400) dynamicViewLayoutBinding.tripsListIncludedLayout.backToTopFloatingButton.setVisibility(View.GONE);
			if (scrollY == 0) dynamicViewLayoutBinding.tripsListIncludedLayout.backToTopFloatingButton.setVisibility(View.GONE);
		});
		// Scrolls both the outer scroll view and the list, since the list sits inside the scroll
		// view.
		dynamicViewLayoutBinding.tripsListIncludedLayout.backToTopFloatingButton.setOnClickListener(v -> {
			dynamicViewLayoutBinding.tripsListIncludedLayout.tripNestedScrollView.fullScroll(View.FOCUS_UP);
			dynamicViewLayoutBinding.tripsListIncludedLayout.journeyListRecyclerView.smoothScrollToPosition(0);
		});
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// onAttach runs before onCreateView and onActivityCreated, so mActivity is set before any
		// bind method uses it.
		mActivity = getActivity();
	}

}
