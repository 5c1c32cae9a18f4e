/*
 * Holds JSON fields seqNo and spaceId, defaulting to zero and empty.
 */
package com.beldeno.finances.network.model.response.adv

import com.google.gson.annotations.SerializedName

data class AdvSpaceData(
    @SerializedName("seqNo")
    var seqNo: Int = 0,

    @SerializedName("spaceId")
    var spaceId: String = "",
)
