package com.beldeno.finances.network.model.response.finances.categories

import com.google.gson.annotations.SerializedName

/**
 * 分类汇总响应参数
 */
data class CategoriesAllResp(
    /**
     * 系统级
     */
    @SerializedName("system")
    var system: List<CategoriesData>? = emptyList(),

    /**
     * 用户级
     */
    @SerializedName("user")
    var user: List<CategoriesData>? = emptyList(),
)
