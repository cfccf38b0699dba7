/*
 * Gets a fragment's view model from a class token and keeps it in mViewModel. The instance is
 * scoped to whichever ViewModelStoreOwner the caller passes, so passing the activity lets several
 * fragments share one instance.
 */
package be.velrezo.ecodrive.mobile.views.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import be.velrezo.ecodrive.mobile.views.viewModels.AuthenticationViewModel;
import be.velrezo.ecodrive.mobile.views.viewModels.DriverViewModel;
import be.velrezo.ecodrive.mobile.views.viewModels.TripDetailsViewModel;

public class BaseFragment<T> extends Fragment implements BaseViewModelFragment<T> {

    protected T mViewModel;

    @Override
    public void setFragmentViewModel(ViewModelStoreOwner owner, Class<T> viewModelClass) {
        // Branches are tried in order, and each matches when the token is that type or a supertype
        // of it. A token matching none leaves mViewModel as it was.
        if (viewModelClass.isAssignableFrom(TripDetailsViewModel.class))
            mViewModel = (T) new ViewModelProvider(owner).get(TripDetailsViewModel.class);
        else if (viewModelClass.isAssignableFrom(DriverViewModel.class))
            mViewModel = (T) new ViewModelProvider(owner).get(DriverViewModel.class);
        else if (viewModelClass.isAssignableFrom(AuthenticationViewModel.class))
            mViewModel = (T) new ViewModelProvider(owner).get(AuthenticationViewModel.class);
    }
}
