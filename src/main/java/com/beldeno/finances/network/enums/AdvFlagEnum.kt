package com.beldeno.finances.network.enums

/**
 * Values of the backend's advNFlag fields.
 */
enum class AdvFlagEnum(val value: String) {
    ON("1"),
    OFF("0")
}
