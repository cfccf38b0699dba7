package be.velrezo.ecodrive.mobile.data.model.authentication;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import be.velrezo.ecodrive.mobile.BR;

/**
 * Credentials typed on the authentication screen. Two-way bound to the user name and password
 * fields: each setter notifies its property so the binding refreshes only the matching field.
 */
public class AuthenticationRequestModel extends BaseObservable {
    /**
     * user name
     */
    private String userName;
    /**
     * password
     */
    private String password;

    /**
     * constructor
     *
     * @param userName user name
     * @param password password
     */
    public AuthenticationRequestModel(String userName, String password) {
        // No check is made here: null or empty text is stored as given and reaches the bound field
        // unchanged.
        this.userName = userName;
        this.password = password;
    }

    /**
     * get the user name
     *
     * @return user name
     */
    @Bindable
    public String getUserName() {
        return userName;
    }

    /**
     * set the user name and notify the binding
     *
     * @param userName user name
     */
    public void setUserName(String userName) {
        this.userName = userName;
        // Without this notification the two-way binding would keep showing the old user name.
        notifyPropertyChanged(BR.userName);
    }

    /**
     * get the password
     *
     * @return password
     */
    @Bindable
    public String getPassword() {
        return password;
    }

    /**
     * set the password and notify the binding
     *
     * @param password password
     */
    public void setPassword(String password) {
        this.password = password;
        // Without this notification the password field would keep showing the old text.
        notifyPropertyChanged(BR.password);
    }
}
