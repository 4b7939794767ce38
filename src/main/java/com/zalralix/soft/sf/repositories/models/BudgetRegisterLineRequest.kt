/*
 * Holds one line of a budget registration, and quantity defaults to zero rather than null.
 */
package com.zalralix.soft.sf.repositories.models

import java.io.Serializable
import java.math.BigDecimal

data class BudgetRegisterLineRequest(
    var itemCode: String? = null,
    var quantity: BigDecimal = BigDecimal.ZERO,
    var priceType: String? = null) : Serializable
