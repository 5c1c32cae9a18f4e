package ad.dialog;

import app.support.TarotInfoCallback;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * Bottom-aligned reward offer; only the positive button starts a load, through RewardClickListener
 * mode 0.
 */
public final class RewardDialog extends Dialog {
    public View contentView;
    public final FragmentActivity activity;
    public final LayoutInflater inflater;
    public final TarotInfoCallback rewardInfo;

    public RewardDialog(FragmentActivity activity, TarotInfoCallback rewardInfo) {
        super(activity, 2131820850);
        this.rewardInfo = rewardInfo;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contentView = this.inflater.inflate(2131427395, null);
        setContentView(this.contentView);
        TextView positiveButton = (TextView) this.contentView.findViewById(2131231325);
        TextView negativeButton = (TextView) this.contentView.findViewById(2131231331);
        TextView contentText = (TextView) this.contentView.findViewById(2131231317);
        TextView titleText = (TextView) this.contentView.findViewById(2131231333);
        // Animation, width and gravity are applied after setContentView; gravity 80 is
        // Gravity.BOTTOM.
        getWindow().getAttributes().windowAnimations = 2131820853;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full screen width; the 1.0 factor leaves it unchanged, so 1080 px gives 1080.
        layoutParams.width = (int) (this.activity.getResources().getDisplayMetrics().widthPixels * 1.0d);
        layoutParams.gravity = 80;
        dialogWindow.setAttributes(layoutParams);
        // Here view id 2131231325 is the positive button, while PermissionDialog uses it for the
        // negative one.
        positiveButton.setOnClickListener(new RewardClickListener(RewardDialog.this, 0));
        negativeButton.setOnClickListener(new RewardClickListener(RewardDialog.this, 1));
    }
}
