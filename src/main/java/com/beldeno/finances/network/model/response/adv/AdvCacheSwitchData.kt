/*
 * Carries six per-slot ad cache flags as mutable strings, and gives each one its own boolean check
 * against CommonFlagEnum.YES.value. The defaults here are "1", while AdvCacheConfig defaults to
 * "0", so an omitted value means different things in the two classes.
 */
package com.beldeno.finances.network.model.response.adv

import com.google.gson.annotations.SerializedName
import com.beldeno.finances.network.enums.CommonFlagEnum

data class AdvCacheSwitchData(
    @SerializedName("adv1CacheFlag")
    var adv1CacheFlag: String = "1",
    @SerializedName("adv2CacheFlag")
    var adv2CacheFlag: String = "1",
    @SerializedName("adv3CacheFlag")
    var adv3CacheFlag: String = "1",
    @SerializedName("adv4CacheFlag")
    var adv4CacheFlag: String = "1",
    @SerializedName("adv5CacheFlag")
    var adv5CacheFlag: String = "1",
    @SerializedName("adv6CacheFlag")
    var adv6CacheFlag: String = "1",
) {
    /**
     * Returns true only on an exact, case-sensitive string match with YES.value, so any other
     * text, including padded whitespace, reads as false. The other five checks follow the same
     * rule.
     */
    fun isAdv1CacheFlag(): Boolean {
        return adv1CacheFlag == CommonFlagEnum.YES.value
    }
    fun isAdv2CacheFlag(): Boolean {
        return adv2CacheFlag == CommonFlagEnum.YES.value
    }
    fun isAdv3CacheFlag(): Boolean {
        return adv3CacheFlag == CommonFlagEnum.YES.value
    }
    fun isAdv4CacheFlag(): Boolean {
        return adv4CacheFlag == CommonFlagEnum.YES.value
    }
    fun isAdv5CacheFlag(): Boolean {
        return adv5CacheFlag == CommonFlagEnum.YES.value
    }
    fun isAdv6CacheFlag(): Boolean {
        return adv6CacheFlag == CommonFlagEnum.YES.value
    }
}
