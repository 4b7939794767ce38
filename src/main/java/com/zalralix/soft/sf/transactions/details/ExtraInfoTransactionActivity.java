/*
 * Shows a transaction's notes on a screen that callers open through showForResult, passing the
 * text and whether it may be edited. setUp fills the field from those extras and then either wires
 * a live remaining-characters counter or locks the field read-only. Leaving by back or the home
 * arrow returns RESULT_OK with the field's text under the same extra key, and callers read it with
 * wasRequestedAndResultOk and getResult.
 */
package com.zalralix.soft.sf.transactions.details;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.util.ObjectUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ExtraInfoTransactionActivity extends DefaultActivity {

    /**
     * wasRequestedAndResultOk matches this code, so a caller's onActivityResult can tell this
     * screen's result from others.
     */
    private static final short REQUEST_CODE = 200;
    private static final String DATA_INTENT_NOTES_TEXT = "com.zalralix.soft.sf.DATA_INTENT_NOTES_TEXT";
    private static final String DATA_INTENT_NOTES_EDITABLE = "com.zalralix.soft.sf.DATA_INTENT_NOTES_EDITABLE";

    @BindView(R.id.edt_notes) EditText notesEditText;
    @BindView(R.id.tv_text_counter) TextView textCounterTextView;
    @BindInt(R.integer.max_notes_length) int maxNotesLength;

    public static void showForResult(DefaultActivity activity, String notes, boolean editable) {
        activity.startActivityForResult(
                new Intent(activity, ExtraInfoTransactionActivity.class)
                        .putExtra(DATA_INTENT_NOTES_TEXT, notes)
                        .putExtra(DATA_INTENT_NOTES_EDITABLE, editable),
                REQUEST_CODE);
    }

    /**
     * True only when both codes match: request 200 with RESULT_OK gives true, while 200 with
     * RESULT_CANCELED or any other request code gives false.
     */
    public static boolean wasRequestedAndResultOk(int requestCode, int resultCode) {
        return REQUEST_CODE == requestCode && RESULT_OK == resultCode;
    }

    /**
     * Reads the notes back from the result intent and trims them, so text entered as "  abc "
     * reaches the caller as "abc".
     */
    public static String getResult(Intent data) {
        return ObjectUtils.defaultIfNull(data.getStringExtra(DATA_INTENT_NOTES_TEXT), "")
                .trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_extrainfo_transaction);
    }

    @Override
    public void onBackPressed() {
        setResultAndFinish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void setUp() {
        super.setDisplayHomeAsUpEnabled(true);

        String notes = getIntent().getStringExtra(DATA_INTENT_NOTES_TEXT);
        // Editable is assumed when the extra is absent.
        boolean editable = getIntent().getBooleanExtra(DATA_INTENT_NOTES_EDITABLE, true);

        if (ObjectUtils.nonNull(notes) && !notes.isEmpty()) {
            notesEditText.setText(notes);
        }

        // Each text change recomputes maxNotesLength minus the current length; with a limit of 200
        // and 35 characters typed, the counter shows 165.
        if (editable) {
            // Shows how many characters are still available
            addDestroyable(
                    RxTextView.textChangeEvents(notesEditText)
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(event -> maxNotesLength - notesEditText.getText().length())
                            .map(String::valueOf)
                            .subscribe(textCounterTextView::setText)
            );
        } else {
            // Read-only mode turns off focus, input and the cursor and drops the key listener so
            // typing cannot reach the field.
            notesEditText.setFocusable(false);
            notesEditText.setEnabled(false);
            notesEditText.setCursorVisible(false);
            notesEditText.setKeyListener(null);
            notesEditText.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void setResultAndFinish() {
        setResult(RESULT_OK, new Intent().putExtra(DATA_INTENT_NOTES_TEXT, notesEditText.getText().toString()));
        finish();
    }
}
