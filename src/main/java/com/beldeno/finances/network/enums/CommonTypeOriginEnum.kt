package com.beldeno.finances.network.enums

/**
 * Where a category comes from: built in, or made by the user.
 */
enum class CommonTypeOriginEnum(private val originName: String) {
    SYSTEM("system"),
    USER("user");

    fun getName(): String = originName
}
