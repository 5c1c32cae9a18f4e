package com.beldeno.finances.network.model.request.finances.transactions

/**
 * 导出 -- request
 */
data class TransactionsExportRequest(
    // app id
    var appinfoId: String = "",

    // email
    var email: String = "",

    var startDate: String? = null,

    var endDate: String? = null,
)
