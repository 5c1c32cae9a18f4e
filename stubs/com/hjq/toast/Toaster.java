// Stand-in for the Toaster library (com.hjq.toast): shows plain Android toasts on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.CustomToastStyle;

public final class Toaster {
    private static Application application;
    private static int gravity;
    private static int layoutId;

    public static void init(Application app) {
        application = app;
    }

    /** Later toasts show at this gravity. */
    public static void setGravity(int g) {
        gravity = g;
    }

    /** Later toasts use this layout, whose text goes into its android:id/message view. */
    public static void setView(int id) {
        layoutId = id;
    }

    /** A CustomToastStyle's layout takes the place of the set view for this toast. */
    public static void show(ToastParams params) {
        show(params.text, params.style instanceof CustomToastStyle ? ((CustomToastStyle) params.style).layoutId : layoutId);
    }

    public static void show(CharSequence text) {
        show(text, layoutId);
    }

    private static void show(CharSequence text, int layout) {
        Runnable task = () -> {
            Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
            if (layout != 0) {
                View view = LayoutInflater.from(application).inflate(layout, null);
                ((TextView) view.findViewById(android.R.id.message)).setText(text);
                toast.setView(view);
            }
            if (gravity != 0) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
