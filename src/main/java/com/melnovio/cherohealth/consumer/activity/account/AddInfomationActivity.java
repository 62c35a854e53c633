/*
 * Collects a new role's name, avatar, gender, birth date, height, weight and history, then submits
 * them through a ModifyRolePresent. Clicking a row opens a dialog or date picker, and its OK
 * callback writes the choice into the matching field. For height and weight it also stores the raw
 * text in a separate field, and that raw text is what gets submitted. The avatar goes from
 * PhotoDialog through a storage-permission check to the camera or gallery; onActivityResult then
 * crops the image into a fixed file, the presenter uploads it, and uploadImg keeps the returned
 * URL. When the presenter calls foundRole, a confirmation dialog appears and the activity finishes
 * with RESULT_OK one second later.
 */
package com.melnovio.cherohealth.consumer.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.melnovio.cherohealth.consumer.bean.MainRoleBean;
import com.melnovio.cherohealth.consumer.dialog.AddOkDialog;
import com.melnovio.cherohealth.consumer.intefaceview.ModifyRoleView;
import com.melnovio.cherohealth.consumer.present.ModifyRolePresent;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.melnovio.cherohealth.consumer.utils.PermissionUtils;
import com.melnovio.cherohealth.consumer.utils.PhotoUtils;
import com.melnovio.cherohealth.consumer.utils.TimePickerUtils;
import com.melnovio.cherohealth.consumer.views.GenderDialog;
import com.melnovio.cherohealth.consumer.views.HeightDialog;
import com.melnovio.cherohealth.consumer.views.PhotoDialog;
import com.melnovio.cherohealth.consumer.views.WeightDialog;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.File;
import java.util.Date;

/**
 * Acts as the ModifyRoleView for its presenter, which calls back into uploadImg and foundRole.
 */
