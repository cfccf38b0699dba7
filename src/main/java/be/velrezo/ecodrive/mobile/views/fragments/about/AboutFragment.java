package be.velrezo.ecodrive.mobile.views.fragments.about;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.databinding.AboutFragmentBinding;

/**
 * This fragment class display about page and his content.
 */
public class AboutFragment extends Fragment {

    // Fragment variable
    private AboutFragmentBinding aboutFragmentBinding;

    /**
     * Get an instance of the AboutFragment.
     *
     * @return AboutFragment instance.
     */
    public static AboutFragment newInstance() {
        return new AboutFragment();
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        aboutFragmentBinding = DataBindingUtil
                .inflate(inflater, R.layout.about_fragment, container, false);
        return aboutFragmentBinding.getRoot();
    }

    /**
     * Make the links in the terms text clickable and set the app bar title.
     * @param savedInstanceState Fragment saved instance.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without LinkMovementMethod, links in the terms text are drawn but do not respond to
        // taps. The title view belongs to the host activity, so this needs the activity's views to
        // exist.
        aboutFragmentBinding.termAndConditionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView)getActivity().findViewById(R.id.app_bar_title_text_view)).setText(R.string.about_text);
    }
}
