/*
 * Handles the buttons on the feedback screen. Kind 0 closes the screen. Kind 1 checks the feedback
 * text and phone number, then posts them as JSON to the feedback endpoint without waiting for the
 * reply. Any other kind moves focus to the content field. Requests are sent through the activity's
 * clickHelper client, and the reply goes to a FeedbackCallback through an ApiRequestCallback.
 */
package app.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.beldeno.finances.app.App;
import com.beldeno.finances.main.activity.Activity_PbFeedback;
import com.beldeno.finances.network.model.request.base.TfqBaseRequest;
import com.beldeno.finances.network.model.request.feedback.FeedbackAddRequest;

import api.ApiUrls;
import app.config.AppConfig;
import feedback.FeedbackCallback;
import app.network.ApiRequestCallback;
import app.network.BaseApiClient;
import app.support.AppUtils;
import app.link.AppLinkUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind; public final Activity_PbFeedback activity;
    public FeedbackClickListener(Activity_PbFeedback activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        final Activity_PbFeedback a = activity;
        switch (kind) {
            case 0:
                a.finish();
                break;

            case 1:
                // Both inputs are trimmed, so input made only of spaces counts as empty.
                String msg = a.contentInput.getText().toString().trim();
                String contact = a.contactInput.getText().toString().trim();
                boolean isValid = true;
                // The checks run in order and only the first failure shows a toast: empty content,
                // then empty phone, then a malformed phone number.
                if (TextUtils.isEmpty(msg)) {
                    AppLinkUtils.showToast(3, "提交的内容不能为空"); isValid = false;
                } else if (TextUtils.isEmpty(contact)) {
                    AppLinkUtils.showToast(3, "手机号不能为空"); isValid = false;
                } else if (android.text.TextUtils.isEmpty(contact) ||
                        !contact.matches("^1[3-9]\\d{9}$")) {
                    AppLinkUtils.showToast(3, "您填写的手机号码不正确");
                    isValid = false;
                }

                // If any check failed, nothing is sent.
                if (isValid) {
                    FeedbackCallback callback = new FeedbackCallback(a,1);
                    BaseApiClient api = a.clickHelper;
                    Context context = App.getContext();
                    TfqBaseRequest request = new FeedbackAddRequest(msg, contact, AppConfig.appName);
                    // Fills in the shared request fields (app id, channel, version name and
                    // package name) before the request is turned into JSON.
                    request.setAppId(AppConfig.secondaryAppName);
                    request.setChannel(AppConfig.channel);
                    request.setAppVersion(AppUtils.getVersionName(context));
                    request.setAppPacketname(AppUtils.getPackageName(context));
                    // Gson serialises the whole request, including the fields set above, into a
                    // UTF-8 JSON body.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            BaseApiClient.gson.toJson(request));
                    Request httpRequest = new Request.Builder().url(ApiUrls.feedbackAddUrl).post(body).build();
                    // The call is queued on OkHttp's own threads. The reply body is read as a
                    // String and handed to the feedback callback.
                    api.httpClient.newCall(httpRequest).enqueue(new ApiRequestCallback(api, callback, String.class, 0));
                }
                break;


            default:
                a.contentInput.requestFocus();
                break;
        }
    }
}
