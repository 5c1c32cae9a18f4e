/*
 * Holds one month's budget summary parsed by Gson: amount, totalExpenses and remainingAmount are
 * BigDecimal for exact money, and month is text.
 */
package com.beldeno.finances.network.model.response.finances.budgets

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class BudgetsMonthResp(

    @SerializedName("amount")
    var amount: BigDecimal = BigDecimal.ZERO,

    @SerializedName("totalExpenses")
    var totalExpenses: BigDecimal = BigDecimal.ZERO,

    @SerializedName("remainingAmount")
    var remainingAmount: BigDecimal = BigDecimal.ZERO,

    @SerializedName("month")
    var month: String = "",
)
