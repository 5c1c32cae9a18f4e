/*
 * Network response model with six string flags defaulting to "0", an adv4Wait of 60 and two
 * nullable nested objects.
 */
package com.beldeno.finances.network.model.response.adv

data class AdvFlagResp(
    var adv1Flag: String = "0",
    var adv2Flag: String = "0",
    var adv3Flag: String = "0",
    var adv4Flag: String = "0",
    var adv5Flag: String = "0",
    var adv6Flag: String = "0",
    var adv4Wait: Int = 60,
    var advSettings: AdvConfigResp? = null,
    var advSpace: AdvSpaceResp? = null,
    var taortUserAskEnabled: Boolean = false
)
