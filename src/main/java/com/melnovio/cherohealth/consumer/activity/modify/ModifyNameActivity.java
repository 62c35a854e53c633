/*
 * Lets the user edit one role's display name, send it to the server through the presenter, and
 * close the screen once the update succeeds. getIntentData stores the current name and the other
 * role fields from the launching intent, initView prefills the name field, and a text watcher
 * keeps the entry within a weighted limit of 15 units. On submit the other fields are sent back
 * along with the new name, and the modifyRole callback shows a toast, posts a UserEvent and
 * finishes.
 */
package com.melnovio.cherohealth.consumer.activity.modify;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.intefaceview.ReviseRoleView;
import com.melnovio.cherohealth.consumer.present.ReviseRolePresent;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class ModifyNameActivity extends MvpActivity<ReviseRolePresent> implements ReviseRoleView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_chear)
    TextView tvChear;
    @BindView(R.id.bt_login)
    Button btLogin;

    /**
     * Holds the current name from the NAME extra. Only initView reads it, so getIntentData must
     * run before initView or the field starts empty.
     */
    private String name;
    /**
     * Role fields from the intent, passed to modifyRole with the new name so the request carries
     * the whole role. Only birth is changed first, through TimeUtil.getDayEndTime.
     */
    String gender, birth, avatar, roleId, heigh, weight, history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_name_modify;
    }

    @Override
    protected ReviseRolePresent createPresenter() {
        return new ReviseRolePresent();
    }

    @Override
    protected void initView() {
        super.initView();

        // A missing or empty extra leaves the field as the layout sets it, so there is no null to
        // write into the EditText.
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the full field text instead of the changed range, so after every edit the
                // check runs over the whole trimmed name.
                Editable edt = etName.getText();
                String contentStr = edt.toString().trim();
                int endPosition = Selection.getSelectionEnd(edt);
                //设置输入的字符串的长度
                int length = 0;
                for (int i = 0; i < contentStr.length(); i++) {
                    char c = contentStr.charAt(i);
                    // printable ASCII counts as 1, other characters as 2
                    if (c >= 0x20 && c <= 0x7A) {
                        length++;
                    } else {
                        length += 2;
                    }
                    // For example, 16 ASCII letters reach 16 at index 15 and are cut to 15
                    // characters, and eight Chinese characters reach 16 at index 7 and are cut to
                    // 7 characters, or 14 units. Characters from 0x7B to 0x7E, such as '{' or '~',
                    // are outside the range and count as 2.
                    if (length > 15) {
                        // When the overflowing char is the low half of a surrogate pair, the cut
                        // also drops its high half, so a lone surrogate is never left at the end
                        // of the text.
                        int cut = (i > 0 && Character.isHighSurrogate(contentStr.charAt(i - 1))) ? i - 1 : i;
                        contentStr = contentStr.substring(0, cut);//超过规定的长度，自动裁剪
                        // setText fires onTextChanged again. On that pass the text is within the
                        // limit, so nothing more is cut and the edits do not loop. The written
                        // text is the trimmed string, so surrounding spaces are removed only when
                        // a cut happens.
                        etName.setText(contentStr);//为输入框设置新的文本
                        edt = etName.getText();//重新获取光标
                        // endPosition was read before the cut and can point past the shorter text,
                        // so it is clamped to the new length to keep setSelection in bounds.
                        Selection.setSelection(edt, endPosition > edt.length() ? edt.length() : endPosition);//将光标设置到新的位置
                        // Stops the scan, because contentStr and the running length no longer
                        // match each other.
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        name = getIntent().getStringExtra("NAME");
        gender = getIntent().getStringExtra("gender");
        avatar = getIntent().getStringExtra("avatar");
        birth = getIntent().getStringExtra("birth");
        heigh = getIntent().getStringExtra("height");
        weight = getIntent().getStringExtra("weight");
        roleId = getIntent().getStringExtra("roleId");
        history = getIntent().getStringExtra("history");
    }

    @OnClick({R.id.back, R.id.tv_chear, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Hides the soft keyboard while the window is still attached, then closes the
                // screen.
                hideKeyboard(etName);
                finish();
                break;
            case R.id.tv_chear:
                etName.setText("");
                break;
            case R.id.bt_login:
                // Also rejects names made only of spaces, because the check is on the trimmed
                // text. The toast says the nickname cannot be empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    Toast.makeText(mContext, "昵称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // If the roleId extra was absent, string concatenation gives a topic ending in
                // "null".
                String auth = "bearer " + SPUtils.getAccessToken(this);
                String topic = "users/me/infos/" + roleId;
                mPresenter.modifyRole(topic, auth, etName.getText().toString().trim(), avatar, gender, TimeUtil.getDayEndTime(birth), heigh, weight, history);
                break;
        }
    }

    @Override
    public void modifyRole(MainRoleBean mainRoleBean) {
        Toast.makeText(this, getString(R.string.modify_success), Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new UserEvent());
        finish();
    }
}
