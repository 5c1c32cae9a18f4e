package com.beldeno.finances.network.model.request.member

/**
 * 登录请求参数
 */
data class LoginRequest (
    var appinfoId: String = "",
    var clientId:String = "",
    var appType :String = "",
    var scence:Int = 101,// 默认业务场景
    var mobile :String = "",
    var code:String = "",
)
