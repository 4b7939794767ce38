package com.zalralix.soft.sf.customer;

import android.content.Intent;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.util.DialogBuilder;

import io.reactivex.internal.functions.Functions;

/**
 * Selección de cliente para enviarle la lista de precios.
 * <p>Extiende <b>SelectableCustomersActivity</b> (clientes seleccionables).
 * <p>Antes de devolver el cliente seleccionado, pide confirmación del envío con un diálogo.
 */
public class PriceListCustomerSelectActivity extends SelectableCustomersActivity {

    /** Cuando se selecciona un cliente de la lista, se pide confirmación del envío;
    * sólo si se confirma se devuelve el cliente como resultado. */
    @Override
    protected void onItemSelect(CustomerViewModel viewModel) {

        // The answer is subscribed through addPauseable. Only a true answer calls
        // super.onItemSelect, which returns the customer code and closes the screen. A "no", or an
        // error sent to the empty consumer, leaves the list open so another customer can be
        // picked.
        addPauseable(DialogBuilder.of(this).content(getString(R.string.price_list_confirm_send, viewModel.getName()))
                .positiveId(R.string.yes).cancelId(R.string.no).confirm()
                .subscribe(send -> { if (send) super.onItemSelect(viewModel); }, Functions.emptyConsumer()));
    }

    /**
     * Uses the inherited REQUEST_CODE, so the caller checks the result with
     * wasRequestedAndResultOk and reads it with getResult, the same as for a plain selection.
     */
    public static void showForResult(DefaultActivity activity) {
        activity.startActivityForResult(new Intent(activity, PriceListCustomerSelectActivity.class), REQUEST_CODE);
    }
}
