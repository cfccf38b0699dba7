/*
 * Contract for activities that set up their view model from a class token.
 */
package be.velrezo.ecodrive.mobile.views.base;

public interface BaseViewModelActivity<T> {
    void setActivityViewModel(Class<T> viewModelClass);
}
