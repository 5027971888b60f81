/*
 * Fragment that lists SDK version numbers in a scrollable text view. initViews looks up the close
 * button and content view by resource name. loadData fills the text with the live ad SDK version
 * from TTAdSdk followed by fixed labels, and initListeners wires the close button to
 * CloseClickListener. Both of those use views that initViews finds, so they must run after it.
 */
package com.ss.union.sdk.debug;

import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;

public class SdkVersionFragment extends BaseFragment {
    View closeButton;
    TextView contentView;

    public static SdkVersionFragment newInstance() {
        return new SdkVersionFragment();
    }

    @Override
    protected void initViews() {
        closeButton = findView("id_lg_fragment_sdk_version_close");
        contentView = (TextView)findView("id_lg_fragment_sdk_version_content");
        // Lets the text view scroll when the version list is taller than the view.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // 穿山甲SDK版本号
        String chuanshanjiaVersion = TTAdSdk.getAdManager().getSDKVersion();
        // Only the first line is queried at runtime; the other versions are literal text and
        // change only when edited here.
        String version =
                "穿山甲：" + chuanshanjiaVersion +
                        "\n深度转化：5.5.6" +
                        "\n安全GPSDK：1.0.5" +
                        "\n安全CPSDK：0.0.3" +
                        "\nPush SDK：3.2.0-honor" +
                        "";
        contentView.setText(version);
    }

    @Override
    protected void initListeners() {
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayoutId("lg_fragment_sdk_version");
    }

    @Override
    public void handleMsg(Message msg) {

    }
}
