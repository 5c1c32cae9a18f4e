package com.beldeno.finances.network.model.response.userinfo

import com.google.gson.annotations.SerializedName

/**
 * 获取用户信息
 *
 * @param memberUser  用户信息
 * @param userSettings  用户配置信息
 */
data class UserInfoResp(
    @SerializedName("memberUser")
    val memberUser: UserInfoData = UserInfoData(),
    @SerializedName("userSettings")
    val userSettings: UserSettingsData = UserSettingsData(),
)
