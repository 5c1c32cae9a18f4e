/*
 * Budget body for one user and month, holding an amount as an exact BigDecimal.
 */
package com.beldeno.finances.network.model.request.finances.budgets

import java.math.BigDecimal

data class BudgetsRequest(
    var appinfoId: String = "",
    var userId: Long = -1,
    var amount: BigDecimal = BigDecimal.ZERO,
    var month: String = "",
    var type: Int = 1
)
