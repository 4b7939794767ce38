/*
 * Upload progress screen with separate bars and labels for orders and budgets. show starts it from
 * any DefaultActivity. setUp tints both bars and, after a one-second delay, asks the presenter to
 * run the upload. Progress from the upload comes back through showOrdersProgress and
 * showBudgetProgress.
 */
package com.zalralix.soft.sf.sync.upload;

import android.content.Intent;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.sync.ProgressViewModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadStreamingActivity extends StreamingActivity {


    private final static Logger log = LoggerFactory.getLogger(UploadStreamingActivity.class);

    @BindView(R.id.pgb_orders)
    ProgressBar ordersPgrBr;

    @BindView(R.id.pgb_budgets)
    ProgressBar budgetsPgrBr;

    @BindView(R.id.lbl_pgr_orders)
    TextView ordersPgrLabel;

    @BindView(R.id.lbl_pgr_budgets)
    TextView budgetsPgrLabel;


    public static void show(DefaultActivity defaultActivity) {
        final Intent intent = new Intent(defaultActivity, UploadStreamingActivity.class);
        defaultActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.upload_activity;
    }

    @Override
    public void showOrdersProgress(ProgressViewModel progressModel) {
        // For progress 5 of 20 the bar is set to 25 and the label reads 5/20.
        super.refreshProcess(progressModel.getProgress(), progressModel.getTotal(), ordersPgrBr);
        ordersPgrLabel.setText(
                String.format(progressFormat, progressModel.getProgress(), progressModel.getTotal())
        );
    }


    @Override
    public void showBudgetProgress(ProgressViewModel progressModel) {
        super.refreshProcess(progressModel.getProgress(), progressModel.getTotal(), budgetsPgrBr);
        budgetsPgrLabel.setText(
                String.format(progressFormat, progressModel.getProgress(), progressModel.getTotal())
        );
    }

    @Override
    protected void setUp() {
        super.setUp();
        super.tintProgressBar(ordersPgrBr, budgetsPgrBr);

        // new Handler() uses the current thread's looper, so setUp has to run on a thread that has
        // one; the upload starts 1000 milliseconds later.
        new Handler().postDelayed(() -> presenter.performUpload(), 1000);
    }
}
