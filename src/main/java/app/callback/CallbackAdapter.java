/*
 * Bundles several single-method callback interfaces into one object holding a target and a kind
 * code. Each interface method casts the target to the type that method expects and forwards the
 * call to it or to a static helper that takes it. Both fields are final and set only in the
 * constructor, so one instance always serves one target.
 */
package app.callback;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.beldeno.finances.main.Activity_Splash;
import com.beldeno.finances.main.fragment.Fm_Page_S;

import java.util.List;

import okhttp3.AsyncDns;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.EventListener;

public final class CallbackAdapter implements ActivityResultCallback, Interpolator, InputConnectionCompat.OnCommitContentListener, AccessibilityViewCommand, CanvasCompat.CanvasOperation, EventListener.Factory, Dns {
    public final int kind;
    /**
     * Typed as Object, so the creator must supply the type the chosen callback casts to; a
     * mismatch surfaces as a ClassCastException only when that callback fires.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        // Every call gets the same listener instance; the Call argument is not consulted.
        return (EventListener) this.target;
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // The target is read as a String and passed, with the progress fraction, to a static
        // helper that yields the value.
        return Transition.d((String) this.target, f);
    }

    @Override // okhttp3.Dns
    public List lookup(String hostname) {
        // The target here must be an AsyncDns array; it is passed with the hostname to a static
        // helper that produces the address list.
        return AsyncDns.Companion.a((AsyncDns[]) this.target, hostname);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        Fragment fragment = (Fm_Page_S) this.target;
        // Only on RESULT_OK is the splash screen started and the hosting activity finished;
        // cancelled or other results leave the page as it is.
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            fragment.startActivity(new Intent(fragment.getActivity(), Activity_Splash.class));
            fragment.requireActivity().finish();
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        // The content goes to the view's receive-content listener as one clip; true when consumed.
        if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // Read access to the content URI is requested first so the view's listener can open
            // it.
            inputContentInfoCompat.requestPermission();
        }
        ClipData clip = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // performReceiveContent returns the part no listener took, so a null remainder is what
        // yields true.
        return ViewCompat.performReceiveContent((View) this.target, new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build()) == null;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public void run(Canvas canvas) {
        // Kind 4 goes to the masking layout's helper; every other kind, including any unexpected
        // value, goes to the navigation view's helper.
        switch (this.kind) {
            case 4:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                break;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                break;
        }
    }
}
