package com.beldeno.finances.network.model.response.userinfo

import com.google.gson.annotations.SerializedName

/**
 * 获取用户信息数据
 *
 * @param nickname  用户昵称
 * @param status  用户状态
 * @param avatar  用户头像
 * @param mobile  用户手机号
 * @param createTime  注册时间
 * @param levelId  用户等级
 * @param point  用户积分
 */
data class UserInfoData(
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("createTime")
    val createTime: Long = -1,
    @SerializedName("levelId")
    val levelId: Long = -1,
    @SerializedName("point")
    val point: Long = -1,
)
