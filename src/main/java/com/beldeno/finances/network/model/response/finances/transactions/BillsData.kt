/*
 * Wraps a nullable list of BillsResp entries read from the JSON field "billsResp".
 */
package com.beldeno.finances.network.model.response.finances.transactions

import com.google.gson.annotations.SerializedName

data class BillsData(
    @SerializedName("billsResp")
    val billsResp: List<BillsResp>? = null
)
