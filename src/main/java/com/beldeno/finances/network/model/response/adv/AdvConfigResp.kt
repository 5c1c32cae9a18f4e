/*
 * Pairs the cache settings with the refresh settings of one ad configuration response.
 */
package com.beldeno.finances.network.model.response.adv

data class AdvConfigResp(
    val cacheConfig: AdvCacheConfig,
    val refreshConfig: AdvRefreshConfig,
)
