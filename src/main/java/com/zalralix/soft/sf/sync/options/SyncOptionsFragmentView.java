/*
 * Shows the sync options screen: one label for the last download date, one for the last upload
 * date, and download and upload buttons that pass to SyncOptionsPresenter. setUp builds the date
 * format and registers this fragment as the presenter's view. onResume then asks the presenter to
 * fill both labels, and the presenter reads getDateFormat while doing so. The presenter calls back
 * here to show messages or to open the download or upload screens, and those screens are opened by
 * the hosting activity, cast to SyncView.
 */
package com.zalralix.soft.sf.sync.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.zalralix.soft.sf.DefaultFragment;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.sync.SyncView;
import com.zalralix.soft.sf.util.SnackbarBuilder;
import com.zalralix.soft.sf.util.ToastBuilder;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

public class SyncOptionsFragmentView extends DefaultFragment implements SyncOptionsView {

    /**
     * Built in setUp from the last_updated_format string resource and null until then;
     * getDateFormat returns it as it is.
     */
    private SimpleDateFormat dateFormat;

    @Inject
    SyncOptionsPresenter presenter;

    @BindView(R.id.lbl_last_updated)
    TextView lastUpdateTextView;

    @BindView(R.id.lbl_last_download)
    TextView lastDownloadTextView;

    @BindView(R.id.cl_view)
    ConstraintLayout coordinatorLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflate(inflater, R.layout.activity_settings, container);
    }

    @Override
    public void close() {
        // Finishes the whole hosting activity, not only this fragment; the presenter calls this
        // when its session check comes back empty.
        defaultActivity().finish();
    }

    @Override
    public void setLastDownloadDate(String date) {
        lastDownloadTextView.setText(date);
    }

    @Override
    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    @Override
    public void showInvalidToDownloadMessage() {
        // The snackbar is anchored on the activity's content root, and its subscription is passed
        // to addPauseable with the other subscriptions of this fragment.
        addPauseable(SnackbarBuilder.of(defaultActivity().findViewById(android.R.id.content))
                .duration(Snackbar.LENGTH_LONG)
                .message(R.string.data_no_sync)
                .show().subscribe()
        );
    }

    /**
     * Casts the host to SyncView, so a host that does not implement SyncView fails with
     * ClassCastException here and in launchDownloadView.
     */
    @Override
    public void launchUploadView() {
        ((SyncView) defaultActivity()).launchUploadView();
    }

    @Override
    public void showNothingToUploadMessage() {
        // Passes false to longDuration, unlike the error toast in the streaming screen, which
        // passes true.
        addPauseable(ToastBuilder.of(getContext()).message(R.string.data_no_up).longDuration(false)
                .show().subscribe());
    }

    @Override
    public void setLastUpdatedDate(String date) {
        lastUpdateTextView.setText((date));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads both dates again on every resume, so dates saved while another screen was open
        // show when the user comes back.
        presenter.showLastDownloadDate();
        presenter.showLastUpdatedDate();
    }

    @Override
    protected void setUp() {
        // The pattern text comes from a string resource, so changing the date layout needs no code
        // change.
        this.dateFormat = new SimpleDateFormat(getString((R.string.last_updated_format)));
        this.presenter.setView(this);
        defaultActivity().setTitle(R.string.title_activity_settings);
    }

    @Override
    public void launchDownloadView() {
        ((SyncView) defaultActivity()).launchDownloadView();
    }

    @OnClick(R.id.v_download)
    public void onDownloadButtonClick(View v) {
        // The presenter checks the session and pending transactions before it picks either a
        // message or the download screen.
        presenter.attemptToDownload();
    }

    @OnClick(R.id.v_upload)
    public void onUploadButtonClick(View v) {
        presenter.attemptToUpload();
    }
}
