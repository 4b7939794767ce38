/*
 * Callbacks the login presenter and its two resolutions use to update the login screen: field
 * errors, navigation on success, login and recovery outcomes, and the please-wait indicator.
 * addPauseable, addDestroyable and showConnectionUnavailableMessage are inherited through
 * DefaultView.
 */
package com.zalralix.soft.sf.login;

import com.zalralix.soft.sf.DefaultView;
import com.zalralix.soft.sf.errors.OsmException;

public interface LoginView extends DefaultView {
    void clearFieldsErrors();

    void gotoNextView();

    void showErrorEmailPattern();

    void showErrorPasswordRequired();

    void showErrorUsernameRequired();

    void showErrorInvalidCredentials();

    void showErrorLicenseExpired();

    void showErrorUnexpected(OsmException error);

    void showErrorRecoverPassword();

    void showSuccessRecoverPassword();

    void showPleaseWait();

    void hidePleaseWait();
}
