/*
 * Callbacks that SyncOptionsPresenter uses to drive the sync options screen: messages, navigation,
 * both date labels, and the format used for stored times.
 */
package com.zalralix.soft.sf.sync.options;

import com.zalralix.soft.sf.DefaultView;

import java.text.SimpleDateFormat;

public interface SyncOptionsView extends DefaultView {

    void close();

    void showInvalidToDownloadMessage();

    void showNothingToUploadMessage();

    void setLastDownloadDate(String date);

    SimpleDateFormat getDateFormat();

    void setLastUpdatedDate(String date);

    void launchDownloadView();

    void launchUploadView();
}
