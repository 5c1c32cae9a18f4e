/*
 * Models one transaction record mapped from JSON through Gson field names. It carries ids,
 * category, amount, description, date strings, a type code and a display flag; most fields are
 * nullable.
 */
package com.beldeno.finances.network.model.response.finances.transactions

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class TransactionsResp(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("appinfoId")
    var appinfoId: Int? = null,

    @SerializedName("userId")
    var userId: Int? = null,

    @SerializedName("categoryId")
    var categoryId: Int? = null,

    @SerializedName("categoryName")
    var categoryName: String? = null,

    @SerializedName("amount")
    var amount: BigDecimal = BigDecimal.ZERO,

    @SerializedName("userDesc")
    var userDesc: String? = null,

    @SerializedName("transactionDate")
    val transactionDate: String? = null,

    @SerializedName("createTime")
    var createTime: String? = null,

    @SerializedName("type")
    var type: Int? = null,

    @SerializedName("isShowTitle")
    var isShowTitle: Boolean? = false
)
