/*
 * Holds six per-slot ad cache flags as plain strings, each defaulting to "0" when the constructor
 * omits it.
 */
package com.beldeno.finances.network.model.response.adv

data class AdvCacheConfig(
    val adv1CacheFlag: String = "0",
    val adv2CacheFlag: String = "0",
    val adv3CacheFlag: String = "0",
    val adv4CacheFlag: String = "0",
    val adv5CacheFlag: String = "0",
    val adv6CacheFlag: String = "0",
)
