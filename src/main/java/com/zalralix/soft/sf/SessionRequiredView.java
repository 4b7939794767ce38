/*
 * Callbacks a screen that needs a session exposes to its presenter.
 */
package com.zalralix.soft.sf;

public interface SessionRequiredView extends DefaultView {

    void sessionExpired();

    boolean isSessionAvailable();

    void showLoginView();

}
