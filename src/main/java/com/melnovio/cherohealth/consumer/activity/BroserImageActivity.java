package com.melnovio.cherohealth.consumer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.intefaceview.BroserImageView;
import com.melnovio.cherohealth.consumer.present.BroserImagePresent;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.melnovio.cherohealth.consumer.utils.PermissionUtils;
import com.melnovio.cherohealth.consumer.utils.PhotoUtils;
import com.melnovio.cherohealth.consumer.views.PhotoDialog;
import com.valrovio.commonlib.model.MainRoleBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 功能：查看头像，并拍照或从相册选图、裁剪、上传（POST file/avatar）后把新头像保存到角色
 * （PUT users/me/infos/{roleId}）。其余资料由 extras 传入，原样随请求发回。
 */
public class BroserImageActivity extends MvpActivity<BroserImagePresent> implements BroserImageView {

    private static final int CODE_GALLERY_REQUEST = 0xa0; // 相册
    private static final int CODE_CAMERA_REQUEST = 0xa1; // 拍照
    private static final int CODE_RESULT_REQUEST = 0xa2; // 剪裁回调
    /**
     * Size of the cropped avatar in pixels.
     */
    private static final int OUTPUT_SIZE = 100;

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_change)
    TextView tvChange;

    private PhotoDialog photoDialog;
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri imageUri;

    /**
     * The role's profile as the caller passed it. avatar is replaced by the uploaded one.
     */
    private String roleId, avatar, name, gender, birth, height, weight, history;

    @Override
    protected int initContentView() {
        return R.layout.activity_broser_image;
    }

    @Override
    protected BroserImagePresent createPresenter() {
        return new BroserImagePresent();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        roleId = getIntent().getStringExtra("roleId");
        avatar = getIntent().getStringExtra("avatar");
        name = getIntent().getStringExtra("NAME");
        gender = getIntent().getStringExtra("gender");
        birth = getIntent().getStringExtra("birth");
        height = getIntent().getStringExtra("height");
        weight = getIntent().getStringExtra("weight");
        history = getIntent().getStringExtra("history");
    }

    @Override
    protected void initView() {
        super.initView();
        showAvatar();
        photoDialog = new PhotoDialog(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        photoDialog.setCameraListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2 must match the camera branch in onRequestPermissionsResult.
                PermissionUtils.checkAndRequestMorePermissions(BroserImageActivity.this, PermissionUtils.PERMISSIONS_EXTERNAL_STORAGE,
                        2, new PermissionUtils.PermissionRequestSuccessCallBack() {
                            @Override
                            public void onHasPermission() {
                                takePhoto();
                            }
                        });
            }
        });
        photoDialog.setAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionUtils.checkAndRequestMorePermissions(BroserImageActivity.this, PermissionUtils.PERMISSIONS_EXTERNAL_STORAGE,
                        1, new PermissionUtils.PermissionRequestSuccessCallBack() {
                            @Override
                            public void onHasPermission() {
                                openPic();
                            }
                        });
            }
        });
    }

    /**
     * Gender "1" uses the man placeholder, "0" the girl placeholder, anything else the generic one.
     */
    private void showAvatar() {
        int placeholder;
        if (TextUtils.equals(gender, "1")) {
            placeholder = R.mipmap.default_my_doctor_man_head;
        } else if (TextUtils.equals(gender, "0")) {
            placeholder = R.mipmap.default_my_doctor_girl_head;
        } else {
            placeholder = R.mipmap.user_info_head_default;
        }
        GlideUtils.LoadImageWithPlaceholder(this, avatar, ivImage, placeholder);
    }

    @OnClick({R.id.back, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_change:
                // Without a role the new avatar could not be saved anywhere.
                if (TextUtils.isEmpty(roleId)) {
                    showMessage(R.string.screen_personal_history_no_role);
                    return;
                }
                photoDialog.show();
                break;
        }
    }

    private void takePhoto() {
        if (hasSdcard()) {
            imageUri = Uri.fromFile(fileUri);
            // API 24+ refuses file:// Uris across apps, so the camera gets a content Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.melnovio.cherohealth.consumer.fileprovider", fileUri);
            }
            PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
        } else {
            showMessage(R.string.screen_broser_image_no_sdcard);
        }
    }

    private void openPic() {
        PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri cropImageUri = Uri.fromFile(fileCropUri);
        switch (requestCode) {
            case CODE_CAMERA_REQUEST:
                PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_SIZE, OUTPUT_SIZE, CODE_RESULT_REQUEST);
                break;
            case CODE_GALLERY_REQUEST:
                if (hasSdcard() && data != null && data.getData() != null) {
                    Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newUri = FileProvider.getUriForFile(this, "com.melnovio.cherohealth.consumer.fileprovider", new File(newUri.getPath()));
                    }
                    PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_SIZE, OUTPUT_SIZE, CODE_RESULT_REQUEST);
                } else {
                    showMessage(R.string.screen_broser_image_no_sdcard);
                }
                break;
            case CODE_RESULT_REQUEST:
                if (fileCropUri.exists()) {
                    mPresenter.uploadImg(header, fileCropUri);
                } else {
                    showMessage(R.string.mine_upload_faile);
                }
                if (photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.onRequestMorePermissionsResult(this, PermissionUtils.PERMISSIONS_EXTERNAL_STORAGE,
                new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        // 2：拍照，1：相册
                        if (2 == requestCode) {
                            takePhoto();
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
     * The avatar is uploaded; now it is saved to the role with the rest of the profile unchanged.
     */
    @Override
    public void uploadImg(ImageUploadBean bean) {
        clearFile();
        if (bean.getContent() == null || TextUtils.isEmpty(bean.getContent().getAvatar())) {
            showMessage(R.string.mine_upload_faile);
            return;
        }
        avatar = bean.getContent().getAvatar();
        mPresenter.modifyRole("users/me/infos/" + roleId, header, name, avatar, gender, birth, height, weight, history);
    }

    @Override
    public void modifyRole(MainRoleBean lastRole) {
        showMessage(R.string.modify_success);
        showAvatar();
        // The profile screens reload the role on resume; the "Mine" tab reloads on this event.
        EventBus.getDefault().post(new UserEvent());
        setResult(RESULT_OK);
    }

    private void clearFile() {
        if (fileUri.exists()) {
            fileUri.delete();
        }
        if (fileCropUri.exists()) {
            fileCropUri.delete();
        }
    }

    /**
     * Only MEDIA_MOUNTED counts as available.
     */
    private static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (photoDialog != null) {
            photoDialog.dismiss();
        }
        photoDialog = null;
    }
}
