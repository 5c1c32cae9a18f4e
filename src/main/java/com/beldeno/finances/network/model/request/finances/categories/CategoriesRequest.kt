/*
 * Category body in which id and type may stay null, while the string fields default to empty
 * strings.
 */
package com.beldeno.finances.network.model.request.finances.categories

data class CategoriesRequest(
    var id: Int? = null,
    var appinfoId: String = "",
    var iconUrl: String = "", // 图标路径
    var name: String = "", // 名称
    var type: Int? = null
)
