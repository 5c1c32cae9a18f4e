package com.beldeno.finances.network.model.response.tarot

import com.google.gson.annotations.SerializedName

/**
 * 塔罗用户信息
 **/
data class TarotUserInfoResp(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("uuid")
    var uuid: String = "",
    @SerializedName("point")
    val point: Int = -1,
)
