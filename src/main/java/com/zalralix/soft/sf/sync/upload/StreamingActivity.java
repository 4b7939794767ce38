/*
 * Base screen for a streaming sync run, with progress bars and a done button driven by an injected
 * StreamingPresenter. Subclasses give the layout through getLayoutId, and onCreate sets it as the
 * content view. The presenter reports progress, completion or an unhandled error back through the
 * StreamingView methods. The back button is ignored, so the user leaves through the done button,
 * which appears after completion.
 */
package com.zalralix.soft.sf.sync.upload;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.RequireSessionActivity;
import com.zalralix.soft.sf.sync.StreamingPresenter;
import com.zalralix.soft.sf.sync.StreamingView;
import com.zalralix.soft.sf.util.Functions;
import com.zalralix.soft.sf.util.ToastBuilder;

import javax.inject.Inject;

public abstract class StreamingActivity extends RequireSessionActivity implements StreamingView {

    @Inject
    StreamingPresenter presenter;

    /**
     * Two %s slots, done count first and total second: 3 of 10 prints as 3/10.
     */
    protected String progressFormat = "%s/%s";

    @BindView(R.id.btn_done)
    ImageView buttonDone;

    @Override
    public void onBackPressed() {
        // back button is disabled
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the subclass through getLayoutId.
        super.setContentView(getLayoutId());
    }

    @Override
    protected void setUp() {
        presenter.setView(this);
    }

    protected void refreshProcess(int progress, int total, ProgressBar progressBar) {
        // Multiplies before it divides so integer maths keeps the percentage: 3 of 8 gives 300 / 8
        // = 37, while 3 / 8 * 100 would give 0. A total of zero throws ArithmeticException.
        progressBar.setProgress(progress * 100 / total);
    }

    @Override
    public void showDoneButton() {
        buttonDone.setVisibility(View.VISIBLE);
        super.vibrate();
    }

    @Override
    public void showUnhandledError() {
        addPauseable(ToastBuilder.of(this)
                .message(R.string.unhandled_error)
                .longDuration(true)
                .show()
                .subscribe(this::finish));
    }

    @OnClick(R.id.btn_done)
    public void onDoneButtonClick() {
        finish();
    }


    protected void tintProgressBar(ProgressBar... progressBars) {
        // Tints each bar passed in with the accent colour; passing no bars does nothing.
        for (ProgressBar progressBar : progressBars)
            Functions.Widgets.tintProgressBarDrawable(this, progressBar, R.color.colorAccent);
    }

    protected abstract int getLayoutId();
}
