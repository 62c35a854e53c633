/*
 * Collects a new family member's profile and submits it through ModifyRolePresent: name, gender,
 * birth date, height, weight, health history, avatar, and an optional phone or email, each with
 * its verification code. Pickers and dialogs write their choices into fields and views. The save
 * click reads them back, validates them in checkInput and calls mPresenter.foundRole. The
 * presenter answers through the ModifyRoleView callbacks: getSms, getEmailCode, uploadImg,
 * foundRole and getResult. The avatar goes camera or gallery → crop → upload, with the step chosen
 * by the request code returned to onActivityResult.
 */
package com.melnovio.cherohealth.consumer.activity.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.PersonalHistotyActivity;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.dialog.AddOkDialog;
import com.melnovio.cherohealth.consumer.intefaceview.ModifyRoleView;
import com.melnovio.cherohealth.consumer.present.ModifyRolePresent;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.CountDownTimerUtils;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.melnovio.cherohealth.consumer.utils.PermissionUtils;
import com.melnovio.cherohealth.consumer.utils.PhotoUtils;
import com.melnovio.cherohealth.consumer.utils.RegexUtils;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.utils.countrypicker.Country;
import com.melnovio.cherohealth.consumer.utils.countrypicker.PickActivity;
import com.melnovio.cherohealth.consumer.views.HeightDialog;
import com.melnovio.cherohealth.consumer.views.PhotoDialog;
import com.melnovio.cherohealth.consumer.views.WeightDialog;
import com.valrovio.commonlib.dialog.GenderDialog;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.TimePickerUtils;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.File;
import java.util.Date;

public class AddInformationActivity extends MvpActivity<ModifyRolePresent> implements ModifyRoleView {


