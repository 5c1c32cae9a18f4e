/*
 * Wraps a server reply parsed by Gson into a status code, a typed payload and a message read from
 * the msg key.
 */
package com.beldeno.finances.network.model.response.base

import com.google.gson.annotations.SerializedName

data class TfqBaseResult<T>(

	@SerializedName("code")
	var code: Int = -1,

	@SerializedName("data")
	var data: T? = null,

	//错误信息
	@SerializedName("msg")
	var message: String = ""

	){
	/**
	 * Only code 200 counts as success, so a reply with no code keeps the default -1 and reads as a
	 * failure.
	 */
	val isSuccess: Boolean
		get() = code == 200

	// Alias of message, matching the JSON key
	var msg: String
		get() = message
		set(msg) {
			message = msg
		}

	override fun toString(): String {
		return "TfqBaseResult(code=$code, data=$data, message=$message)"
	}


}
