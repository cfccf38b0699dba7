/*
 * Binds the authentication screen's views to four variables: an error message, a request model
 * with user name and password, a status and a click handler. Each setter stores its value, sets
 * one bit in mDirtyFlags under the lock and requests a rebind; executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. The two edit texts work both
 * ways: their text watchers push typed text into the request model, and model changes reported
 * through onFieldChange set the user name or password bit so the text is written back to the view.
 * The progress bar shows only while the status is LOADING, and the error text view shows only when
 * it is ERROR. A log-in click goes through mCallback1 to _internalCallbackOnClick, which calls the
 * current handler.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;

public class ActivityAuthtenticationBindingImpl extends ActivityAuthtenticationBinding implements be.velrezo.ecodrive.mobile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so nothing beyond this layout's own views is mapped.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills binding slots 6 to 9 by view id; slots 0 to 5 are the views the constructor casts and
     * whose tags it resets, and mapBindings fills them by another route.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.username_error_text_view, 7);
        sViewsWithIds.put(R.id.password_error_text_view, 8);
        sViewsWithIds.put(R.id.textView, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created in the constructor with source id 1; it forwards each log-in button click to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Fires when the password text changes and copies the current text into the model through
     * setPassword.
     */
    private androidx.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mAuthenticationRequestModel.getPassword()
            //         is mAuthenticationRequestModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // mAuthenticationRequestModel
            be.velrezo.ecodrive.mobile.data.model.authentication.AuthenticationRequestModel mAuthenticationRequestModel = ActivityAuthtenticationBindingImpl.this.mAuthenticationRequestModel;
            // mAuthenticationRequestModel != null
            boolean mAuthenticationRequestModelJavaLangObjectNull = false;



            // With no model set, typed text stays only in the view and is never stored.
            mAuthenticationRequestModelJavaLangObjectNull = (mAuthenticationRequestModel) != (null);
            if (mAuthenticationRequestModelJavaLangObjectNull) {




                mAuthenticationRequestModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Fires when the user name text changes and copies the current text into the model through
     * setUserName; as with the password, nothing is stored while the model is null.
     */
    private androidx.databinding.InverseBindingListener usernameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mAuthenticationRequestModel.getUserName()
            //         is mAuthenticationRequestModel.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameEditText);
            // localize variables for thread safety
            // mAuthenticationRequestModel
            be.velrezo.ecodrive.mobile.data.model.authentication.AuthenticationRequestModel mAuthenticationRequestModel = ActivityAuthtenticationBindingImpl.this.mAuthenticationRequestModel;
            // mAuthenticationRequestModel != null
            boolean mAuthenticationRequestModelJavaLangObjectNull = false;



            mAuthenticationRequestModelJavaLangObjectNull = (mAuthenticationRequestModel) != (null);
            if (mAuthenticationRequestModelJavaLangObjectNull) {




                mAuthenticationRequestModel.setUserName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Asks mapBindings for 10 slots, indexes 0 to 9, which the private constructor casts to the
     * view fields.
     */
    public ActivityAuthtenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super reserves one observed field slot, which setAuthenticationRequestModel
     * fills as slot 0 with updateRegistration.
     */
    private ActivityAuthtenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Resets the tag of each view that holds bindings (slots 0 to 5).
        this.authenticationProgressBar.setTag(null);
        this.logInButton.setTag(null);
        this.loginErrorTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEditText.setTag(null);
        this.usernameEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new be.velrezo.ecodrive.mobile.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets all texts and visibilities and attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x40 alone; that bit is in every mask executeBindings tests
     * except 0x1000, so the next pass redoes all work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; this binding has no child bindings to
     * check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the matching setter; an unknown id returns false and
     * changes nothing, while a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (be.velrezo.ecodrive.mobile.BR.authenticationErrorMessage == variableId) {
            setAuthenticationErrorMessage((java.lang.String) variable);
        }
        else if (be.velrezo.ecodrive.mobile.BR.authenticationRequestModel == variableId) {
            setAuthenticationRequestModel((be.velrezo.ecodrive.mobile.data.model.authentication.AuthenticationRequestModel) variable);
        }
        else if (be.velrezo.ecodrive.mobile.BR.authenticationStatus == variableId) {
            setAuthenticationStatus((be.velrezo.ecodrive.mobile.retrofit.model.Status) variable);
        }
        else if (be.velrezo.ecodrive.mobile.BR.handlers == variableId) {
            setHandlers((be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity.AuthenticationOnclick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in mask 0x46 but not in 0x44, so a new message rebuilds the error text while
     * leaving visibilities as they are.
     */
    public void setAuthenticationErrorMessage(@Nullable java.lang.String AuthenticationErrorMessage) {
        this.mAuthenticationErrorMessage = AuthenticationErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.authenticationErrorMessage);
        super.requestRebind();
    }
    /**
     * Moves observation to the new model before storing it, so its property changes reach
     * onFieldChange as local field 0; bit 0x1 makes the next pass reread both user name and
     * password.
     */
    public void setAuthenticationRequestModel(@Nullable be.velrezo.ecodrive.mobile.data.model.authentication.AuthenticationRequestModel AuthenticationRequestModel) {
        updateRegistration(0, AuthenticationRequestModel);
        this.mAuthenticationRequestModel = AuthenticationRequestModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.authenticationRequestModel);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in masks 0x46 and 0x44, so a status change redoes both the error text and the two
     * visibilities.
     */
    public void setAuthenticationStatus(@Nullable be.velrezo.ecodrive.mobile.retrofit.model.Status AuthenticationStatus) {
        this.mAuthenticationStatus = AuthenticationStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.authenticationStatus);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in none of the masks executeBindings tests, so no view changes; the new handler
     * is still used because clicks read mHandlers when they happen.
     */
    public void setHandlers(@Nullable be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity.AuthenticationOnclick Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.handlers);
        super.requestRebind();
    }

    /**
     * Only local field 0, the request model, is observed; returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuthenticationRequestModel((be.velrezo.ecodrive.mobile.data.model.authentication.AuthenticationRequestModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model notifications to bits: BR._all to 0x1 (both fields), userName to 0x10 and
     * password to 0x20; any other property returns false and causes no rebind.
     */
    private boolean onChangeAuthenticationRequestModel(be.velrezo.ecodrive.mobile.data.model.authentication.AuthenticationRequestModel AuthenticationRequestModel, int fieldId) {
        if (fieldId == be.velrezo.ecodrive.mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == be.velrezo.ecodrive.mobile.BR.userName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == be.velrezo.ecodrive.mobile.BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means any setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local so this pass uses one consistent set of values even
        // if a setter runs meanwhile.
        java.lang.String authenticationErrorMessage = mAuthenticationErrorMessage;
        be.velrezo.ecodrive.mobile.data.model.authentication.AuthenticationRequestModel authenticationRequestModel = mAuthenticationRequestModel;
        be.velrezo.ecodrive.mobile.retrofit.model.Status authenticationStatus = mAuthenticationStatus;
        be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity.AuthenticationOnclick handlers = mHandlers;
        java.lang.String authenticationRequestModelPassword = null;
        java.lang.String authenticationRequestModelUserName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAuthenticationStatusbeVelrezoEcodriveMobileRetrofitModelStatusError = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxAuthenticationStatusbeVelrezoEcodriveMobileRetrofitModelStatusLOADING = false;
        boolean beVelrezoEcodriveMobileRetrofitModelStatusError = false;
        java.lang.String beVelrezoEcodriveMobileUtilsScoreScoreUtilsGetErrorTextAuthenticationErrorMessage = null;
        int androidxDatabindingViewDataBindingSafeUnboxAuthenticationStatusbeVelrezoEcodriveMobileRetrofitModelStatusErrorViewVISIBLEViewGONE = 0;
        boolean beVelrezoEcodriveMobileRetrofitModelStatusLOADING = false;
        int beVelrezoEcodriveMobileRetrofitModelStatusLOADINGViewVISIBLEViewGONE = 0;
        java.lang.String loginErrorTextViewAndroidStringEmptyString = null;

        // 0x71 covers the model (0x1), user name (0x10), password (0x20) and rebind-all (0x40).
        if ((dirtyFlags & 0x71L) != 0) {



                // 0x61 is model, password or rebind-all; for example a password change sets only
                // 0x20, so the user name is not reread and its setText below is skipped because
                // 0x20 & 0x51 is 0.
                if ((dirtyFlags & 0x61L) != 0) {

                        // A null model leaves both strings null, and those nulls are still written
                        // to the edit texts below.
                        if (authenticationRequestModel != null) {
                            // read authenticationRequestModel.password
                            authenticationRequestModelPassword = authenticationRequestModel.getPassword();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        if (authenticationRequestModel != null) {
                            // read authenticationRequestModel.userName
                            authenticationRequestModelUserName = authenticationRequestModel.getUserName();
                        }
                }
        }
        // 0x46 covers error message (0x2), status (0x4) and rebind-all; a null status counts as
        // neither ERROR nor LOADING.
        if ((dirtyFlags & 0x46L) != 0) {



                // read authenticationStatus == Status.ERROR
                beVelrezoEcodriveMobileRetrofitModelStatusError = (authenticationStatus) == (be.velrezo.ecodrive.mobile.retrofit.model.Status.ERROR);
            // Bits 0x400 and 0x200 are set only in the local copy to record which visibility
            // branch was taken.
            if ((dirtyFlags & 0x44L) != 0) {
                if(beVelrezoEcodriveMobileRetrofitModelStatusError) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Bit 0x1000 decides below whether the error text is fetched; for example status ERROR
            // sets 0x1000 and getErrorText runs, while status LOADING sets 0x800 and the text
            // becomes "".
            if ((dirtyFlags & 0x46L) != 0) {
                if(beVelrezoEcodriveMobileRetrofitModelStatusError) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(authenticationStatus == Status.ERROR)
                androidxDatabindingViewDataBindingSafeUnboxAuthenticationStatusbeVelrezoEcodriveMobileRetrofitModelStatusError = androidx.databinding.ViewDataBinding.safeUnbox(beVelrezoEcodriveMobileRetrofitModelStatusError);



                // read androidx.databinding.ViewDataBinding.safeUnbox(authenticationStatus == Status.ERROR) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxAuthenticationStatusbeVelrezoEcodriveMobileRetrofitModelStatusErrorViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAuthenticationStatusbeVelrezoEcodriveMobileRetrofitModelStatusError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read authenticationStatus == Status.LOADING
                beVelrezoEcodriveMobileRetrofitModelStatusLOADING = (authenticationStatus) == (be.velrezo.ecodrive.mobile.retrofit.model.Status.LOADING);
            // Records the LOADING branch in the local copy as 0x100 for true or 0x80 for false.
            if ((dirtyFlags & 0x44L) != 0) {
                if(beVelrezoEcodriveMobileRetrofitModelStatusLOADING) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(authenticationStatus == Status.LOADING)
                androidxDatabindingViewDataBindingSafeUnboxAuthenticationStatusbeVelrezoEcodriveMobileRetrofitModelStatusLOADING = androidx.databinding.ViewDataBinding.safeUnbox(beVelrezoEcodriveMobileRetrofitModelStatusLOADING);
            // read androidx.databinding.ViewDataBinding.safeUnbox(authenticationStatus == Status.LOADING) ? View.VISIBLE : View.GONE
            beVelrezoEcodriveMobileRetrofitModelStatusLOADINGViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAuthenticationStatusbeVelrezoEcodriveMobileRetrofitModelStatusLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only runs when the status is ERROR, so getErrorText is never called for other statuses.
        if ((dirtyFlags & 0x1000L) != 0) {


                // read ScoreUtils.getErrorText(authenticationErrorMessage)
                beVelrezoEcodriveMobileUtilsScoreScoreUtilsGetErrorTextAuthenticationErrorMessage = ScoreUtils.getErrorText(authenticationErrorMessage);
        }
        // Outside ERROR the text is "", which clears an old error message from the view.
        if ((dirtyFlags & 0x46L) != 0) {




                // read androidx.databinding.ViewDataBinding.safeUnbox(authenticationStatus == Status.ERROR) ? ScoreUtils.getErrorText(authenticationErrorMessage) : ""
                loginErrorTextViewAndroidStringEmptyString = ((androidxDatabindingViewDataBindingSafeUnboxAuthenticationStatusbeVelrezoEcodriveMobileRetrofitModelStatusError) ? (beVelrezoEcodriveMobileUtilsScoreScoreUtilsGetErrorTextAuthenticationErrorMessage) : (""));
        }
        // Runs only when the status changed or on rebind-all; for example LOADING gives the
        // progress bar VISIBLE and the error view GONE, and a null status hides both.
        if ((dirtyFlags & 0x44L) != 0) {

            this.authenticationProgressBar.setVisibility(beVelrezoEcodriveMobileRetrofitModelStatusLOADINGViewVISIBLEViewGONE);
            this.loginErrorTextView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAuthenticationStatusbeVelrezoEcodriveMobileRetrofitModelStatusErrorViewVISIBLEViewGONE);
        }
        // Only a full rebind attaches the click listener and both text watchers; the watchers pass
        // only the inverse listener, so each edit reaches the model setters.
        if ((dirtyFlags & 0x40L) != 0) {

            this.logInButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameEditTextandroidTextAttrChanged);
        }
        // Writes the error text whenever the message, the status or rebind-all changed.
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginErrorTextView, loginErrorTextViewAndroidStringEmptyString);
        }
        // Writing text here fires the password watcher, which sets the same value on the model;
        // the adapter's setText leaves the view alone when the text is unchanged, which ends that
        // loop.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, authenticationRequestModelPassword);
        }
        // Same write-back for the user name, gated by 0x51 (model, user name or rebind-all).
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameEditText, authenticationRequestModelUserName);
        }
    }
    /**
     * sourceId is not checked because only the log-in callback exists; with no handler set the
     * click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // handlers
        be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity.AuthenticationOnclick handlers = mHandlers;



        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull) {




            handlers.OnClickLogInButton();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authenticationRequestModel
        flag 1 (0x2L): authenticationErrorMessage
        flag 2 (0x4L): authenticationStatus
        flag 3 (0x8L): handlers
        flag 4 (0x10L): authenticationRequestModel.userName
        flag 5 (0x20L): authenticationRequestModel.password
        flag 6 (0x40L): null (rebind all)
        flag 7 (0x80L): authenticationStatus == Status.LOADING is false
        flag 8 (0x100L): authenticationStatus == Status.LOADING is true
        flag 9 (0x200L): authenticationStatus == Status.ERROR is false (visibility)
        flag 10 (0x400L): authenticationStatus == Status.ERROR is true (visibility)
        flag 11 (0x800L): authenticationStatus == Status.ERROR is false (error text)
        flag 12 (0x1000L): authenticationStatus == Status.ERROR is true (error text)
    flag mapping end*/
}
