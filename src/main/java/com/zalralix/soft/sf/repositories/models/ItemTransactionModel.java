package com.zalralix.soft.sf.repositories.models;

/**
 * An item of a TransactionModel.
 */
public class ItemTransactionModel {
}
