/*
 * Routes View clicks to one of several screens. The constructor stores a target object and an
 * integer kind, and onClick switches on kind, casts the target and acts on the clicked view's id.
 * Kinds 0 and 1 hand the click to the target's own onClick. Kinds 2 to 5 run the same
 * back-and-share logic for four page fragments, kind 6 animates or shows a slide-down view, and
 * kind 7 opens settings destinations. Any other kind passes the click to MaterialDatePicker.a. The
 * target must be of the class its kind casts to, or the first click throws ClassCastException.
 */
package app.launch;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.beldeno.finances.R;
import com.beldeno.finances.main.Activity_Main;
import com.beldeno.finances.main.activity.Activity_About_Us;
import com.beldeno.finances.main.activity.Activity_PbFeedback;
import com.beldeno.finances.main.activity.Activity_Tw;
import com.beldeno.finances.main.activity.Activity_WebView;
import com.beldeno.finances.main.fragment.Fm_Page_A;
import com.beldeno.finances.main.fragment.Fm_Page_B;
import com.beldeno.finances.main.fragment.Fm_Page_C;
import com.beldeno.finances.main.fragment.Fm_Page_D;
import com.beldeno.finances.main.fragment.Fm_Page_R;
import com.beldeno.finances.main.fragment.Fm_Page_S;
import com.beldeno.library.view.SlideDownView;

import anim.SlideAnimListener;
import ad.dialog.PermissionDialog;
import app.util.AdEventListener;
import tracker.Monitor;
import utils.StorageUtils;

