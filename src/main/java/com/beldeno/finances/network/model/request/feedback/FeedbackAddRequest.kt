/*
 * Feedback body that also carries the base fields; the base constructor is called with no
 * arguments, so those fields keep their empty defaults until they are assigned.
 */
package com.beldeno.finances.network.model.request.feedback

import com.beldeno.finances.network.model.request.base.TfqBaseRequest

data class FeedbackAddRequest(
    var content: String = "",
    val phone: String = "",
    val appName: String = ""
) : TfqBaseRequest()
