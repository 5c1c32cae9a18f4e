/*
 * Holds one budget record parsed by Gson; ids and type default to zero, granularity to empty text,
 * and amount is a BigDecimal for exact sums.
 */
package com.beldeno.finances.network.model.response.finances.budgets

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class BudgetsResp(
    @SerializedName("userId")    var userId: Long = 0L,
    @SerializedName("categoriesId")    var categoriesId: Long = 0L,
    @SerializedName("granularity")    var granularity: String = "",
    @SerializedName("amount")    var amount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("type")    var type: Long = 0L,
)
