package be.velrezo.ecodrive.mobile.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment transactions of the activities.
 */
public class FragmentUtils {

    /**
     * Replaces the fragment of a container.
     *
     * @param activity       activity holding the container
     * @param fragment       fragment to show
     * @param containerId    id of the container view
     * @param addToBackStack true to let Back return to the previous fragment
     * @param animationType  0 for no animation, any other value for a fade in/out
     */
    public static void replaceFragment(AppCompatActivity activity, Fragment fragment, int containerId, boolean addToBackStack, int animationType) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animationType != 0) {
            // This must be set before replace, because custom animations apply only to operations
            // added after the call.
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            // The null means the back stack entry has no name.
            transaction.addToBackStack(null);
        }
        // commit runs later on the main thread and throws IllegalStateException once the activity
        // state is saved.
        transaction.commit();
    }
}
