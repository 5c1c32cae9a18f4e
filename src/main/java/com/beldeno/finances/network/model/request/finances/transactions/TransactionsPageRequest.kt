package com.beldeno.finances.network.model.request.finances.transactions

import java.time.LocalDate

/**
 * 交易记录 -- request
 */
data class TransactionsPageRequest(

    var pageNo: Int? = 1,

    var pageSize: Int? = 10,

    // app id
    var appinfoId: String = "",

    var type: Int? = null,

    // 分类id
    var categoryId: Int? = null,

    // 交易支付 起始
    var transactionDateStart: LocalDate? = null,

    // 交易支付 结束
    var transactionDateEnd: LocalDate? = null,
)
