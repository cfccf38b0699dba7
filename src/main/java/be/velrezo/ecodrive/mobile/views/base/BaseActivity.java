/*
 * Gets the activity's view model from a class token and keeps it in mViewModel for subclasses to
 * use. ViewModelProvider scopes the instance to this activity.
 */
package be.velrezo.ecodrive.mobile.views.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import be.velrezo.ecodrive.mobile.views.viewModels.AuthenticationViewModel;
import be.velrezo.ecodrive.mobile.views.viewModels.DriverViewModel;
import be.velrezo.ecodrive.mobile.views.viewModels.TripDetailsViewModel;

public class BaseActivity<T> extends AppCompatActivity implements BaseViewModelActivity<T> {

    protected T mViewModel;

    @Override
    public void setActivityViewModel(Class<T> viewModelClass) {
        // A branch matches when the token is that type or a supertype of it, so the first match
        // wins. A token matching none of the three leaves mViewModel unchanged.
        if (viewModelClass.isAssignableFrom(TripDetailsViewModel.class))
            mViewModel = (T) new ViewModelProvider(this).get(TripDetailsViewModel.class);
        else if (viewModelClass.isAssignableFrom(DriverViewModel.class))
            mViewModel = (T) new ViewModelProvider(this).get(DriverViewModel.class);
        else if (viewModelClass.isAssignableFrom(AuthenticationViewModel.class))
            mViewModel = (T) new ViewModelProvider(this).get(AuthenticationViewModel.class);
    }
}
