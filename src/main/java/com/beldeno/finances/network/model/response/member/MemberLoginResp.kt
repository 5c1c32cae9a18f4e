/*
 * Holds the login result that Gson reads from JSON, with each field matched to its SerializedName
 * key.
 */
package com.beldeno.finances.network.model.response.member

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a JSON key that is missing leaves -1 or an empty string.
 */
data class MemberLoginResp(
    @SerializedName("userId")
    val userId: Long = -1,
    @SerializedName("accessToken")
    val accessToken: String = "",
    @SerializedName("refreshToken")
    val refreshToken: String = "",
    @SerializedName("expiresTime")
    val expiresTime: Long = -1,
    @SerializedName("openid")
    val openid: String = "",
)
