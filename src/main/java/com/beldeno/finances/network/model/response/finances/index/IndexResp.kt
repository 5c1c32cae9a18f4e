package com.beldeno.finances.network.model.response.finances.index

import com.google.gson.annotations.SerializedName
import com.beldeno.finances.network.model.response.finances.transactions.TransactionsResp
import java.math.BigDecimal

/**
 * 首页响应数据
 */
data class IndexResp(
    /**
     * 支出总计
     */
    @SerializedName("expenditure")
    var expenditure: BigDecimal = BigDecimal.ZERO,

    /**
     * 收入总计
     */
    @SerializedName("income")
    var income: BigDecimal = BigDecimal.ZERO,

    /**
     * 账单明细数据
     */
    @SerializedName("details")
    var details: Map<String, List<TransactionsResp>>? = null,
)
