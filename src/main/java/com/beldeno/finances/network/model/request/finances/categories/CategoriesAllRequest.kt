/*
 * Category query whose fields are all nullable and default to null.
 */
package com.beldeno.finances.network.model.request.finances.categories

data class CategoriesAllRequest(
    var appinfoId: String? = null,
    var userId: Long? = null,
    var type: Int? = null
)