// Dispatches a click to the owner selected by kind.
public final class ClickRouter implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick: 0 to 7 have their own cases, and every other value falls
     * to the MaterialDatePicker default.
     */
    public final int kind;
    /**
     * Held as Object so one listener class can serve every owner; each branch casts it, so a
     * mismatch with kind only surfaces when a click arrives.
     */
    public final Object target;

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Activity_Main) this.target).onClick(view);
                return;
            case 1:
                ((Activity_About_Us) this.target).onClick(view);
                return;
            case 2:
                Fm_Page_A fm_Page_A = (Fm_Page_A) this.target;
                // The getClass() result is discarded; the call only makes a null target throw
                // NullPointerException here, before any field is read.
                fm_Page_A.getClass();
                int id = view.getId();
                // Back steps the fragment's WebView one page back; with no history the click is
                // swallowed and does nothing else.
                if (id == R.id.ab_back) {
                    if (fm_Page_A.webView.canGoBack()) {
                        fm_Page_A.webView.goBack();
                        return;
                    }
                    return;
                } else if (id == R.id.tv_ab_center || id == R.id.iv_right || id == R.id.refresh_btn) {
                    StorageUtils.share(fm_Page_A.getActivity(), fm_Page_A.pointText);
                    return;
                } else {
                    return;
                }
            case 3:
                // Kinds 3, 4 and 5 repeat the kind 2 logic word for word for the other page
                // fragments, so keeping them alike means editing all four branches.
                Fm_Page_B fm_Page_B = (Fm_Page_B) this.target;
                fm_Page_B.getClass();
                int id2 = view.getId();
                if (id2 == R.id.ab_back) {
                    if (fm_Page_B.webView.canGoBack()) {
                        fm_Page_B.webView.goBack();
                        return;
                    }
                    return;
                } else if (id2 == R.id.tv_ab_center || id2 == R.id.iv_right || id2 == R.id.refresh_btn) {
                    StorageUtils.share(fm_Page_B.getActivity(), fm_Page_B.pointText);
                    return;
                } else {
                    return;
                }
            case 4:
                Fm_Page_C fm_Page_C = (Fm_Page_C) this.target;
                fm_Page_C.getClass();
                int id3 = view.getId();
                if (id3 == R.id.ab_back) {
                    if (fm_Page_C.webView.canGoBack()) {
                        fm_Page_C.webView.goBack();
                        return;
                    }
                    return;
                } else if (id3 == R.id.tv_ab_center || id3 == R.id.iv_right || id3 == R.id.refresh_btn) {
                    StorageUtils.share(fm_Page_C.getActivity(), fm_Page_C.pointText);
                    return;
                } else {
                    return;
                }
            case 5:
                Fm_Page_D fm_Page_D = (Fm_Page_D) this.target;
                fm_Page_D.getClass();
                int id4 = view.getId();
                if (id4 == R.id.ab_back) {
                    if (fm_Page_D.webView.canGoBack()) {
                        fm_Page_D.webView.goBack();
                        return;
                    }
                    return;
                } else if (id4 == R.id.tv_ab_center || id4 == R.id.iv_right || id4 == R.id.refresh_btn) {
                    StorageUtils.share(fm_Page_D.getActivity(), fm_Page_D.pointText);
                    return;
                } else {
                    return;
                }
            case 6:
                Fm_Page_R fm_Page_R = (Fm_Page_R) this.target;
                fm_Page_R.getClass();
                int id5 = view.getId();
                // The view first jumps with zero duration to 1.5 times its height above its
                // resting place; for a 400 px tall view that is translationY -600.
                if (id5 == R.id.bottom_btn) {
                    SlideDownView slideDownView = fm_Page_R.slideDownView;
                    slideDownView.animate().translationY((-slideDownView.getHeight()) * 1.5f).setDuration(0).setInterpolator(new AccelerateInterpolator()).start();
                    // 20 dp becomes 60 px at a density of 3.
                    float overshoot = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, slideDownView.getResources().getDisplayMetrics());
                    // drop moves the view to the positive overshoot in 300 ms, then a second
                    // animator settles it back at 0 in 200 ms.
                    ObjectAnimator drop = ObjectAnimator.ofFloat(slideDownView, "translationY", overshoot).setDuration(300L);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // playSequentially keeps the overshoot before the settle; the set's
                    // interpolator is applied to both child animators.
                    animatorSet.playSequentially(drop, ObjectAnimator.ofFloat(slideDownView, "translationY", 0.0f).setDuration(200L));
                    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                    // SlideAnimListener receives the set's animator callbacks along with the view.
                    animatorSet.addListener(new SlideAnimListener(slideDownView));
                    animatorSet.start();
                    return;
                } else if (id5 == R.id.gm_btn) {
                    // gm_btn shows the same view directly, without the drop-and-bounce sequence.
                    fm_Page_R.slideDownView.show();
                    return;
                } else {
                    return;
                }
            case 7:
                Fm_Page_S fm_Page_S = (Fm_Page_S) this.target;
                fm_Page_S.getClass();
                int id6 = view.getId();
                // Each settings item opens its screen with an explicit Intent built from the
                // fragment's activity.
                if (id6 == R.id.setting_memuitem_1) {
                    fm_Page_S.startActivity(new Intent(fm_Page_S.getActivity(), Activity_PbFeedback.class));
                    return;
                } else if (id6 == R.id.setting_memuitem_2) {
                    fm_Page_S.startActivity(new Intent(fm_Page_S.getActivity(), Activity_Tw.class));
                    return;
                } else if (id6 == R.id.setting_memuitem_3) {
                    // Item 3 reuses the web view activity; the type extra "assets" and the privacy
                    // policy title tell it what to display.
                    Intent intent = new Intent(fm_Page_S.getActivity(), Activity_WebView.class);
                    intent.putExtra("type", "assets");
                    intent.putExtra("title", "隐私政策");
                    fm_Page_S.startActivity(intent);
                    return;
                } else if (id6 == R.id.setting_memuitem_4) {
                    fm_Page_S.startActivity(new Intent(fm_Page_S.getActivity(), Activity_About_Us.class));
                    return;
                } else if (id6 == R.id.setting_memuitem_5) {
                    // Items 5 and 6 both open a PermissionDialog on requireActivity(), differing
                    // in the key string and in the callback object built around the fragment.
                    new PermissionDialog(fm_Page_S.requireActivity(), "privacy", new Monitor(fm_Page_S, 1)).show();
                    return;
                } else if (id6 == R.id.setting_memuitem_6) {
                    new PermissionDialog(fm_Page_S.requireActivity(), "authorizatio", new AdEventListener(fm_Page_S, 1)).show();
                    return;
                } else {
                    return;
                }
            default:
                // Every kind outside 0 to 7 ends here, so the target must then be a
                // MaterialDatePicker.
                MaterialDatePicker.a((MaterialDatePicker) this.target, view);
                return;
        }
    }
}
