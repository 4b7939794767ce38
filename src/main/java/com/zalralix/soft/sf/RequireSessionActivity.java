/*
 * Base activity for screens that need a logged-in session. It registers itself with the injected
 * RequiredSessionPresenter in onCreate and unregisters in onDestroy. It closes itself on resume
 * when the presenter reports no session, and on expiry it shows a dialog whose acceptance logs out
 * and opens the main screen.
 */
package com.zalralix.soft.sf;

import android.os.Bundle;

import com.zalralix.soft.sf.main.MainActivity;
import com.zalralix.soft.sf.util.DialogBuilder;

import javax.inject.Inject;

public abstract class RequireSessionActivity extends DefaultActivity implements SessionRequiredView{

    @Inject
    RequiredSessionPresenter requiredSessionPresenter;

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so returning to a screen after logging
        // out elsewhere closes it.
        if (!isSessionAvailable()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requiredSessionPresenter.registerView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requiredSessionPresenter.unregisterView();
    }

    @Override
    public void sessionExpired() {
        // The dialog subscription is handed to addDestroyable so that it ends with the activity.
        addDestroyable(DialogBuilder.of(this)
              .contentId(R.string.session_expired)
              .positiveId(R.string.accept)
              .ok()
              .subscribe(() -> requiredSessionPresenter.logout()));
    }

    @Override
    public boolean isSessionAvailable() {
        return requiredSessionPresenter.isLogged();
    }

    @Override
    public void showLoginView() {
        MainActivity.showWithStackAndFinish(this);
    }
}
