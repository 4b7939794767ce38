/*
 * Home screen shown once a session exists, with a navigation drawer, three summary counters, a
 * header showing the user, company and logo, and shortcut buttons to other screens. Fields come
 * from Dagger injection and ButterKnife binding. onCreate only sets the layout, while setUp looks
 * up the drawer header views and wires the toolbar toggle and the item listener. Each onResume
 * asks MainPresenter to fill user and summary data. The MainView methods here write those results
 * into the widgets, load the logo at most once, or leave for the login screen.
 */
package com.zalralix.soft.sf.main;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.zalralix.soft.sf.BuildConfig;
import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.RequireSessionActivity;
import com.zalralix.soft.sf.customer.CustomersWithDetailsActivity;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceActivity;
import com.zalralix.soft.sf.images.CircleTransform;
import com.zalralix.soft.sf.login.LoginActivity;
import com.zalralix.soft.sf.product.PriceListActivity;
import com.zalralix.soft.sf.product.ProductsActivity;
import com.zalralix.soft.sf.support.SupportActivity;
import com.zalralix.soft.sf.sync.SyncActivity;
import com.zalralix.soft.sf.transactions.BudgetTransactionsActivity;
import com.zalralix.soft.sf.transactions.OrderTransactionsActivity;
import com.squareup.picasso.Picasso;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainActivity extends RequireSessionActivity implements NavigationView.OnNavigationItemSelectedListener,
        MainView {

    private static final Logger log = LoggerFactory.getLogger(MainActivity.class);

    /**
     * Used on every resume to request user and summary data, and by the logout drawer item.
     */
    @Inject
    MainPresenter presenter;

    @Inject
    Picasso picasso;

    @BindView(R.id.toolbar_main)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.nav_view)
    NavigationView mainNavigationView;

    @BindView(R.id.content_main)
    ConstraintLayout constraintLayoutMain;

    @BindView(R.id.tv_generated_orders)
    TextView generatedOrdersTxtVw;

    @BindView(R.id.tv_generated_budgets)
    TextView generatedBudgetsTxtVw;

    @BindView(R.id.tv_assigned_clients)
    TextView assignedClientsTxtVw;

    @BindView(R.id.appVersion)
    TextView appVersionTextView;

    /**
     * These views live in the drawer header, not the activity layout, so setUp looks them up;
     * fillUserInfo and loadCompanyLogo need setUp to have run first.
     */
    private TextView companyNameTextView;
    private TextView userNameTextView;
    private ImageView companyLogoImageView;

    /**
     * Starts true; the first loadCompanyLogo call atomically flips it to false, so this instance
     * requests the logo at most once.
     */
    private AtomicBoolean setImage = new AtomicBoolean(true);

    public static void show(DefaultActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Finishing the caller after starting this screen keeps back presses from returning to it.
     */
    public static void showAndFinish(DefaultActivity activity) {
        show(activity);
        activity.finish();
    }

    /**
     * TaskStackBuilder places the parent activities declared for MainActivity beneath it, so back
     * navigates through them; unlike showAndFinish, the caller is not finished here.
     */
    public static void showWithStackAndFinish(DefaultActivity activity) {
        TaskStackBuilder.create(activity)
                .addNextIntentWithParentStack(new Intent(activity, MainActivity.class))
                .startActivities();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from another screen refreshes the header and the
        // counters.
        presenter.fillUserInfo();
        presenter.fillSummaryInfo();
    }

    @Override
    public void onBackPressed() {
        // An open drawer absorbs the back press; the activity's default back handling runs only
        // when the drawer is closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the sync action is handled here; every item, handled or not, still goes to super,
        // whose result is returned.
        switch (item.getItemId()) {
            case R.id.action_sync:
                SyncActivity.show(this);
                break;

            default:
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Unknown ids do nothing, but the drawer closes in every case; returning false tells
        // NavigationView not to mark the tapped item as selected.
        switch (item.getItemId()) {
            case R.id.nav_customers:
                CustomersWithDetailsActivity.show(this);
                break;
            case R.id.nav_products:
                ProductsActivity.show(this);
                break;
            case R.id.nav_list_of_prices:
                PriceListActivity.show(this);
                break;
            case R.id.nav_customers_balance:
                CustomerBalanceActivity.show(this);
                break;
            case R.id.nav_order:
                OrderTransactionsActivity.show(this);
                break;
            case R.id.nav_budget:
                BudgetTransactionsActivity.show(this);
                break;
            case R.id.nav_support:
                SupportActivity.show(this);
                break;
            case R.id.nav_logout:
                presenter.logout();
                break;

            default:
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return false;
    }

    @Override
    public void setUp() {
        appVersionTextView.setText("version: " + BuildConfig.VERSION_NAME);

        // The navigation view's first header, index 0, holds the user, company and logo views.
        View headerView = mainNavigationView.getHeaderView(0);
        userNameTextView = headerView.findViewById(R.id.tv_employee_name);
        companyNameTextView = headerView.findViewById(R.id.tv_company_name);
        companyLogoImageView = headerView.findViewById(R.id.img_company_logo);

        // Only attaches the slide-in layout animation to the content layout; nothing here starts
        // it.
        showMainAnimationContent();

        setSupportActionBar(toolbar);
        // The toggle ties the toolbar's drawer icon to the drawer, and syncState sets the icon to
        // match whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // Without this registration, drawer taps would not reach onNavigationItemSelected.
        mainNavigationView.setNavigationItemSelectedListener(this);
    }

    private void showMainAnimationContent() {
        LayoutAnimationController animationController = AnimationUtils
                .loadLayoutAnimation(getApplicationContext(), R.anim.lt_slide_right);
        constraintLayoutMain.setLayoutAnimation(animationController);
    }

    @Override
    public void fillUserInfo(UserViewModel user) {
        userNameTextView.setText(user.getName());
        companyNameTextView.setText(user.getCurrentCompany());
    }

    @Override
    public void fillSummaryInfo(SummaryInfoViewModel summary) {
        generatedOrdersTxtVw.setText(summary.getGeneratedOrders());
        generatedBudgetsTxtVw.setText(summary.getGeneratedBudgets());
        assignedClientsTxtVw.setText(summary.getAssignedClients());
    }

    @Override
    public void loadCompanyLogo(String imagesPath) {
        // load logo only once
        if (setImage.compareAndSet(true, false)) {
            // The flag is per activity instance, so a later call with another imagesPath is ignored
            // until the activity is recreated. imagesPath is the only varying path segment, placed
            // just before logo.png.
            String storageURL = "gs://app-storage.example/images/" + imagesPath + "/logo.png";
            // fit waits until the ImageView is measured and sizes the image to it. Picasso applies
            // that resize and centerCrop before custom transforms, so CircleTransform rounds the
            // already cropped bitmap, and the placeholder shows while the image loads.
            picasso.load(storageURL)
                    .placeholder(R.drawable.img_logo_blanco)
                    .fit()
                    .transform(CircleTransform.INSTANCE)
                    .centerCrop()
                    .into(companyLogoImageView);
        }
    }

    @Override
    public void showLogin() {
        LoginActivity.showAndFinish(this);
    }

    /**
     * ButterKnife binds this to btn_inventory; it opens the same products screen as the drawer's
     * products item.
     */
    @OnClick(R.id.btn_inventory)
    public void onInventoryButtonClick(View view) {
        ProductsActivity.show(this);
    }

    /**
     * Opens the same screen as the drawer's price-list item.
     */
    @OnClick(R.id.btn_prices)
    public void onPriceListButtonClick(View view) {
        PriceListActivity.show(this);
    }

    /**
     * Opens the same screen as the drawer's order item.
     */
    @OnClick(R.id.btn_orders)
    public void onOrderButtonClick(View view) {
        OrderTransactionsActivity.show(this);
    }
}
