package com.beldeno.finances.network.model.response.finances.categories

import com.google.gson.annotations.SerializedName
import com.beldeno.finances.network.enums.CommonTypeOriginEnum

/**
 * 分类响应数据
 */
data class CategoriesData(
    /**
     * 分类id
     */
    @SerializedName("id")
    var id: Int = 0,

    /**
     * 分类类型
     */
    @SerializedName("typeOrigin")
    var typeOrigin: String = CommonTypeOriginEnum.SYSTEM.getName(),

    /**
     * 排序号
     */
    @SerializedName("sort")
    var sort: Int = 0,

    /**
     * 收支类型
     */
    @SerializedName("type")
    var type: Int = 0,

    /**
     * 分类名称
     */
    @SerializedName("name")
    var name: String = "",

    /**
     * 分类icon地址
     */
    @SerializedName("iconUrl")
    var iconUrl: String = "",
)
