package com.zalralix.soft.sf.customer.balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Muestra los saldos de los clientes.
 * <p>Contiene primero la lista de saldos (<b>CustomerBalanceFragmentListView</b>) y, al
 * seleccionar un cliente, el detalle de sus facturas (<b>CustomerInvoiceFragmentListView</b>).
 */
public class CustomerBalanceActivity extends DefaultActivity implements CustomerBalanceView {

    private static final Logger log = LoggerFactory.getLogger(CustomerBalanceActivity.class);

    @BindView(R.id.fragment_container) FrameLayout frameLayout;

    /** Abre la pantalla de saldos de los clientes. */
    public static void show(Context context) {

        context.startActivity(new Intent(context, CustomerBalanceActivity.class));
    }

    /** Usa el layout <b>activity_fragment_container.xml</b> (contenedor de fragments).
    * Con <b>forceOverflowMenu</b> se fuerza el menú con overflow (los tres puntos), tomado de <b>DefaultActivity</b>. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before setUp adds fragments, because R.id.fragment_container
        // comes from it.
        setContentView(R.layout.activity_fragment_container);
        forceOverflowMenu();
    }

    /** Muestra el botón de regreso y, si aún no hay fragments, agrega la lista de saldos
    * <b>CustomerBalanceFragmentListView</b>. */
    @Override
    protected void setUp() {

        setDisplayHomeAsUpEnabled(true);                                    /* Muestra (true) el botón de regreso (atrás) */

        // Fragments are added only when none exist yet. A fragment already present, for example
        // one restored after recreation, is kept instead of stacking a second list on top.
        if (isFragmentsEmpty()) addFragment(R.id.fragment_container, new CustomerBalanceFragmentListView());
    }

    /**
     * Keeps the default menu; overflow is forced in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) { return super.onCreateOptionsMenu(menu); }

    /** Con el botón <b>android.R.id.home</b> se regresa con <b>onBackPressed</b>. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow behaves like the back button. The call then still falls through to super.
        if (item.getItemId() == android.R.id.home) onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    /** Reemplaza la lista por el detalle de facturas del cliente con el código indicado. */
    @Override
    public void showDetails(String customerCode) {

        // The detail takes the list's place in the same container. customerCode is the code of the
        // row tapped in CustomerBalanceFragmentListView.
        replaceFragment(R.id.fragment_container, CustomerInvoiceFragmentListView.newFragment(customerCode));
    }
}
