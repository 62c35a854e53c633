/*
 * Collects a role's profile (name, avatar, gender, birth date, height, weight) and saves it
 * through AccountInfomationPresent. The avatar passes through a chain of activity results: the
 * photo dialog requests storage permission, starts the camera or gallery, the image is cropped to
 * a square temporary file, and that file is uploaded. uploadImg keeps the returned URL and deletes
 * the temporary files. Pressing bt_next sends the form to the presenter, and its modifyRole
 * callback stores the returned role and opens PersonalHistotyActivity with the same values.
 * Dialogs are built in initView and wired in initListener, so initView must run first.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.melnovio.cherohealth.consumer.bean.MainRoleBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.intefaceview.AccountInfomationView;
import com.melnovio.cherohealth.consumer.present.AccountInfomationPresent;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.melnovio.cherohealth.consumer.utils.PermissionUtils;
import com.melnovio.cherohealth.consumer.utils.PhotoUtils;
import com.melnovio.cherohealth.consumer.utils.SPUtils;
import com.melnovio.cherohealth.consumer.utils.TimePickerUtils;
import com.melnovio.cherohealth.consumer.views.GenderDialog;
import com.melnovio.cherohealth.consumer.views.PhotoDialog;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.File;
import java.util.Date;

public class PesonalDataActivity extends MvpActivity<AccountInfomationPresent> implements AccountInfomationView {
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.top_tab)
    RelativeLayout topTab;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.et_birth)
    EditText etBirth;
    @Bind(R.id.et_hieght)
    EditText etHieght;
    @Bind(R.id.et_weight)
    EditText etWeight;
    @Bind(R.id.bt_next)
    Button btNext;
    private static final String TAG = PesonalDataActivity.class.getSimpleName();
    /**
     * Created in initView and given listeners in initListener; the gender dialog writes
     * genderIndex and the photo dialog starts the avatar flow.
     */
    private GenderDialog genderDialog;
    private PhotoDialog photoDialog;
    /**
     * Index chosen in the gender wheel. It starts at 0, so an untouched form sends gender "0";
     * index 1 maps to "1" and the girl label, index 0 to "0" and the boy label.
     */
    int genderIndex;
    /**
     * imageUri is where the camera writes its picture; it is kept in a field because the camera
     * result is cropped from it, not from the returned Intent.
     */
    private Uri cropImageUri;
    private Uri imageUri;
    private String mDate;
    /**
     * Fixed paths on the external storage root for the camera shot and the cropped image; each new
     * capture or crop overwrites them, and clealFile removes both.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private String imagUrl;
    /**
     * Pixel width and height of the cropped avatar passed to PhotoUtils.cropImageUri together with
     * a 1:1 aspect.
     */
    private int output_X = 100;
    private int output_Y = 100;
    private String roleID;
    /**
     * Distinct request codes that let onActivityResult tell gallery, camera and crop results
     * apart.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private String phone;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected AccountInfomationPresent createPresenter() {
        return new AccountInfomationPresent();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Keeps genderIndex in step with the wheel; the OK listener below reads it to set the
        // label.
        genderDialog.setLoopSlectListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                genderIndex = index;
            }
        });
        genderDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Indexes other than 0 and 1 leave the label unchanged but still close the dialog.
                switch (genderIndex) {
                    case 0:
                        tvSex.setText(getString(R.string.gender_boy));
                        break;
                    case 1:
                        tvSex.setText(getString(R.string.gender_girl));
                        break;
                }
                genderDialog.dismiss();

            }
        });
        photoDialog.setCameraListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2 marks the camera path and 1 the album path; if permission is
                // granted later, onRequestPermissionsResult uses the same codes to resume the
                // right action.
                PermissionUtils.checkAndRequestMorePermissions(PesonalDataActivity.this, PermissionUtils.PERMISSIONS_EXTERNAL_STORAGE, 2, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        takephoto();

                    }
                });
            }
        });

        photoDialog.setAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionUtils.checkAndRequestMorePermissions(PesonalDataActivity.this, PermissionUtils.PERMISSIONS_EXTERNAL_STORAGE, 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        openPic();
                    }
                });
            }
        });
    }

    private void takephoto() {
        if (hasSdcard()) {

            imageUri = Uri.fromFile(fileUri);
            //通过FileProvider创建一个content类型的Uri
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(PesonalDataActivity.this, "com.melnovio.cherohealth.consumer.fileprovider", fileUri);
            }
            PhotoUtils.takePicture(PesonalDataActivity.this, imageUri, CODE_CAMERA_REQUEST);
        } else {
            // Without mounted external storage there is nowhere to write photo.jpg, so the camera
            // is not started.
            Toast.makeText(PesonalDataActivity.this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
        }
    }

    private void openPic() {
        PhotoUtils.openPic(PesonalDataActivity.this, CODE_GALLERY_REQUEST);
    }

    @Override
    protected void initView() {
        super.initView();
        genderDialog = new GenderDialog(this);
        photoDialog = new PhotoDialog(this);
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Both extras come from the launching Intent; roleID builds the request path and phone is
        // the fallback nickname.
        roleID = getIntent().getStringExtra("roleId");
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.back, R.id.iv_icon, R.id.tv_sex, R.id.et_birth, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_icon:
                photoDialog.show();
                break;
            case R.id.tv_sex:
                genderDialog.show();
                break;
            case R.id.et_birth:
                // TimePickerUtils.getTime formats the chosen Date, and the same string is kept in
                // mDate and shown in et_birth.
                TimePickerUtils.showTimeSelector(true, getString(R.string.timepick_birth), this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mDate = TimePickerUtils.getTime(date);
                        etBirth.setText(mDate);
                    }
                });
                break;
            case R.id.bt_next:
                // If et_name is empty the phone extra is sent as the nickname; otherwise the typed
                // text is used.
                String phoeName = "";
                if (etName.getText().toString().equals("")) {
                    phoeName = phone;
                } else {
                    phoeName = etName.getText().toString();
                }
                // The role is addressed as users/me/roles/ plus roleID and authorized with "bearer
                // " plus the access_token stored in SPUtils, defaulting to an empty string. Gender
                // is "1" only when genderIndex is 1; index 0 gives "0". Birth, height and weight
                // go as raw text, and the last argument is null.
                mPresenter.modifyRole("users/me/roles/" + roleID,
                        "bearer " + SPUtils.getParam(this, "access_token", ""), phoeName, imagUrl,
                        genderIndex == 1 ? "1" : "0", etBirth.getText().toString(), etHieght.getText().toString(), etWeight.getText().toString(), null);
                break;
        }
    }

    @Override
    public void modifyRole(MainRoleBean mainRoleBean) {
        // A null role skips the store, but the next screen still opens.
        if (mainRoleBean != null) {
            MyApplication.getInstance().setSelectRole(mainRoleBean);
        }
        Intent intent = new Intent(this, PersonalHistotyActivity.class);
        // isRegisterAc plus the same nickname fallback and form values let PersonalHistotyActivity
        // continue with the data just saved.
        intent.putExtra("isRegisterAc", true);
        intent.putExtra("nickname", etName.getText().toString().equals("") ? phone : etName.getText().toString());
        // The avatar is the uploaded URL, or null when no upload has succeeded.
        intent.putExtra("avatar", imagUrl);
        intent.putExtra("gender", genderIndex == 1 ? "1" : "0");
        intent.putExtra("birth", etBirth.getText().toString());
        intent.putExtra("height", etHieght.getText().toString());
        intent.putExtra("weight", etWeight.getText().toString());
        intent.putExtra("roleId", roleID);
        startActivity(intent);
    }

    @Override
    public void getRole(MainRoleBean mainRoleBean) {

    }

    @Override
    public void deleteRole(ResponseBean model) {

    }

    @Override
    public void unbindMobile(ResponseBean model) {

    }

    @Override
    public void uploadImg(ImageUploadBean model) {
        // An empty avatar in the response counts as a failed upload, so the previous imagUrl and
        // icon are kept.
        if (!TextUtils.isEmpty(model.getContent().getAvatar())) {
            imagUrl = model.getContent().getAvatar();
            GlideUtils.LoadCircleImage(this, imagUrl, ivIcon, R.mipmap.head_default);
        } else {
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
        }
        // The temporary photo files are deleted after either outcome.
        clealFile();
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils re-checks the storage permissions; on success requestCode chooses camera
        // (2) or album (1), and refusals are ignored.
        PermissionUtils.onRequestMorePermissionsResult(this, PermissionUtils.PERMISSIONS_EXTERNAL_STORAGE, new PermissionUtils.PermissionCheckCallBack() {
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
     * 处理图片返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //响应成功
        if (resultCode == RESULT_OK) {
            // Cancelled or failed results are ignored; the flow runs gallery or camera, then crop,
            // then upload, each step started by the previous case.
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        //通过FileProvider创建一个content类型的Uri
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, "com.melnovio.cherohealth.consumer.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(PesonalDataActivity.this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        Toast.makeText(PesonalDataActivity.this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // The crop reads from imageUri, set in takephoto, and writes a 1:1, 100 by 100
                    // image to crop_photo.jpg.
                    PhotoUtils.cropImageUri(PesonalDataActivity.this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:

                    if (fileCropUri != null) {
                        // Uploads the cropped file; the result returns through uploadImg, which
                        // also deletes the temporary files.
                        mPresenter.uploadImg(header, fileCropUri);
                    } else {
                        clealFile();
                        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                    // Closes the photo dialog once the crop has finished, whichever path produced
                    // the image.
                    if (photoDialog.isShowing()) {
                        photoDialog.dismiss();
                    }
                    break;
            }
        }
    }

    //清除生成的临时文件。
    private void clealFile() {
        if (fileUri.exists()) {
            fileUri.delete();
        }
        if (fileCropUri.exists()) {
            fileCropUri.delete();
        }
    }

    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; read-only or removed storage returns false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 有存储的SDCard
            return true;
        } else {
            return false;
        }
    }
}
