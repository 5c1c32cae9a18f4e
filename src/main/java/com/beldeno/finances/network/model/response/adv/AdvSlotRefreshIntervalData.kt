/*
 * Per-page refresh values read from JSON keys page1 to page3, each defaulting to 5.
 */
package com.beldeno.finances.network.model.response.adv

import com.google.gson.annotations.SerializedName

data class AdvSlotRefreshIntervalData(
    @SerializedName("page1")
    val page1: Int = 5,
    @SerializedName("page2")
    val page2: Int = 5,
    @SerializedName("page3")
    val page3: Int = 5
)
