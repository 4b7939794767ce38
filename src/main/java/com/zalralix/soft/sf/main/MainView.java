/*
 * Screen callbacks that MainPresenter uses to show user data, summary counts, the logo and login.
 */
package com.zalralix.soft.sf.main;

import com.zalralix.soft.sf.DefaultView;

public interface MainView extends DefaultView {
    void fillUserInfo(UserViewModel model);
    void fillSummaryInfo(SummaryInfoViewModel model);
    void showLogin();
    void loadCompanyLogo(String path);
}
