/*
 * Runs a firmware upgrade of the connected device from a dialog with four panels: before,
 * upgrading, error and success. A confirm or retry tap runs upgrade, which checks the connection,
 * keeps the firmware file under Settings.APK_PATH, downloads the file if it is absent and then
 * starts the Nordic DFU service on it. The DFU progress listener is registered only between show
 * and dismiss; it moves the progress bar and its percentage label and switches panels through
 * setUpgradState. Back and outside taps cannot cancel the dialog, so only its buttons close it.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.FirmwareInfo;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.download.DownloadListener;
import com.melnovio.cherohealth.consumer.download.DownloadUtil;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.service.DfuService;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.io.IOException;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class FirmwareDialog extends BaseDialog {
    /**
     * Panel states passed to setUpgradState; UPGRADE_BEFORE only hides the before panel and the
     * star and shows no other panel.
     */
    public final static int UPGRADE_BEFORE = 0;
    public final static int UPGRADING = 1;
    public final static int UPGRADE_ERROR = 2;
    public final static int UPGRADE_SUCCESS = 3;

    private Context mContext;
    private FirmwareInfo firmwareInfo;
    private String header;
    /**
     * Its device's address and name identify the DFU target, so it must hold a non-null device
     * before firmwareUpgrade runs.
     */
    private ChScanResult currentDevice;

    private LinearLayout llUpgradeBefore;
    private RelativeLayout llUpgrading, llUpgradeSuccess;
    private LinearLayout llUpgradeError;
    private ProgressBar firmProgress;
    private TextView tvProgesss, tvSuccessProgesss;
    private ImageView ivStar;


    public FirmwareDialog(Context context, FirmwareInfo firmwareInfo, String header, ChScanResult currentDevice) {
        super(context, R.style.dim_dialog);
        this.mContext = context;
        this.firmwareInfo = firmwareInfo;
        this.header = header;
        this.currentDevice = currentDevice;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void findViews() {
        TextView tv_Cancel = findViewById(R.id.tv_cancel);
        TextView tvComfir = findViewById(R.id.tv_comfir);
        Button btComfir = findViewById(R.id.bt_comfir);
        llUpgradeBefore = findViewById(R.id.ll_upgrade_before);
        llUpgrading = findViewById(R.id.ll_upgrading);
        llUpgradeError = findViewById(R.id.ll_upgrade_error);
        llUpgradeSuccess = findViewById(R.id.ll_upgrade_success);
        firmProgress = findViewById(R.id.firm_progesss);
        tvProgesss = findViewById(R.id.tv_progesss);
        tvSuccessProgesss = findViewById(R.id.tv_success_progesss);
        ivStar = findViewById(R.id.iv_star);

        TextView tvError = findViewById(R.id.tv_error_retry);
        TextView tvErrorCancel = findViewById(R.id.tv_error_cancel);

        // measure(0, 0) measures the labels with no constraints, so getMeasuredWidth returns their
        // text width before layout; the centring below and setPos both subtract half of that
        // width.
        tvProgesss.measure(0, 0);
        tvSuccessProgesss.measure(0, 0);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvSuccessProgesss.getLayoutParams();
        int textWidth = tvSuccessProgesss.getMeasuredWidth();
        // 260dp is the 20dp start offset plus the 240dp track used by setPos, so the success label
        // is centred over the 100% point.
        layoutParams.leftMargin = DensityUtils.dp2px(getContext(), 260) - textWidth / 2;
        tvSuccessProgesss.setLayoutParams(layoutParams);
        setPos();

        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling from the before panel stores the current time in milliseconds through
                // SPUtils.setFirmwareIntervalTime before closing.
                SPUtils.setFirmwareIntervalTime(mContext, System.currentTimeMillis());
                dismiss();
            }
        });

        tvErrorCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The before panel is restored and the error panel hidden before dismissing, so a
                // later show of this instance opens on the before panel again.
                llUpgradeBefore.setVisibility(View.VISIBLE);
                ivStar.setVisibility(View.VISIBLE);
                llUpgradeError.setVisibility(View.GONE);
                dismiss();
            }
        });

        btComfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llUpgradeBefore.setVisibility(View.VISIBLE);
                ivStar.setVisibility(View.VISIBLE);
                llUpgradeSuccess.setVisibility(View.GONE);
                dismiss();
            }
        });

        // Confirm and retry both call upgrade. setUpgradState(UPGRADING) hides the error panel and
        // zeroes the bar, so a retry starts from a fresh state.
        tvComfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upgrade();
            }
        });

        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upgrade();
            }
        });
    }


    /**
     * Always hides the before panel and the star first, then shows the panel for the given state;
     * any other value leaves just those two hidden.
     */
    private void setUpgradState(int state) {
        llUpgradeBefore.setVisibility(View.GONE);
        ivStar.setVisibility(View.GONE);
        switch (state) {
            case UPGRADE_BEFORE:
                break;
            case UPGRADING:
                firmProgress.setProgress(0);
                setPos();
                llUpgradeError.setVisibility(View.GONE);
                llUpgrading.setVisibility(View.VISIBLE);
                break;
            case UPGRADE_ERROR:
                llUpgradeError.setVisibility(View.VISIBLE);
                llUpgrading.setVisibility(View.GONE);
                break;
            case UPGRADE_SUCCESS:
                llUpgrading.setVisibility(View.GONE);
                llUpgradeSuccess.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * When the measure controller reports no connection, it shows a short toast and returns,
     * leaving the before panel in place.
     */
    private void upgrade() {
        if (!ChMeasureController.getInstance().isConnected()) {
            Toast.makeText(mContext, "设备未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        setUpgradState(UPGRADING);
        // The file name comes from FirmwareInfo and is joined to the download directory. The
        // containment check rejects names that resolve elsewhere, such as one starting with "../",
        // and shows the error panel.
        File file = new File(Settings.APK_PATH + File.separator + firmwareInfo.getFileName());
        if (!isInsideApkPath(file)) {
            setUpgradState(UPGRADE_ERROR);
            CrLog.i("firmwareUpgrade: invalid firmware file name: " + firmwareInfo.getFileName());
            return;
        }
        // A file that already exists is reused without downloading. Otherwise the same path is
        // passed as the download destination, and DFU starts from the file handed to onFinish.
        if (file.exists()) {
            firmwareUpgrade(file.getPath());
        } else {
            DownloadUtil.getInstance().downloadFile(Constants.BASE_URL_USER, header, firmwareInfo.getFileName(), Settings.APK_PATH + File.separator + firmwareInfo.getFileName(), new DownloadListener() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFinish(File file) {
                    firmwareUpgrade(file.getPath());
                }

                @Override
                public void onFailed(String errMsg) {
                    setUpgradState(UPGRADE_ERROR);
                    CrLog.i("firmwareUpgrade: firmware download fail.. errmsg: " + errMsg);
                }
            });
        }
    }

    /**
     * Compares canonical paths, so ".", ".." and symbolic links are resolved before the check.
     * Example: with base /data/apk, the name fw.zip gives /data/apk/fw.zip and passes, while
     * ../fw.zip gives /data/fw.zip and fails. Appending the separator stops a sibling such as
     * /data/apk2/fw.zip from matching, and the length test rejects the directory itself. An
     * IOException while resolving counts as outside.
     */
    private boolean isInsideApkPath(File file) {
        try {
            String base = new File(Settings.APK_PATH).getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix) && path.length() > prefix.length();
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void show() {
        super.show();
        // Registering on show and unregistering on dismiss limit the DFU callbacks, which touch
        // this dialog's views, to the time the dialog is displayed.
        DfuServiceListenerHelper.registerProgressListener(mContext, dfuProgressListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DfuServiceListenerHelper.unregisterProgressListener(mContext, dfuProgressListener);
    }

    /**
     * Maps the DFU phases onto the bar in order: 1 when firmwareUpgrade starts, 3 while enabling
     * DFU mode, 5 while connecting and 8 when the upload reports 0%. After that it uses the
     * library's own percentage once that exceeds 8.
     */
    private DfuProgressListener dfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            CrLog.i("firmwareUpgrade: dfu DeviceConnecting..");
            firmProgress.setProgress(5);
            setPos();
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            CrLog.i("firmwareUpgrade: dfu DeviceDisconnecting..");
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            CrLog.i("firmwareUpgrade: dfu EnablingDfuMode..");
            firmProgress.setProgress(3);
            setPos();
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            // Reported values from 1 to 8 are ignored, so the bar stays at 8 until the real
            // progress passes it instead of moving backwards.
            if (percent == 0) {
                firmProgress.setProgress(8);
                setPos();
            }

            if (percent > 8) {
                firmProgress.setProgress(percent);
                setPos();
            }
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            CrLog.i("firmwareUpgrade: dfu FirmwareValidating..");
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            CrLog.i("firmwareUpgrade: dfu start upgrade..");
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            CrLog.i("firmwareUpgrade: dfu DfuCompleted..");
            // Completion shows the success panel; an abort or any error shows the error panel with
            // its retry action.
            setUpgradState(UPGRADE_SUCCESS);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            CrLog.i("firmwareUpgrade: dfu DfuAborted..");
            setUpgradState(UPGRADE_ERROR);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            CrLog.i("firmwareUpgrade: dfu Error message.." + message + " errorType: " + errorType + " error: " + error);
            setUpgradState(UPGRADE_ERROR);
        }
    };

    private void firmwareUpgrade(String filePath) {
        CrLog.i("firmwareUpgrade: filePath: " + filePath);
        firmProgress.setProgress(1);
        setPos();
        // The initiator targets the device by its address and starts DfuService with the firmware
        // file given by path as a zip package. Packet receipt notifications, the service's own
        // notification and bond keeping are turned off.
        final DfuServiceInitiator starter = new DfuServiceInitiator(currentDevice.device.getAddress())
                .setDeviceName(currentDevice.device.getName())
                .setPacketsReceiptNotificationsEnabled(false)
                .setDisableNotification(true)
                .setKeepBond(false);
        starter.setZip(null, filePath);
        starter.start(mContext, DfuService.class);
    }

    // Moves the percentage label so it sits above the current progress point
    private void setPos() {
        // The label's left edge is 20dp plus the progress fraction of a 240dp track, minus half
        // the label's measured width. Example: at 50% the margin is 120dp + 20dp minus half the
        // width. At 0 the integer product is 0, and the first branch gives 20dp minus half the
        // width.
        int pregessWidth = DensityUtils.dp2px(getContext(), 240);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvProgesss.getLayoutParams();
        int progress = firmProgress.getProgress();
        int textWidth = tvProgesss.getMeasuredWidth();
        tvProgesss.setText(progress + "%");
        if (pregessWidth * progress / 100 <= 0) {
            layoutParams.leftMargin = DensityUtils.dp2px(getContext(), 20) - textWidth / 2;
        } else
            layoutParams.leftMargin = (int) (pregessWidth * progress / 100.0) + DensityUtils.dp2px(getContext(), 20) - textWidth / 2;
        tvProgesss.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_firmware;
    }

    @Override
    protected void setWindowParam() {
    }

}
