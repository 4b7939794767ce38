package com.zalralix.soft.sf.transactions;

import static io.reactivex.schedulers.Schedulers.io;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.soft.sf.AppTestBase;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.specifications.TransactionSpecifications;
import com.zalralix.soft.sf.sync.SyncActivity;
import com.zalralix.soft.sf.sync.upload.UploadStreamingActivity;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The steps the order and budget tests share: stored transactions, upload, screens started, list rows. */
public abstract class TransactionTestBase extends AppTestBase {

    /** Waits for the screen `from` starts of the given type, and opens it. */
    protected static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent[] next = {null};
        waitUntil(() -> {
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    protected static TransactionEntity stored(long id) {
        OsmDatabase database = OsmDatabase.of(RuntimeEnvironment.getApplication());
        List<TransactionEntity> found = database.transactionDao().findBy(TransactionSpecifications.withId(id))
                .subscribeOn(io()).toList().blockingGet();
        database.close();
        return found.isEmpty() ? null : found.get(0);
    }

    /** Uploads the pending transactions from the sync screen, as a user does. */

    protected static void upload() {
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        sync.findViewById(R.id.v_upload).performClick();
        UploadStreamingActivity uploading = started(sync, UploadStreamingActivity.class);
        waitUntil(() -> uploading.findViewById(R.id.btn_done).isShown());
    }

    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands a finished screen's answer to the screen that started it. */

    protected static void returnResult(Activity finished, Activity caller) {
        waitUntil(finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The row whose view `id` shows `value`, waiting while the list pulls its pages in. */

    protected static View row(RecyclerView rv, int id, String value) {
        try {
            waitUntil(() -> shownRow(rv, id, value) != null);
        } catch (AssertionError e) {
            StringBuilder seen = new StringBuilder();
            for (int i = 0; i < rv.getChildCount(); i++) {
                seen.append(((TextView) rv.getChildAt(i).findViewById(id)).getText()).append(' ');
            }
            throw new AssertionError("no row " + value + " among " + seen, e);
        }
        // Laid out again after the looper ran, so the row is bound to what the adapter now holds.
        View row = shownRow(rv, id, value);
        return row != null ? row : row(rv, id, value);
    }

    protected static View shownRow(RecyclerView rv, int id, String value) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView shown = rv.getChildAt(i).findViewById(id);
            if (shown != null && shown.isShown() && value.contentEquals(shown.getText())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Lays out every row the list holds (its height unbounded), as a tall screen would show them; measured afresh,
     * since a list of fixed size lays out its new rows within its last measure.
     */

    protected static void layout(RecyclerView rv) {
        rv.requestLayout();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
