/*
 * A test screen that sends a request for the current community user only when Bluetooth is on, and
 * asks for external-storage permissions from a second button. The presenter returns the fetched
 * user to CurrentCommunityUserSuccess, which picks the next screen from the audit status.
 * mPresenter, mContext and header come from BaseActivity, and the bound button fields must be set
 * before init runs.
 */
package com.altelio.cherohealth.monitor.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.base.BaseActivity;
import com.altelio.cherohealth.monitor.interfaceView.CurrentCommunityUserView;
import com.altelio.cherohealth.monitor.present.CurrentCommunityUser;
import com.altelio.cherohealth.monitor.utils.PermissionUtils;
import com.altelio.cherohealth.monitor.utils.Sputil;
import com.valrovio.commonlib.model.CurrentCommunityUserBean;

public class TestActivity extends BaseActivity<CurrentCommunityUser> implements CurrentCommunityUserView {

    @BindView(R.id.button)
    Button button;
    @BindView(R.id.bt_button)
    Button bt_button;

    @Override
    public int getRootViewId() {
        return R.layout.activity_test;
    }

    @Override
    protected CurrentCommunityUser createPresenter() {
        return new CurrentCommunityUser();
    }

    @Override
    protected void init() {
        super.init();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Bluetooth is off, no request is made and only a short toast is shown.
                if (PermissionUtils.isEnableBluetooth(mContext)){
                    mPresenter.getCurrentCommunityUser(header);
                }else {
                    Toast.makeText(mContext,"请打开蓝牙",Toast.LENGTH_SHORT).show();
                }

            }
        });
        bt_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs only when the permissions are already held; if the user must
                // be prompted, the outcome arrives in onRequestPermissionsResult instead.
                PermissionUtils.checkAndRequestMorePermissions(mContext, PermissionUtils.PERMISSIONS_EXTERNAL, PermissionUtils.REQUEST_EXTERNAL, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        Toast.makeText(mContext,"权限已经注册",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    public void CurrentCommunityUserSuccess(CurrentCommunityUserBean currentCommunityUserBean) {
        // A null user opens the audit info screen with no "CurrentCommunityUserInfo" extra, so
        // that screen receives nothing to prefill.
        if (currentCommunityUserBean == null){
            startActivity(new Intent(this,AuditInfoActivity.class));
        }else {
            String auditStatus = currentCommunityUserBean.getAuditStatus();
            // Status "2" stores the isolate user id and opens MonitorActivity; every other status
            // passes the whole bean to AuditInfoActivity under "CurrentCommunityUserInfo".
            if (auditStatus.equals("2")){//检测
                Sputil.setIsolateUserId(mContext,currentCommunityUserBean.getIsolateUserId());
                startActivity(new Intent(this,MonitorActivity.class));
            }else {
                Intent intent = new Intent(this,AuditInfoActivity.class);
                intent.putExtra("CurrentCommunityUserInfo", currentCommunityUserBean);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only REQUEST_EXTERNAL is handled, and it only logs the permission names;
            // grantResults is never read.
            case PermissionUtils.REQUEST_EXTERNAL:
                StringBuilder permissionsStr = new StringBuilder();

                for (String permission : permissions) {
                    // Inserting at index 0 reverses the order: permissions [A, B] log as "B,A,".
                    permissionsStr.insert(0, permission + ",");
                }
                Log.d("Permissions", permissionsStr.toString());
                break;
            default:
                break;
        }
    }
}