public class AddInfomationActivity extends MvpActivity<ModifyRolePresent> implements ModifyRoleView {
    /**
     * onActivityResult switches on these three codes, so they must stay distinct from each other.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Fixed file on external storage that the camera writes to; clealFile deletes it after each
     * upload reply.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Crop output file; its content is what gets uploaded as the avatar.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * Crop output size in pixels, passed to cropImageUri together with an aspect of 1:1, so the
     * avatar comes out as 100 by 100.
     */
    private int output_X = 100, output_Y = 100;
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.tv_title_content)
    TextView tvTitleContent;
    @Bind(R.id.top_tab)
    RelativeLayout topTab;
    @Bind(R.id.tv_user_catagoty)
    TextView tvUserCatagoty;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_gender)
    EditText tvGender;
    @Bind(R.id.rl_gender)
    RelativeLayout rlGender;
    @Bind(R.id.tv_age)
    EditText tvAge;
    @Bind(R.id.rl_age)
    RelativeLayout rlAge;
    @Bind(R.id.tv_height)
    EditText tvHeight;
    @Bind(R.id.rl_height)
    RelativeLayout rlHeight;
    @Bind(R.id.tv_weight)
    EditText tvWeight;
    @Bind(R.id.rl_weight)
    RelativeLayout rlWeight;
    @Bind(R.id.tv_history)
    EditText tvHistory;
    @Bind(R.id.bt_ok)
    Button btOk;
    /**
     * Avatar URL from the last upload that returned one; it stays null until then and is submitted
     * as it stands.
     */
    String avaer;
    /**
     * Raw dialog text without a unit; for example, the field shows 170cm while 170 is what gets
     * submitted.
     */
    String height;
    String weight;
    /**
     * Starts at 0, so if the wheel is never scrolled, OK picks the first choice.
     */
    int genderIndex;
    private GenderDialog genderDialog;
    private HeightDialog heightDialog;
    private WeightDialog weightDialog;
    private PhotoDialog photoDialog;

    @Override
    protected ModifyRolePresent createPresenter() {
        return new ModifyRolePresent();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_add_infomation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through the view binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Each dialog is created once and reused on every show; initListener dereferences them, so
        // it must run after this method.
        genderDialog = new GenderDialog(this);
        heightDialog = new HeightDialog(this);
        weightDialog = new WeightDialog(this);
        photoDialog = new PhotoDialog(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Only records the scrolled index; the text field changes only when OK is pressed.
        genderDialog.setLoopSlectListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                genderIndex = index;
            }
        });
        genderDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 shows the first gender string and 1 the second; any other index leaves
                // the text as it was.
                switch (genderIndex){
                    case 0:
                        tvGender.setText(getString(R.string.gender_boy));
                        break;
                    case 1:
                        tvGender.setText(getString(R.string.gender_girl));
                        break;
                }
                genderDialog.dismiss();
            }
        });
        heightDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                height = heightDialog.getText();
                // For example, dialog text 170 becomes 170cm, while an empty selection clears the
                // field so that submit validation catches it.
                tvHeight.setText(TextUtils.isEmpty(height)? "":height+"cm");
                heightDialog.dismiss();
            }
        });
        weightDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weight = weightDialog.getText();
                // Same as height: 60 becomes 60kg, and an empty selection empties the field.
                tvWeight.setText(TextUtils.isEmpty(weight)? "":weight+"kg");
                weightDialog.dismiss();
            }
        });
        photoDialog.setCameraListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If storage permission is already held, onHasPermission starts the camera.
                // Otherwise request code 2 is what onRequestPermissionsResult uses to call
                // takephoto after the grant.
                PermissionUtils.checkAndRequestMorePermissions(AddInfomationActivity.this, PermissionUtils.PERMISSIONS_EXTERNAL_STORAGE, 2, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        takephoto();
                    }
                });
            }
        });
        photoDialog.setAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 routes a later grant to openPic.
                PermissionUtils.checkAndRequestMorePermissions(AddInfomationActivity.this, PermissionUtils.PERMISSIONS_EXTERNAL_STORAGE, 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        openPic();
                    }
                });
            }
        });
    }

    @OnClick({R.id.back, R.id.rl_title, R.id.rl_gender, R.id.rl_age, R.id.rl_height, R.id.rl_weight, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:finish();
                break;
            case R.id.rl_title:photoDialog.show();
                break;
            case R.id.rl_gender:genderDialog.show();
                break;
            case R.id.rl_age:
                // The picked date is formatted by TimePickerUtils.getTime and placed in the age
                // field, and that text is sent as the age on submit.
                TimePickerUtils.showTimeSelector(true,getString(R.string.timepick_birth),this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String d =TimePickerUtils.getTime(date);
                        tvAge.setText(d);
                    }
                });
                break;
            case R.id.rl_height:heightDialog.show();
                break;
            case R.id.rl_weight:weightDialog.show();
                break;
            case R.id.bt_ok:
                // Name, age, height, weight and gender are required, and one toast covers any
                // missing field; history may be empty.
                if(TextUtils.isEmpty(etName.getText().toString()) || TextUtils.isEmpty(tvAge.getText()) || TextUtils.isEmpty(tvHeight.getText())
                        || TextUtils.isEmpty(tvWeight.getText())|| TextUtils.isEmpty(tvGender.getText().toString())){
                    Toast.makeText(this, R.string.modify_name, Toast.LENGTH_SHORT).show();
                }else {
                    // Gender is sent as a code: index 1 becomes "0" and any other index becomes
                    // "1". Height and weight are sent as the unitless raw values, and avaer may
                    // still be null if no avatar was uploaded.
                    mPresenter.foundRole(header,etName.getText().toString(),avaer,genderIndex==1?"0":"1",
                            tvAge.getText().toString(),height,weight,tvHistory.getText().toString());
                }
                break;
        }
    }

    /**
     * Left empty: this screen only creates roles.
     */
    @Override
    public void modifyRole(MainRoleBean mainRoleBean) {

    }

    @Override
    public void foundRole(MainRoleBean model) {
        AddOkDialog dialog = new AddOkDialog(this);
        dialog.show();
        // Waits 1000 ms so the confirmation dialog stays visible, then reports RESULT_OK so the
        // caller knows a role was added.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();

            }
        }, 1000);
    }

    @Override
    public void uploadImg(ImageUploadBean model) {
        // The stored URL changes only when the response carries a non-empty avatar; otherwise the
        // previous avaer is kept and an error toast appears.
        if (!TextUtils.isEmpty(model.getContent().getAvatar())) {
            avaer = model.getContent().getAvatar();
            GlideUtils.LoadCircleImage(this, avaer, ivIcon, R.mipmap.head_default);
        } else {
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
        }
        // Temporary images are deleted whether or not the upload returned a URL.
        clealFile();
    }
    /**
     * 请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After a grant, requestCode picks the action: 2 for camera, 1 for gallery. Both denial
        // callbacks do nothing, so a refusal just leaves the dialog open.
        PermissionUtils.onRequestMorePermissionsResult(this, PermissionUtils.PERMISSIONS_EXTERNAL_STORAGE,
                new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        if (2 == requestCode) {
                            takephoto();
                        } else if (1 == requestCode) {
                            openPic();
                        }

                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    }
                });
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * 调用照相机
     */
    private void takephoto() {
        if (hasSdcard()) {
            imageUri = Uri.fromFile(fileUri);
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(this,"com.melnovio.cherohealth.consumer.fileprovider",fileUri);
            }
            // The camera writes the full image to imageUri, and onActivityResult reads the same
            // field later, so it must not change before the result arrives.
            PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
        } else {
            Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调系统图库
     */
    private void openPic() {
        PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the photo dialog stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard() && data != null) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // PhotoUtils.getPath turns the gallery's content Uri into a file path,
                        // which is then wrapped again for API 24 and up.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this,"com.melnovio.cherohealth.consumer.fileprovider", new File(newUri.getPath()));
                        }
                        // Crops square, to output_X by output_Y, into fileCropUri, and reports
                        // back under CODE_RESULT_REQUEST.
                        PhotoUtils.cropImageUri(AddInfomationActivity.this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // Crops the image the camera wrote to imageUri, the Uri set in takephoto.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    if (fileCropUri != null) {
                        // Sends the cropped file; the presenter answers through uploadImg, which
                        // deletes the temporary files.
                        mPresenter.uploadImg(header, fileCropUri);
                    } else {
                        clealFile();
                        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                    // The dialog closes only once the crop result arrives, so it stays open while
                    // the camera, gallery or crop screen is in use.
                    if (photoDialog.isShowing()) {
                        photoDialog.dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * Removes both temporary images so the next capture or crop starts from empty files.
     */
    private void clealFile() {
        if (fileUri.exists()) {
            fileUri.delete();
        }
        if (fileCropUri.exists()) {
            fileCropUri.delete();
        }
    }

    /**
     * 判断是否有外部存储设备sdcard
     *
     * @return true | false
     */
    public static boolean hasSdcard() {
        // True only for the fully mounted state; read-only or absent storage returns false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
}
