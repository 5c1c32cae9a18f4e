/*
 * Maps JSON keys advSlotRefreshInterval and advCacheSwitch to two nested objects, each built by
 * its no-argument constructor when absent.
 */
package com.beldeno.finances.network.model.response.adv

import com.google.gson.annotations.SerializedName

data class AdvSettingsResp(
    @SerializedName("advSlotRefreshInterval")
    val refreshInterval: AdvSlotRefreshIntervalData = AdvSlotRefreshIntervalData(),
    @SerializedName("advCacheSwitch")
    val cacheSwitch: AdvCacheSwitchData = AdvCacheSwitchData(),
)