    @BindView(R.id.add_info_rl_back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.add_info_tv_gender)
    TextView addInfoTvGender;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_sms_login)
    RelativeLayout rl_sms_login;
    @BindView(R.id.rl_email_login)
    RelativeLayout rl_email_login;
    @BindView(R.id.add_info_rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name)
    EditText etName;
    @BindView(R.id.add_info_tv_gender_et)
    TextView tvGender;
    @BindView(R.id.add_info_rl_gender)
    RelativeLayout addInfoRlGender;
    @BindView(R.id.add_info_tv_age)
    TextView addInfoTvAge;
    @BindView(R.id.add_info_et_age)
    TextView tvAge;
    @BindView(R.id.add_info_rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.add_info_et_height)
    TextView tvHeight;
    @BindView(R.id.add_info_rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.add_info_et_wight)
    TextView tvWeight;
    @BindView(R.id.add_info_rl_wight)
    RelativeLayout rlWight;
    @BindView(R.id.add_info_tv_phone)
    TextView addInfoTvPhone;
    @BindView(R.id.add_info_rl_phone)
    RelativeLayout addInfoRlPhone;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.add_info_tv_code)
    TextView addInfoTvCode;
    @BindView(R.id.add_info_tv_backgroud)
    TextView addInfoTvBackgroud;

    @BindView(R.id.add_info_rl_regison_num)
    EditText add_info_rl_regison_num;
    @BindView(R.id.add_info_rl_phone_num)
    EditText phoneNum;
    @BindView(R.id.add_info_et_code)
    EditText etCode;
    @BindView(R.id.add_info_rl_email)
    RelativeLayout add_info_rl_email;

    @BindView(R.id.add_info_rl_regison)
    RelativeLayout add_info_rl_regison;

    @BindView(R.id.add_info_rl_email_num)
    EditText add_info_rl_email_num;
    @BindView(R.id.add_info_et_email_code)
    EditText add_info_et_email_code;

    @BindView(R.id.add_info_tv_code_backgroud)
    TextView addInfotvcode_backgroud;

    @BindView(R.id.add_info_tv_person_health_history)
    TextView addInfoTvPersonHealthHistory;
    @BindView(R.id.add_info_et_person_health_history)
    TextView tvHistory;
    @BindView(R.id.add_info_tv_height)
    TextView addInfoTvHeight;
    @BindView(R.id.add_info_tv_wight)
    TextView addInfoTvWight;
    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    @BindView(R.id.add_info_tv_save)
    TextView tvSave;




    /**
     * One countdown for the SMS button and one for the email-code button. Each is created the
     * first time its code request succeeds and is restarted for every later request.
     */
    private CountDownTimerUtils countDownTimerUtils;
    private CountDownTimerUtils countDownTimerUtilsEmail;
    private GenderDialog genderDialog;
    private HeightDialog heightDialog;
    private WeightDialog weightDialog;
    /**
     * Confirmation shown after foundRole succeeds. onDestroy sets it to null, and foundRole
     * recreates it if needed.
     */
    private AddOkDialog dialog;
    /**
     * Stays null until PickActivity returns a country under request code 111. While it is null,
     * both the SMS request and the save send the default area code "86".
     */
    private Country country;

    private PhotoDialog photoDialog;
    /** 拍照、相册、剪裁的requestCode */
    private static final int CODE_GALLERY_REQUEST = 0xa0; // 相册
    private static final int CODE_CAMERA_REQUEST = 0xa1; // 拍照
    private static final int CODE_RESULT_REQUEST = 0xa2; // 剪裁回调
    /**
     * Camera output file. takephoto hands its Uri to the camera, and clealFile deletes it after an
     * upload attempt.
     */
    private File fileUri = new File(android.os.Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Crop output file. It is uploaded once the crop returns, and clealFile deletes it after
     * uploadImg.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * Set before validation and left set while a foundRole request is pending. checkInput failures
     * and getResult(1) clear it, so any other outcome keeps later save clicks ignored.
     */
    private boolean isSaveClick = false;
    /**
     * Built on the first back press by either the title-bar button or the hardware key, then
     * reused. "go_to" only dismisses it and "give_up" finishes the activity.
     */
    private AlertDialog alertDialog=null;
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
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitleContent.setText(getString(R.string.mine_family_add));
        back.setVisibility(View.VISIBLE);
        genderDialog = new GenderDialog(this);
        heightDialog = new HeightDialog(this);
        weightDialog = new WeightDialog(this);
        dialog = new AddOkDialog(this);
        // Default values shown when the height and weight dialogs first open. The text views stay
        // empty until OK passes the range check.
        weightDialog.setText("70");
        heightDialog.setText("170");
        photoDialog = new PhotoDialog(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // genderIndex follows every wheel scroll, not only the confirmed choice. A scroll followed
        // by dismissing without OK still changes the value sent on save and the avatar
        // placeholder.
        genderDialog.setLoopSlectListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                genderIndex=index;
            }
        });

        genderDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 shows gender_girl and index 1 shows gender_boy. Any other index leaves
                // the label unchanged but still moves the wheel position.
                switch (genderIndex) {
                    case 0:
                        tvGender.setText(getString(R.string.gender_girl));
                        break;
                    case 1:
                        tvGender.setText(getString(R.string.gender_boy));
                        break;
                }
                genderDialog.setCurrentPosition(genderIndex);
                genderDialog.dismiss();
            }
        });
        heightDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw number is stored in height and sent without the unit. Only the label
                // gets "cm". For example, 45 is outside 50–230, so a message appears and the
                // dialog stays open.
                height = heightDialog.getText().toString().trim();
                float value = CommonUtils.parseFloat(height);
                if (!(value >= 50 && value <= 230)) {
                    showMessage(getString(R.string.mine_height_range));
                } else {

                    tvHeight.setText(TextUtils.isEmpty(height) ? "" : height + "cm");
                    hideKeyboard(heightDialog.etHeight);
                    heightDialog.dismiss();
                }
            }
        });
        weightDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as height with the range 20–150. For example, "70" becomes weight="70"
                // and the label reads "70kg".
                weight = weightDialog.getText().toString().trim();
                float value = CommonUtils.parseFloat(weight);
                if (!(value >= 20 && value <= 150)) {
                    showMessage(getString(R.string.mine_weight_range));
                } else {
                    tvWeight.setText(TextUtils.isEmpty(weight) ? "" : weight + "kg");
                    hideKeyboard(weightDialog.etWeight);
                    weightDialog.dismiss();
                }
            }
        });
        photoDialog.setCameraListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2 must match the camera branch in onRequestPermissionsResult. If
                // permission is already held, the callback runs takephoto at once.
                PermissionUtils.checkAndRequestMorePermissions(AddInformationActivity.this, PermissionUtils.PERMISSIONS_EXTERNAL_STORAGE,
                        2, new PermissionUtils.PermissionRequestSuccessCallBack() {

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
                // Request code 1 routes to openPic, both here and in onRequestPermissionsResult
                // after the user grants permission.
                PermissionUtils.checkAndRequestMorePermissions(AddInformationActivity.this, PermissionUtils.PERMISSIONS_EXTERNAL_STORAGE,
                        1, new PermissionUtils.PermissionRequestSuccessCallBack() {

                            @Override
                            public void onHasPermission() {
                                openPic();
                            }
                        });
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 名字长度限制：' '到'z'算1，其余字符算2，超过15截断
                Editable editable = etName.getText();
                String str = editable.toString().trim();
                int len = 0;
                // The caret position is taken before setText so it can be restored afterward. It
                // is clamped when the shortened text is shorter than the old caret index.
                int selEndIndex = Selection.getSelectionEnd(editable);
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    if (c >= 0x0020 && c <= 0x007a) {
                        len++;
                    } else {
                        len += 2;
                    }
                    // Example: 14 ASCII letters give len 14. A following Chinese character adds 2,
                    // making 16, so at i=14 the text is cut to the first 14 characters.
                    if (len > 15) {
                        // substring(0, i) drops the character that pushed the count over 15. The
                        // text is trimmed first, so leading and trailing spaces are also lost when
                        // cutting.
                        String newStr = str.substring(0, i);
                        // setText calls onTextChanged again. The shortened text stays within 15,
                        // so that second pass finishes without changing anything.
                        etName.setText(newStr);
                        editable = etName.getText();
                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);
                        return;
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Values shared between dialogs and the save call. genderIndex starts at 0. avaer stays null
     * until an upload returns an avatar URL, and foundRole receives null in that case.
     */
    int genderIndex;
    String height;
    String weight;
    String avaer;
    /**
     * A single handler for every clickable row. It dispatches on the view id to open a picker or
     * dialog, request a code, or save.
     */
    @OnClick({R.id.add_info_rl_back, R.id.add_info_rl_title, R.id.add_info_rl_gender,
            R.id.add_info_rl_age, R.id.add_info_rl_height, R.id.add_info_rl_wight
           ,R.id.add_info_tv_backgroud,
            R.id.add_info_tv_person_health_rl_history,R.id.add_info_tv_save,R.id.add_info_tv_code_backgroud,R.id.add_info_rl_regison_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_info_rl_title:
                photoDialog.show();
                break;
            case R.id.add_info_rl_gender:
                genderDialog.show();
                break;
            case R.id.add_info_rl_back:
                // The keyboard is hidden before the give-up dialog appears. This branch builds the
                // same dialog as isCosumenBackKey and shares the cached alertDialog with it.
                hideKeyboard(etCode);
                if(alertDialog==null) {
                    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//点击回到继续绑定页面
                            dialog.dismiss();

                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddInformationActivity.this);
                    builder.setTitle(getResources().getString(R.string.string_notice));
                    builder.setMessage(getString(R.string.is_give_up));
                    builder.setPositiveButton(getString(R.string.go_to), positiveListener);
                    builder.setNegativeButton(getString(R.string.give_up), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();//点击取消按钮，返回上个页面
                            dialog.dismiss();
                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.show();
                }
                else
                {
                    alertDialog.show();
                }

                break;
            case R.id.add_info_rl_age:
                // The picked birth date is formatted by TimePickerUtils.getTime and shown in
                // tvAge. checkInput requires that text and foundRole receives it.
                TimePickerUtils.showTimeSelector(true, getString(R.string.timepick_birth), this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String timeStr = TimePickerUtils.getTime(date);
                        tvAge.setText(timeStr);//选择时间
                    }
                },TimeUtil.getCurrentDate());

                break;
            case R.id.add_info_rl_regison_num:
                // PickActivity returns its result as a JSON "country" extra. The 111 branch of
                // onActivityResult parses it.
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class),111);
                break;
            case R.id.add_info_rl_height:
                heightDialog.show();
                break;
            case R.id.add_info_rl_wight:
                weightDialog.show();
                break;
            case R.id.add_info_tv_backgroud:
                // The area code falls back to "86" unless a country was picked. For example, a
                // picked country with code 44 sends "44".
                String code = "86";
                if (country == null) {
                    code = "86";
                } else {
                    code = country.code + "";
                }
                if (TextUtils.isEmpty(phoneNum.getText().toString().trim())) {
                    Toast.makeText(AddInformationActivity.this, R.string.login_phone, Toast.LENGTH_SHORT).show();
                } else {
                    // The mobile format check only runs for area code "86". Numbers for other
                    // codes go to the presenter unchecked.
                    if (code.equals("86") && !RegexUtils.checkMobile(phoneNum.getText().toString().trim())) {
                        Toast.makeText(AddInformationActivity.this, R.string.login_phone_feild, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // On success the presenter calls getSms, which starts the resend countdown on
                    // addInfoTvBackgroud.
                    mPresenter.getBindingMobilePhoneToSMS(header, phoneNum.getText().toString().trim(), code);
                }
                break;
            case R.id.add_info_tv_person_health_rl_history://个人病症史
                // add_users=true marks this as the add-member flow. The current history is sent
                // for editing only when it is not empty, and the edited text comes back under
                // request 3000.
                Intent intent=new Intent(AddInformationActivity.this, PersonalHistotyActivity.class);
                intent.putExtra("add_users", true);
                if(! TextUtils.isEmpty(tvHistory.getText().toString().trim())) {
                    intent.putExtra("history",tvHistory.getText().toString().trim());
                }
                startActivityForResult(intent, 3000);
                break;
            case R.id.add_info_tv_save:
                //此处不要太快
                if(isSaveClick)
                {
                    return;
                }
                // Saving only continues when ClickUtil.isFastClick returns true. Otherwise the tap
                // is dropped without a message.
                if (ClickUtil.isFastClick()) {
                    String areaCode = "86";
                    if (country == null) {
                        areaCode = "86";
                    } else {
                        areaCode = country.code + "";
                    }
                    // The guard is set before validation so that a second tap during this call is
                    // ignored. It is cleared again right away if checkInput finds a problem.
                    isSaveClick = true;
                    // checkInput returns true when a field is missing, so true here means abort.
                    if(checkInput())
                    {
                        isSaveClick = false;
                        return;
                    }
                    // Gender is sent as "1" only for index 1 and as "0" otherwise. Height and
                    // weight are the raw numbers without units, and the area code is resolved the
                    // same way as for SMS.
                    mPresenter.foundRole(header, etName.getText().toString().trim(), avaer, genderIndex == 1 ? "1" : "0",
                            tvAge.getText().toString().trim(), height, weight,
                            tvHistory.getText().toString().trim(),
                            phoneNum.getText().toString().trim(),
                            etCode.getText().toString().trim(),add_info_rl_email_num.getText().toString().trim(),add_info_et_email_code.getText().toString().trim(),
                            areaCode//国家码
                    );
                }
                break;
            case R.id.add_info_tv_code_backgroud:
                // Only an address that fails the email check is rejected. Otherwise bindEmail is
                // called with a bearer token read from SPUtils, and success comes back through
                // getEmailCode.
                if (!RegexUtils.checkEmail(add_info_rl_email_num.getText().toString().trim())) {
                    Toast.makeText(AddInformationActivity.this, R.string.login_email_feild, Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.bindEmail("bearer "+SPUtils.getAccessToken(this),add_info_rl_email_num.getText().toString().trim()
                );
        }
    }

    /**
     * Returns true and shows a message for the first missing item, checked in this order: name,
     * phone code, email code, gender, birth date, height, weight. Phone and email are optional,
     * but each one that is filled in needs its code.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showMessage(getString(R.string.mine_family_enter_name));
            return true;
        }
        if((!TextUtils.isEmpty(phoneNum.getText().toString().trim()))&&TextUtils.isEmpty(etCode.getText().toString().trim()))
        {
            showMessage(getString(R.string.login_hint_code));
            return true;
        }

        if((!TextUtils.isEmpty(add_info_rl_email_num.getText().toString().trim()))&&TextUtils.isEmpty(add_info_et_email_code.getText().toString().trim()))
        {
            showMessage(getString(R.string.login_hint_code));//填写了邮箱但没有验证码
            return true;
        }
        if (TextUtils.isEmpty(tvGender.getText().toString().trim())) {
            showMessage(getString(R.string.mine_family_enter_gender));
            return true;
        }

        if (TextUtils.isEmpty(tvAge.getText().toString().trim())) {
            showMessage(getString(R.string.mine_family_enter_birth));
            return true;
        }
        if (TextUtils.isEmpty(tvHeight.getText().toString().trim())) {
            showMessage(getString(R.string.mine_family_enter_height));
            return true;
        }


        if (TextUtils.isEmpty(tvWeight.getText().toString().trim())) {
            showMessage(getString(R.string.mine_family_enter_weight_dia));
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           return isCosumenBackKey();

        }
        return false;
    }

    /**
     * Lazily builds the same confirm dialog as the title-bar back button and always returns true,
     * so the caller treats the key as handled.
     */
    private boolean isCosumenBackKey() {
        if(alertDialog==null) {
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {//点击回到继续绑定页面
                    dialog.dismiss();

                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(AddInformationActivity.this);
            builder.setTitle(getResources().getString(R.string.string_notice));
            builder.setMessage(getString(R.string.is_give_up));
            builder.setPositiveButton(getString(R.string.go_to), positiveListener);
            builder.setNegativeButton(getString(R.string.give_up), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();//点击取消按钮，返回上个页面
                    dialog.dismiss();
                }
            });
            alertDialog = builder.create();
            alertDialog.show();
        }
        else
        {
            alertDialog.show();
        }
        return true;
    }

    @Override
    public void modifyRole(MainRoleBean bean) {

    }

    @Override
    public void foundRole(MainRoleBean bean) {
        if (dialog == null) {
            dialog = new AddOkDialog(this);
        }
        dialog.show();
        // The Handler is tied to the main looper. Its delayed finish still runs if the user leaves
        // during that second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (genderDialog != null) {
            genderDialog.dismiss();
        }
        genderDialog = null;
        if (heightDialog != null) {
            heightDialog.dismiss();
        }
        heightDialog = null;
        if (weightDialog != null) {
            weightDialog.dismiss();
        }
        weightDialog = null;
        if (photoDialog != null) {
            photoDialog.dismiss();
        }
        photoDialog = null;
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void uploadImg(ImageUploadBean bean) {
        if (!TextUtils.isEmpty(bean.getContent().getAvatar())) {
            Toast.makeText(mContext, getString(R.string.report_detail_upload_success), Toast.LENGTH_SHORT).show();
            avaer=bean.getContent().getAvatar();
            if(genderIndex==1) {
                GlideUtils.LoadCircleImage(mContext, avaer, ivIcon, R.mipmap.default_my_doctor_girl_head_add);
            }
            else if(genderIndex==0)
            {
                GlideUtils.LoadCircleImage(mContext, avaer, ivIcon, R.mipmap.default_my_doctor_man_head_add);
            }
            else
            {
                GlideUtils.LoadCircleImage(mContext, avaer, ivIcon, R.mipmap.user_info_head_default);

            }

        } else {
            Toast.makeText(mContext, getString(R.string.mine_upload_faile), Toast.LENGTH_SHORT).show();

        }
        // Both temporary image files are deleted whether or not the upload returned an avatar.
        clealFile();
    }

    @Override
    public void getSms(GetSmsBean bean) {
        if (countDownTimerUtils == null) {
            countDownTimerUtils = new CountDownTimerUtils(addInfoTvBackgroud, 60000, 1000, getString(R.string.get_sms_time));
        }
        countDownTimerUtils.start();
    }
    @Override
    public void getEmailCode() {
        if (countDownTimerUtilsEmail == null) {
            countDownTimerUtilsEmail = new CountDownTimerUtils(addInfotvcode_backgroud, 60000, 1000, getString(R.string.get_sms_time));
        }
        countDownTimerUtilsEmail.start();
    }
    @Override
    public void getResult(int status) {
        // Only status 1 clears the save guard. Other values leave further saves blocked.
        if(status==1)
        {
            isSaveClick =false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        PermissionUtils.onRequestMorePermissionsResult(this, PermissionUtils.PERMISSIONS_EXTERNAL_STORAGE,
                new PermissionUtils.PermissionCheckCallBack() {

                    @Override
                    public void onHasPermission() {
                        // 2：拍照，1：相册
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
     * The camera writes to fileUri. From API 24 (N) the file Uri is replaced by a FileProvider
     * content Uri, with the authority string matched to the provider the app declares.
     */
    private void takephoto() {
        if (hasSdcard()) {
            imageUri = Uri.fromFile(fileUri);
            //通过FileProvider创建一个content类型的Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.melnovio.cherohealth.consumer.fileprovider", fileUri);
            }
            PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
        } else {
            Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The picked image returns under CODE_GALLERY_REQUEST and is then cropped.
     */
    private void openPic() {
        PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
    }
    /**
     * Output size in pixels for the 1:1 crop, so the uploaded avatar is 100×100.
     */
    private int output_X = 100;
    private int output_Y = 100;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_CAMERA_REQUEST:
                    // The photo stored at imageUri is cropped into fileCropUri. The crop result
                    // comes back as CODE_RESULT_REQUEST.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard() && data != null) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The gallery Uri is turned into a file path by PhotoUtils.getPath, then
                        // wrapped in a FileProvider Uri on API 24 and above before cropping.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newUri = FileProvider.getUriForFile(this, "com.melnovio.cherohealth.consumer.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CODE_RESULT_REQUEST:
                    if (fileCropUri != null) {
                        // Uploads the cropped file. uploadImg receives the result and then deletes
                        // both temporary files.
                        mPresenter.uploadImg(header, fileCropUri);
                    } else {
                        clealFile();
                        Toast.makeText(mContext, getString(R.string.mine_upload_faile), Toast.LENGTH_SHORT).show();
                    }
                    // The photo chooser can still be open after the crop returns, so it is closed
                    // here.
                    if (photoDialog.isShowing())
                        photoDialog.dismiss();
                    break;
                case 111://国家选择返回
                    // Parses the picked country and shows it as "name(+code)". That country is
                    // then used for the SMS and save area code.
                    country = Country.fromJson(data.getStringExtra("country"));
                    add_info_rl_regison_num.setText(country.name
                            + "(+" + country.code + ")");

                    break;


            }

        } else if (resultCode == PersonalHistotyActivity.RESULT_ADD_USER) {
            // Only the history screen's result for request 3000 updates the label. A missing
            // Intent leaves the old text.
            if (requestCode == 3000) {
                if(data!=null)
                {
                    String addUserHistory=data.getStringExtra("add_users_history");
                    tvHistory.setText(addUserHistory);
                }
            }
        }
    }

    /**
     * Deletes the camera and crop files if they exist. The next photo then starts from empty
     * files.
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
     * True only when external storage reports MEDIA_MOUNTED. Both photo paths check this before
     * using the files on external storage.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

}
