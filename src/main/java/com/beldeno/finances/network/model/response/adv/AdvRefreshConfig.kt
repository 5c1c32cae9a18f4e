/*
 * Three per-page integers, each defaulting to 2 when not supplied.
 */
package com.beldeno.finances.network.model.response.adv

data class AdvRefreshConfig(
    val page1: Int = 2,
    val page2: Int = 2,
    val page3: Int = 2
)
