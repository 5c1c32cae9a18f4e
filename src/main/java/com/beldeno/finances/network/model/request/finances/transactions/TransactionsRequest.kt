package com.beldeno.finances.network.model.request.finances.transactions

import java.math.BigDecimal

/**
 * 交易记录 -- request
 */
data class TransactionsRequest(
    var id: Int? = null,
    // app id
    var appinfoId: String = "",

    var type: Int? = null,

    // 分类id
    var categoryId: Int? = null,

    // 金额
    var amount: BigDecimal = BigDecimal.ZERO,

    // 描述
    var userDesc: String = "",

    // 交易时间
    var transactionDate: String? = null,
)
