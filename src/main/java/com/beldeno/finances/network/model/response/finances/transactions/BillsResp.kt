/*
 * Models one bill summary keyed by a time string. It holds expenditure, income and balance as
 * BigDecimal values, each defaulting to zero; the three amounts are mutable.
 */
package com.beldeno.finances.network.model.response.finances.transactions

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class BillsResp(
    @SerializedName("timeKey")
    val timeKey: String = "",

    @SerializedName("expenditure")
    var expenditure: BigDecimal = BigDecimal.ZERO,

    @SerializedName("income")
    var income: BigDecimal = BigDecimal.ZERO,

    @SerializedName("balance")
    var balance: BigDecimal = BigDecimal.ZERO,
)
