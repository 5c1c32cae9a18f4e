/*
 * Shows one of two dialog kinds, picked by the constructor used. One is a bottom add-point dialog
 * whose buttons ask an AdEventListener to load a reward ad through DialogButtonListener. The other
 * is a centered permission dialog whose texts and PermissionClickListener codes depend on a type
 * string. The mode field, fixed by each constructor, selects the branch in onCreate. Each branch
 * casts callback or extra to the type its own constructor stored.
 */
package ad.dialog;

import app.ads.AdSdkUtils;
import app.ads.bridge.AdEventListener;

import permission.PermissionClickListener;
import permission.PermissionInfo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beldeno.finances.R;

public final class PermissionDialog extends Dialog {
    public View contentView;
    /**
     * Holds the FragmentActivity for the permission kind and the AdEventListener for the add-point
     * kind. onCreate and DialogButtonListener cast it to match.
     */
    public final Object callback;
    /**
     * Holds the PermissionInfo for the permission kind, or the positive-button text for the
     * add-point kind.
     */
    public final Object extra;
    public final LayoutInflater inflater;
    /**
     * Set to 1 for the permission dialog and 0 for the add-point dialog. onCreate treats every
     * value other than 1 as add-point.
     */
    public final int mode;
    public final String btnType;

    public PermissionDialog(FragmentActivity activity, String type, PermissionInfo permissionInfo) {
        super(activity, R.style.dialog_center);
        this.mode = 1;
        this.extra = permissionInfo;
        this.callback = activity;
        this.btnType = type;
        this.inflater = LayoutInflater.from(activity);
    }

    public PermissionDialog(FragmentActivity activity, AdEventListener adEventListener) {
        super(activity, R.style.dialog_bottom);
        this.mode = 0;
        this.callback = adEventListener;
        this.btnType = "add_point";
        this.extra = "再次观看";
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (mode) {
            default: {
                super.onCreate(savedInstanceState);
                this.contentView = this.inflater.inflate(R.layout.dialog_add_point, null);
                setContentView(this.contentView);
                TextView positiveButton = this.contentView.findViewById(R.id.tv_dialog_second);
                TextView negativeButton = this.contentView.findViewById(R.id.tv_dialog_first);
                TextView contentText = this.contentView.findViewById(R.id.tv_dialog_content);
                TextView titleText = this.contentView.findViewById(R.id.tv_dialog_title);
                // Only the add-point type wires the buttons. The second constructor always sets
                // this type, so a dialog built by it always gets listeners.
                if ("add_point".equals(this.btnType)) {
                    String btnText = (String) this.extra;
                    // An empty or null text keeps the layout's own label on the positive button.
                    if (!TextUtils.isEmpty(btnText)) {
                        positiveButton.setText(btnText);
                    }
                    titleText.setText("获取结果");
                    contentText.setText("100积分获取成功");
                    negativeButton.setText("关闭");
                    // The negative button uses mode 0 and the positive button mode 1, which
                    // DialogButtonListener turns into loadRewardAd(false) and loadRewardAd(true).
                    negativeButton.setOnClickListener(new DialogButtonListener(PermissionDialog.this, 0));
                    positiveButton.setOnClickListener(new DialogButtonListener(PermissionDialog.this, 1));
                }
                break;
            }
            case 1: {
                super.onCreate(savedInstanceState);
                // Window animation and size are set before the layout is inflated.
                Window dialogWindow = getWindow();
                dialogWindow.setWindowAnimations(R.style.anim_dialog);
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                // Multiplying by 1.0 keeps the full display width, so a 1080 px wide screen gives
                // a 1080 px dialog. The cast of callback holds only because this branch is reached
                // through the first constructor.
                layoutParams.width = (int) (((FragmentActivity) this.callback).getResources().getDisplayMetrics().widthPixels * 1.0d);
                layoutParams.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(layoutParams);
                // The layout choice comes from the static AdSdkUtils.dialogLayout as it stands
                // when the dialog is created, not when it is constructed.
                int dialogLayout = AdSdkUtils.dialogLayout;
                // Values 0 and 1 each pick their own layout; any other value uses the third.
                int layoutId = dialogLayout == 0 ? R.layout.dialog_permission_0 : dialogLayout == 1 ? R.layout.dialog_permission_1 : R.layout.dialog_permission_2;
                this.contentView = this.inflater.inflate(layoutId, null);
                setContentView(this.contentView);
                TextView positiveBtn = this.contentView.findViewById(R.id.tv_dialog_second);
                TextView negativeBtn = this.contentView.findViewById(R.id.tv_dialog_first);
                TextView contentText = this.contentView.findViewById(R.id.tv_dialog_content);
                TextView titleText = this.contentView.findViewById(R.id.tv_dialog_title);
                String type = this.btnType;
                // Each recognized type sets its own title and body and gives its buttons distinct
                // PermissionClickListener codes from 0 to 6. The privacy type puts code 0 on the
                // positive button, while authorizatio puts code 2 on the negative one.
                if ("privacy".equals(type)) {
                    titleText.setText("隐私权限管理");
                    contentText.setText("请在本应用的详情页面的权限列表找到'权限'并打开进行设置。");
                    positiveBtn.setOnClickListener(new PermissionClickListener(PermissionDialog.this, 0));
                    negativeBtn.setOnClickListener(new PermissionClickListener(PermissionDialog.this, 1));
                } else if ("authorizatio".equals(type)) {
                    titleText.setText("撤回隐私授权");
                    contentText.setText("若您撤回本App的隐私授权，我们将会停止收集您的个人信息,并且不再为您提供相应服务，谨慎进行此步操作。");
                    negativeBtn.setOnClickListener(new PermissionClickListener(PermissionDialog.this, 2));
                    positiveBtn.setOnClickListener(new PermissionClickListener(PermissionDialog.this, 3));
                } else if ("playUrl".equals(type)) {
                    titleText.setText("此链接无效");
                    contentText.setText("请输入正确地址");
                    contentText.setGravity(Gravity.CENTER);
                    // Only one button remains. With cancel and outside touch disabled, the
                    // positive button is the only way to close the dialog.
                    negativeBtn.setVisibility(View.GONE);
                    positiveBtn.setOnClickListener(new PermissionClickListener(PermissionDialog.this, 4));
                    setCanceledOnTouchOutside(false);
                    setCancelable(false);
                } else if ("request_per".equals(type)) {
                    titleText.setText("权限申请");
                    contentText.setText("当前操作需要您授权相应权限,否则可能无法正常使用此功能");
                    contentText.setGravity(Gravity.CENTER);
                    positiveBtn.setOnClickListener(new PermissionClickListener(PermissionDialog.this, 5));
                    negativeBtn.setOnClickListener(new PermissionClickListener(PermissionDialog.this, 6));
                    setCanceledOnTouchOutside(false);
                    setCancelable(false);
                } else {
                    positiveBtn.setOnClickListener(new PermissionClickListener(PermissionDialog.this, 7));
                    negativeBtn.setOnClickListener(new PermissionClickListener(PermissionDialog.this, 8));
                }
                break;
            }
        }
    }
}
