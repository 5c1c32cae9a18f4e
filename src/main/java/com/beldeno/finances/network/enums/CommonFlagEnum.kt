package com.beldeno.finances.network.enums

/**
 * Yes/no values of the backend's flag fields.
 */
enum class CommonFlagEnum(val value: String) {
    YES("1"),
    NO("0")
}
