/*
 * Links WebView page events to the UI of whichever screen owns the WebView, chosen by kind. Kinds
 * 1 to 4 show the progress bar of fragment A, B, C or D when a page starts loading and hide it
 * when loading ends. Kind 0 keeps the default start and finish handling, but on a load error it
 * logs a message and shows the web view activity's root layout. Every other kind, and kinds 1 to 4
 * when an error occurs, uses only the default WebViewClient behaviour.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldeno.finances.main.activity.Activity_WebView;
import com.beldeno.finances.main.fragment.Fm_Page_A;
import com.beldeno.finances.main.fragment.Fm_Page_B;
import com.beldeno.finances.main.fragment.Fm_Page_C;
import com.beldeno.finances.main.fragment.Fm_Page_D;

import log.Logger;

public final class PageStateClient extends WebViewClient {
    /**
     * target must be an Activity_WebView for kind 0, and the matching fragment type for kinds 1 to
     * 4; otherwise the casts throw.
     */
    public final int kind; public final Object target;
    public PageStateClient(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onPageFinished(WebView view, String url) {
        final Object t = target;
        switch (kind) {
            case 1:
                ((Fm_Page_A) t).progressBar.setVisibility(View.GONE);
                break;

            case 2:
                ((Fm_Page_B) t).progressBar.setVisibility(View.GONE);
                break;

            case 3:
                ((Fm_Page_C) t).progressBar.setVisibility(View.GONE);
                break;
            case 4:
                ((Fm_Page_D) t).progressBar.setVisibility(View.GONE);
                break;

            default:
                // Kinds 1 to 4 skip the super call; every kind outside 1 to 4, including 0, takes
                // this default path.
                super.onPageFinished(view,url);
        }
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        final Object t = target;
        switch (kind) {
            case 1:
                ((Fm_Page_A) t).progressBar.setVisibility(View.VISIBLE);
                break;

            case 2:
                ((Fm_Page_B) t).progressBar.setVisibility(View.VISIBLE);
                break;


            case 3:
                ((Fm_Page_C) t).progressBar.setVisibility(View.VISIBLE);
                break;


            case 4:
                ((Fm_Page_D) t).progressBar.setVisibility(View.VISIBLE);
                break;

            default:
                super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * This is the overload that reports the error as an int code and a description string.
     */
    @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 0:
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.verbose("播放失败！");
                ((Activity_WebView) target).rootLayout.setVisibility(View.VISIBLE);
                break;

            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
        }
    }
}
