package feedback;

import android.app.Activity;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import ads.ElapsedCallback;
import app.link.AppLinkUtils;
import callback.ResultCallback;
import install.InstallCallback;
import item.DownloadItem;

/**
 * One callback for several roles, chosen by kind: 1 reports a feedback submission to its screen,
 * 9 closes the back-from-background splash when its ad ends, 8 holds the stream an AXML parser
 * reads, 2 stops a download item's install listening when the receiver goes.
 */
public final class FeedbackCallback implements ResultCallback, ElapsedCallback, InstallCallback {
    public static volatile FeedbackCallback instance;
    public final int kind;
    public Object target;
    public InputStream input;
    public final Set<String> clickEvents = new HashSet<>();

    public FeedbackCallback(int kind) {
        this.kind = kind;
    }

    public FeedbackCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static FeedbackCallback getInstance() {
        if (instance == null) {
            synchronized (FeedbackCallback.class) {
                if (instance == null) {
                    instance = new FeedbackCallback(0);
                }
            }
        }
        return instance;
    }

    public boolean hasClickEvent(long id, String logExtra) {
        return clickEvents.contains(id + logExtra);
    }

    @Override
    public void onSuccess(Object result) {
        AppLinkUtils.showToast(3, "提交成功，感谢您的反馈");
    }

    @Override
    public void onFailure(String message) {
        AppLinkUtils.showToast(3, message);
    }

    @Override
    public void onElapsed(long second) {
        ((Activity) target).finish();
    }

    @Override
    public void onReceiverRemoved() {
        ((DownloadItem) target).listening = false;
    }
}
