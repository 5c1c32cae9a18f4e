package com.beldeno.finances.network.model.response.adv

import com.google.gson.annotations.SerializedName

/**
 * <pre>
 * desc   : 广告
</pre> *
 */

data class AdvSpaceResp(
    @SerializedName("adv1Space")
    var adv1Space: List<AdvSpaceData>? = null,
    /** 推荐位2   */
    @SerializedName("adv2Space")
    var adv2Space: List<AdvSpaceData>? = null,
    /** 推荐位3   */
    @SerializedName("adv3Space")
    var adv3Space: List<AdvSpaceData>? = null,
    /** 推荐位4   */
    @SerializedName("adv4Space")
    var adv4Space: List<AdvSpaceData>? = null,
    /** 推荐位5   */
    @SerializedName("adv5Space")
    var adv5Space: List<AdvSpaceData>? = null,
    /** 推荐位6   */
    @SerializedName("adv6Space")
    var adv6Space: List<AdvSpaceData>? = null
) {

}
