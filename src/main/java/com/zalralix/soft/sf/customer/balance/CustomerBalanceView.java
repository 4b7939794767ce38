package com.zalralix.soft.sf.customer.balance;

/**
 * Contrato de la actividad que contiene la lista de saldos, para mostrar los detalles de un cliente.
 */
public interface CustomerBalanceView {

    /** Muestra los detalles (facturas) del cliente con el código indicado. */
    void showDetails(String customerCode);
}
