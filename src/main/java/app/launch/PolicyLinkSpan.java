/*
 * Makes a span of splash-screen text clickable. Kind 0 opens the privacy policy in a web view that
 * loads its content from assets; any other kind opens Activity_Tw.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.beldeno.finances.main.Activity_Splash;
import com.beldeno.finances.main.activity.Activity_Tw;
import com.beldeno.finances.main.activity.Activity_WebView;

public final class PolicyLinkSpan extends ClickableSpan {
    public final int kind; public final Activity_Splash splash;
    public PolicyLinkSpan(Activity_Splash splash, int kind) {
        this.kind = kind;
        this.splash = splash;
    }

    @Override public final void onClick(View widget) {
        final Activity_Splash s = splash;
        final Context t = s;
        switch (kind) {
            case 0:
                Intent i = new Intent(t, Activity_WebView.class);
                i.putExtra("type", "assets");
                i.putExtra("title", "隐私政策");
                t.startActivity(i);
                break;

             default:
                s.startActivity(new Intent(t, Activity_Tw.class));
                break;
        }
    }

    /**
     * Only the text colour is set, without calling super. The link therefore shows no underline
     * and ignores the default link colour.
     */
    @Override public final void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#0C7CD8"));
    }

}
