/*
 * Shows a bottom sheet offering to watch a reward ad. The two buttons get RewardClickListener
 * modes 0 and 1, and mode 0 starts the ad load using the TarotInfoCallback passed in. The window
 * is stretched to full screen width and anchored to the bottom.
 */
package ad.dialog;

import app.support.TarotInfoCallback;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beldeno.finances.R;

public final class RewardDialog extends Dialog {
    public View contentView;
    public final FragmentActivity activity;
    public final LayoutInflater inflater;
    public final TarotInfoCallback rewardInfo;

    public RewardDialog(FragmentActivity activity, TarotInfoCallback rewardInfo) {
        super(activity, R.style.dialog_bottom);
        this.rewardInfo = rewardInfo;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contentView = this.inflater.inflate(R.layout.dialog_reward, null);
        setContentView(this.contentView);
        // In dialog_reward, tv_dialog_first is the button that starts the ad.
        TextView positiveButton = this.contentView.findViewById(R.id.tv_dialog_first);
        TextView negativeButton = this.contentView.findViewById(R.id.tv_dialog_second);
        TextView contentText = this.contentView.findViewById(R.id.tv_dialog_content);
        TextView titleText = this.contentView.findViewById(R.id.tv_dialog_title);
        // Animation, width and gravity are applied after setContentView.
        getWindow().getAttributes().windowAnimations = R.style.anim_bottom_dialog;
        // The same attributes object, which now holds the animation, gets full width and bottom
        // gravity and is applied with setAttributes. The 1.0 factor keeps the width unchanged, so
        // a 720 px screen gives a 720 px dialog.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (this.activity.getResources().getDisplayMetrics().widthPixels * 1.0d);
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        // Here tv_dialog_first is the positive button, while PermissionDialog uses it for the
        // negative one.
        positiveButton.setOnClickListener(new RewardClickListener(RewardDialog.this, 0));
        negativeButton.setOnClickListener(new RewardClickListener(RewardDialog.this, 1));
    }
}
