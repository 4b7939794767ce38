/*
 * Shows a bottom sheet of actions for one customer: start an order or budget, send the price list,
 * open the address in a maps app, call or email. A caller creates it with of(activity), calls
 * setPresenter, then show(fragmentManager, customer). show stores the customer in the arguments,
 * and onCreateView binds the views before setUp reads the customer back. setUp fills the name and
 * address and hides call or email when the presenter finds no phone or email. The presenter then
 * drives the wait and result messages through the CustomerOptionsView methods, and each
 * subscription is handed to activity.addPauseable.
 */
package com.zalralix.soft.sf.customer.options;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.ExternalServicePerformer;
import com.zalralix.soft.sf.ObserverHelper;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.customer.CustomerViewModel;
import com.zalralix.soft.sf.transactions.details.BudgetTransactionDetailsActivity;
import com.zalralix.soft.sf.transactions.details.OrderTransactionDetailsActivity;
import com.zalralix.soft.sf.util.DialogBuilder;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.ToastBuilder;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerOptionFragment extends BottomSheetDialogFragment implements CustomerOptionsView {

    private static final Logger log = LoggerFactory.getLogger(CustomerOptionFragment.class);

    @BindView(R.id.v_order)
    View orderView;

    @BindView(R.id.v_budget)
    View budgetView;

    @BindView(R.id.v_price_list)
    View priceListView;

    @BindView(R.id.v_call)
    View callView;

    @BindView(R.id.v_email)
    View emailView;

    @BindView(R.id.tv_address)
    TextView addressTextView;

    @BindView(R.id.tv_customer)
    TextView customerNameTextView;

    @BindViews({R.id.iv_order, R.id.iv_budget, R.id.iv_price_list, R.id.iv_call, R.id.iv_email})
    List<ImageView> imageViews;

    /**
     * Subscription of the latest wait dialog, kept so hideWaitMessage can dispose it; each
     * showWaitMessage overwrites it.
     */
    private Disposable waitDialog;

    /**
     * Bundle key for the serialized customer; createBundle writes it and extractFromBundle reads
     * it.
     */
    private static final String ARG_CUSTOMER = "com.zalralix.soft.sf.customer.CustomersActivity.CUSTOMER";

    private CustomerViewModel customer;

    private CustomerOptionsPresenter presenter;

    private DefaultActivity activity;

    /**
     * Maps a presenter check to a visibility value (true to VISIBLE, false to GONE) so setUp can
     * pass the result straight to setVisibility; only the private constructor fills it.
     */
    private Map<Boolean, Integer> visibility = new HashMap<>();

    /**
     * Request code sent with the CALL_PHONE permission request made in onCallViewClick.
     */
    public static final int CALL_PERMISSION_CODE = 23;

    private CustomerOptionFragment(DefaultActivity activity) {
        visibility.put(true, View.VISIBLE);
        visibility.put(false, View.GONE);
        Objects.requireNonNull(activity, "activity");
        this.activity = activity;
    }

    /**
     * Only for Android re-creating the sheet, which then closes: its activity and presenter are
     * not kept.
     */
    public CustomerOptionFragment() {
    }

    public static CustomerOptionFragment of(DefaultActivity activity) {
        return new CustomerOptionFragment(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored sheet was built through the no-argument constructor, so its activity,
        // presenter and visibility map are empty; it is dismissed at once instead of being shown.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Links the presenter and this view both ways. This must happen before the view is created,
     * because setUp calls presenter.hasPhone and presenter.hasEmail.
     */
    public void setPresenter(CustomerOptionsPresenter presenter) {
        this.presenter = presenter;
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_customer_option, container, false);
        ButterKnife.bind(this, rootView);
        setUp(rootView);
        return rootView;
    }

    /**
     * The arguments are set before showing, so setUp can find the customer through getArguments
     * once the view exists; the canonical class name serves as the fragment tag.
     */
    public void show(FragmentManager fragmentManager, CustomerViewModel customer) {
        Bundle bundle = createBundle(customer);
        setArguments(bundle);
        show(fragmentManager, CustomerOptionFragment.class.getCanonicalName());
    }

    private Bundle createBundle(CustomerViewModel customer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CUSTOMER, customer);
        return bundle;
    }

    private CustomerViewModel extractFromBundle(Bundle bundle) {
        // A null bundle gives a null customer, and setUp then leaves the inflated views unchanged.
        return ObjectUtils.isNull(bundle) ? null : (CustomerViewModel) bundle.getSerializable(ARG_CUSTOMER);
    }

    @OnClick(R.id.v_order)
    public void onOrderViewClick(View view) {
        // Registers an ORDER transaction for the customer's code and, once the new id arrives,
        // opens the order details through showWithStackAndFinish. Errors are only logged. The type
        // string must name a TransactionEntity.Type constant, because the presenter converts it
        // with valueOf.
        activity.addPauseable(presenter.registerNewTransaction(customer.getCode(), "ORDER")
                .subscribe(idTransaction -> OrderTransactionDetailsActivity.showWithStackAndFinish(activity, idTransaction), e -> log.error("@onOrderViewClick", e)));
    }

    @OnClick(R.id.v_budget)
    public void onBudgetViewClick(View view) {
        // Same flow as orders, with the BUDGET type and the budget details screen.
        activity.addPauseable(presenter.registerNewTransaction(customer.getCode(), "BUDGET")
                .subscribe(transactionId -> BudgetTransactionDetailsActivity.showWithStackAndFinish(activity, transactionId), e -> log.error("@onBudgetViewClick", e)));
    }

    @OnClick(R.id.v_price_list)
    public void onPriceListViewClick(View view) {
        // The presenter already shows the wait, success and error messages, so completion needs no
        // action here and errors are only logged.
        activity.addPauseable(presenter.sendPriceList(customer.getCode()).subscribe(Functions.EMPTY_ACTION, e -> log.error("@onPriceListViewClick", e)));
    }

    @OnClick(R.id.v_address)
    public void onAddressViewClick(View view) {
        // A geo URI with 0,0 and an encoded query asks the maps app to search for the address
        // text; setPackage limits the intent to the Google Maps app.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(customer.getAddress()));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    @Override
    public void showWaitMessage() {
        // Shows an indeterminate please-wait dialog subscribed on the main thread; the disposable
        // goes both to waitDialog and to the activity's pauseables.
        Disposable disposable = DialogBuilder.of(activity)
                .contentId(R.string.please_wait)
                .indeterminate()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
        activity.addPauseable(waitDialog = disposable);
    }

    @Override
    public void hideWaitMessage() {
        // The null check lets a call made before any showWaitMessage do nothing.
        if (ObjectUtils.nonNull(waitDialog)) {
            waitDialog.dispose();
        }
    }

    @Override
    public void showPriceListSentSuccessMessage() {
        activity.addPauseable(ToastBuilder.of(activity).message(R.string.sent).longDuration(true).showIt());
    }

    @Override
    public void showPriceListSentErrorMessage() {
        activity.addPauseable(ToastBuilder.of(activity).message(R.string.price_list_error).longDuration(true).showIt());
    }

    @OnClick(R.id.v_call)
    public void onCallViewClick(View view) {
        // A null or empty phone list does nothing; otherwise only the first number is dialed.
        // ExternalServicePerformer receives the CALL_PHONE permission, an intent supplier,
        // CALL_PERMISSION_CODE and the error_denied_call_previously string.
        if (!CollectionUtils.isEmpty(this.customer.getPhones())) {
            ExternalServicePerformer.perform(activity,
                    Manifest.permission.CALL_PHONE,
                    () -> new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.customer.getPhones().get(0))),
                    CALL_PERMISSION_CODE,
                    R.string.error_denied_call_previously);
        }
    }

    @OnClick(R.id.v_email)
    public void onEmailViewClick(View view) {
        // If launching email fails, the error is replaced by the gmail_unavailable toast; only
        // errors from that fallback reach the logging observer.
        activity.addPauseable(ExternalServicePerformer.launchEmail(activity, this.customer.getEmail()).onErrorResumeNext(e -> showUnavailableEmailMessage()).subscribeWith(ObserverHelper.asCompletable(e -> log.error("@CustomerOptionFragment", e))));
    }

    private Completable showUnavailableEmailMessage() {
        return ToastBuilder.of(activity).longDuration(true).message(R.string.gmail_unavailable).show();
    }

    private void setUp(View view) {
        this.customer = extractFromBundle(getArguments());
        if (ObjectUtils.nonNull(this.customer)) {
            this.customerNameTextView.setText(this.customer.getName());
            this.addressTextView.setText(this.customer.getAddress());
            // visibility.get returns an Integer that is unboxed for setVisibility, so the map must
            // hold both keys.
            this.callView.setVisibility(visibility.get(presenter.hasPhone(this.customer)));
            this.emailView.setVisibility(visibility.get(presenter.hasEmail(this.customer)));
        }
    }

}
