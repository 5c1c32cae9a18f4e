package com.beldeno.finances.network.model.response.userinfo

import com.google.gson.annotations.SerializedName

/**
 * 获取用户设置信息数据
 *
 * @param currency  货币
 * @param theme  主题
 * @param reminderRules  提醒规则
 * @param gesturePassword  手势密码
 * @param language  语言
 * @param hideTotalAmount  是否隐藏总金额
 * @param enableBiometric  是否启用生物特征认证
 */
data class UserSettingsData(
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("theme")
    val theme: String = "",
    @SerializedName("reminderRules")
    val reminderRules: String = "",
    @SerializedName("gesturePassword")
    val gesturePassword: String = "",
    @SerializedName("language")
    val language: String = "",
    @SerializedName("hideTotalAmount")
    val hideTotalAmount: Int = 0,
    @SerializedName("enableBiometric")
    val enableBiometric: Int = 0,
)
