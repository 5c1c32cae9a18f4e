package com.beldeno.finances.network.model.request.userinfo

/**
 * 用户信息请求参数
 */
data class UserInfoRequest(
    var appinfoId: String = "",
    var nickname: String = "",
    var avatar :String = ""
)
