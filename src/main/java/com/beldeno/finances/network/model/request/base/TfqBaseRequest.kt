/*
 * Open base class that gives request bodies the app identity fields, each defaulting to an empty
 * string.
 */
package com.beldeno.finances.network.model.request.base

open class TfqBaseRequest(
    open var appId: String = "",
    open var channel: String = "",
    open var appVersion: String = "",
    open var appPacketname: String = ""
)
