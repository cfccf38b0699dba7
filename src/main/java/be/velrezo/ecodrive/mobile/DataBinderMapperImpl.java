/*
 * Maps layout resources to their generated binding classes for the data binding library. A layout
 * id is first turned into a private local number through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag is then checked against the expected string before the matching binding class is
 * built. getLayoutId runs the reverse path, from tag string to layout id, and convertBrIdToString
 * turns a BR number into its property name. collectDependencies adds the base adapters mapper so
 * that its bindings are covered too.
 */
package be.velrezo.ecodrive.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.databinding.AboutFragmentBindingImpl;
import be.velrezo.ecodrive.mobile.databinding.ActivityAboutBindingImpl;
import be.velrezo.ecodrive.mobile.databinding.ActivityAuthtenticationBindingImpl;
import be.velrezo.ecodrive.mobile.databinding.ActivityTripDetailsBindingImpl;
import be.velrezo.ecodrive.mobile.databinding.ComponentSpiderLayoutBindingImpl;
import be.velrezo.ecodrive.mobile.databinding.ContentMainBindingImpl;
import be.velrezo.ecodrive.mobile.databinding.DashBoardFragmentBindingImpl;
import be.velrezo.ecodrive.mobile.databinding.DynamicViewLayoutBindingImpl;
import be.velrezo.ecodrive.mobile.databinding.GlobalScoreEvolutionChartLayoutBindingImpl;
import be.velrezo.ecodrive.mobile.databinding.ScoreFragmentBindingImpl;
import be.velrezo.ecodrive.mobile.databinding.ScoreLayoutBindingImpl;
import be.velrezo.ecodrive.mobile.databinding.TripItemLayoutBindingImpl;
import be.velrezo.ecodrive.mobile.databinding.TripListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
     * getDataBinder means the layout is not one this mapper handles.
     */
    private static final int LAYOUT_ABOUTFRAGMENT = 1;

    private static final int LAYOUT_ACTIVITYABOUT = 2;

    private static final int LAYOUT_ACTIVITYAUTHTENTICATION = 3;

    private static final int LAYOUT_ACTIVITYTRIPDETAILS = 4;

    private static final int LAYOUT_COMPONENTSPIDERLAYOUT = 5;

    private static final int LAYOUT_CONTENTMAIN = 6;

    private static final int LAYOUT_DASHBOARDFRAGMENT = 7;

    private static final int LAYOUT_DYNAMICVIEWLAYOUT = 8;

    private static final int LAYOUT_GLOBALSCOREEVOLUTIONCHARTLAYOUT = 9;

    private static final int LAYOUT_SCOREFRAGMENT = 10;

    private static final int LAYOUT_SCORELAYOUT = 11;

    private static final int LAYOUT_TRIPITEMLAYOUT = 12;

    private static final int LAYOUT_TRIPLISTFRAGMENT = 13;

    /**
     * Sized for the thirteen layouts put in below; each R.layout id maps to one LAYOUT_ constant
     * used by the switch in getDataBinder.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    static {
        // Filled once when the class loads; a layout left out of this table makes getDataBinder
        // return null for it even if a case exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authtentication, LAYOUT_ACTIVITYAUTHTENTICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_details, LAYOUT_ACTIVITYTRIPDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_spider_layout, LAYOUT_COMPONENTSPIDERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_board_fragment, LAYOUT_DASHBOARDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_view_layout, LAYOUT_DYNAMICVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_score_evolution_chart_layout, LAYOUT_GLOBALSCOREEVOLUTIONCHARTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_fragment, LAYOUT_SCOREFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_layout, LAYOUT_SCORELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_item_layout, LAYOUT_TRIPITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_list_fragment, LAYOUT_TRIPLISTFRAGMENT);
    }

    /**
     * Builds the binding for a single root view. Example: layoutId R.layout.score_fragment gives
     * local number 10, the tag must then equal layout/score_fragment_0, and a
     * ScoreFragmentBindingImpl is returned; any other tag throws IllegalArgumentException naming
     * the layout and the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Ids not in the table give 0 here and skip straight to the null return.
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts; a null tag is an error, not a null result.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the _0 tag of its own layout, so a view inflated from another
            // layout is rejected rather than bound to the wrong class.
            switch (localizedLayoutId) {
                case LAYOUT_ABOUTFRAGMENT: {
                    // equals is called on the constant, so a tag of any other type simply compares
                    // unequal and leads to the exception.
                    if ("layout/about_fragment_0".equals(tag)) {
                        return new AboutFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYABOUT: {
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYAUTHTENTICATION: {
                    if ("layout/activity_authtentication_0".equals(tag)) {
                        return new ActivityAuthtenticationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_authtentication is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTRIPDETAILS: {
                    if ("layout/activity_trip_details_0".equals(tag)) {
                        return new ActivityTripDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trip_details is invalid. Received: " + tag);
                }
                case LAYOUT_COMPONENTSPIDERLAYOUT: {
                    if ("layout/component_spider_layout_0".equals(tag)) {
                        return new ComponentSpiderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_spider_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTMAIN: {
                    if ("layout/content_main_0".equals(tag)) {
                        return new ContentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                }
                case LAYOUT_DASHBOARDFRAGMENT: {
                    if ("layout/dash_board_fragment_0".equals(tag)) {
                        return new DashBoardFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dash_board_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_DYNAMICVIEWLAYOUT: {
                    if ("layout/dynamic_view_layout_0".equals(tag)) {
                        return new DynamicViewLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_view_layout is invalid. Received: " + tag);
                }
                case LAYOUT_GLOBALSCOREEVOLUTIONCHARTLAYOUT: {
                    if ("layout/global_score_evolution_chart_layout_0".equals(tag)) {
                        return new GlobalScoreEvolutionChartLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for global_score_evolution_chart_layout is invalid. Received: " + tag);
                }
                case LAYOUT_SCOREFRAGMENT: {
                    if ("layout/score_fragment_0".equals(tag)) {
                        return new ScoreFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for score_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_SCORELAYOUT: {
                    if ("layout/score_layout_0".equals(tag)) {
                        return new ScoreLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for score_layout is invalid. Received: " + tag);
                }
                case LAYOUT_TRIPITEMLAYOUT: {
                    if ("layout/trip_item_layout_0".equals(tag)) {
                        return new TripItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for trip_item_layout is invalid. Received: " + tag);
                }
                case LAYOUT_TRIPLISTFRAGMENT: {
                    if ("layout/trip_list_fragment_0".equals(tag)) {
                        return new TripListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for trip_list_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for an unknown layout id, since every one of the thirteen local numbers has
        // a case that returns or throws.
        return null;
    }

    /**
     * Variant for layouts with several root views. No layout has a case in this switch, so a known
     * id only checks that the first view has a tag and then returns null; an unknown id, a null
     * array or an empty array also gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views are not checked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check: turns a tag such as layout/trip_item_layout_0 into
     * R.layout.trip_item_layout, and returns 0 for a null or unknown tag.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check guards the unboxing, since HashMap.get returns null for an absent key.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name for a BR number; for example, 14 gives trip. SparseArray.get
     * yields null for a number not in the table.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The list holds only the base adapters mapper, so that mapper's layouts and BR ids are
        // covered as well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Numbers and names mirror the BR class, with sixteen entries from 0 to 15; a property added
     * to BR needs a matching entry here.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(16);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "authenticationErrorMessage");
            sKeys.put(2, "authenticationRequestModel");
            sKeys.put(3, "authenticationStatus");
            sKeys.put(4, "averageSpeed");
            sKeys.put(5, "distance");
            sKeys.put(6, "duration");
            sKeys.put(7, "handlers");
            sKeys.put(8, "password");
            sKeys.put(9, "progressStatus");
            sKeys.put(10, "rank");
            sKeys.put(11, "rememberMe");
            sKeys.put(12, "responseStatus");
            sKeys.put(13, "scores");
            sKeys.put(14, "trip");
            sKeys.put(15, "userName");
        }
    }

    /**
     * Holds the same thirteen layouts as INTERNAL_LAYOUT_ID_LOOKUP, but keyed by tag string, so
     * each tag here must equal the string checked in getDataBinder for that layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

        static {
            sKeys.put("layout/about_fragment_0", R.layout.about_fragment);
            sKeys.put("layout/activity_about_0", R.layout.activity_about);
            sKeys.put("layout/activity_authtentication_0", R.layout.activity_authtentication);
            sKeys.put("layout/activity_trip_details_0", R.layout.activity_trip_details);
            sKeys.put("layout/component_spider_layout_0", R.layout.component_spider_layout);
            sKeys.put("layout/content_main_0", R.layout.content_main);
            sKeys.put("layout/dash_board_fragment_0", R.layout.dash_board_fragment);
            sKeys.put("layout/dynamic_view_layout_0", R.layout.dynamic_view_layout);
            sKeys.put("layout/global_score_evolution_chart_layout_0", R.layout.global_score_evolution_chart_layout);
            sKeys.put("layout/score_fragment_0", R.layout.score_fragment);
            sKeys.put("layout/score_layout_0", R.layout.score_layout);
            sKeys.put("layout/trip_item_layout_0", R.layout.trip_item_layout);
            sKeys.put("layout/trip_list_fragment_0", R.layout.trip_list_fragment);
        }
    }
}
