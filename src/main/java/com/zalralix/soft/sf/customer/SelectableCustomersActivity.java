package com.zalralix.soft.sf.customer;

import android.content.Intent;

import com.zalralix.soft.sf.DefaultActivity;

/**
 * Lista de clientes seleccionables.
 * <p>Al seleccionar un cliente, su código se devuelve como resultado en el <b>Intent</b>.
 */
public class SelectableCustomersActivity extends ClickableCustomersActivity {

    /**
     * Subclasses share this request code, so a caller that launches both screens cannot tell their
     * results apart by code alone.
     */
    protected static final int REQUEST_CODE = 103;
    /**
     * Extra key written in onItemSelect and read in getResult. Both sides must use this same
     * constant.
     */
    protected static final String SELECTED_CUSTOMER_CODE = "customer";

    /** Abre la selección de clientes esperando un resultado. */
    public static void showForResult(DefaultActivity activity) {

        activity.startActivityForResult(new Intent(activity, SelectableCustomersActivity.class), REQUEST_CODE);
    }

    /** Obtiene el código del cliente seleccionado, del extra <b>SELECTED_CUSTOMER_CODE</b>
    * del <b>Intent</b> pasado por parámetro. */
    public static String getResult(Intent intent) {

        // Returns null if the intent carries no customer extra.
        return intent.getStringExtra(SELECTED_CUSTOMER_CODE);
    }

    /** Devuelve el código del cliente seleccionado como resultado y cierra la actividad. */
    @Override
    protected void onItemSelect(CustomerViewModel viewModel) {

        // The result intent carries only the customer code, not the name or other fields.
        setResult(RESULT_OK, new Intent().putExtra(SELECTED_CUSTOMER_CODE, viewModel.getCode()));
        finish();
    }

    /**
     * True only for this request code with RESULT_OK. Leaving with back gives RESULT_CANCELED, so
     * it returns false.
     */
    public static boolean wasRequestedAndResultOk(int requestCode, int resultCode) {

        return REQUEST_CODE == requestCode && resultCode == RESULT_OK;
    }
}
