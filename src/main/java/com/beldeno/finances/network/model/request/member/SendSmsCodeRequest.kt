package com.beldeno.finances.network.model.request.member

/**
 * 发送短信验证码请求参数
 */
data class SendSmsCodeRequest (
    var appinfoId: String = "",
    var clientId:String = "",
    var mobile :String = "",
    var scene:Int = 1,// 默认业务场景
)
