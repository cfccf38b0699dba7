/*
 * Contract for fragments that set up a view model for a given owner.
 */
package be.velrezo.ecodrive.mobile.views.base;

import androidx.lifecycle.ViewModelStoreOwner;

public interface BaseViewModelFragment<T> {
    void setFragmentViewModel(ViewModelStoreOwner owner, Class<T> viewModelClass);
}
