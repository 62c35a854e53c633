/*
 * Edits the free-text note of a pregnancy record. getIntentData reads the existing note from the
 * remarks extra. initView puts that note into a field capped at 200 characters. onViewClicked then
 * either closes without a result (back) or returns the trimmed text in the result extra with
 * RESULT_NOTE before finishing. The remarks field is the only state carried from reading the
 * intent to filling the view.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.base.MvpActivity;

/**
 * 功能：备孕记录的备注。PregnantRecordActivity 以请求码 1 打开，extra remarks 带来已有备注；
 * 保存时以结果码 RESULT_NOTE (2) 和 extra result 交回（可以为空，表示清除备注），由记录页随当天
 * 记录一起上传。返回键不交回结果。
 */
public class PregnancyNoteActivity extends BaseActivity {

    /**
     * The result code PregnantRecordActivity takes the note on.
     */
    public static final int RESULT_NOTE = 2;
    /**
     * Enforced by the LengthFilter in initView. TextView filters also run on setText, so an
     * incoming note longer than 200 characters is shown cut to its first 200.
     */
    private static final int MAX_NOTE_LENGTH = 200;

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Null when the extra is absent; the field then starts empty.
     */
    private String remarks;

    @Override
    protected int initContentView() {
        return R.layout.activity_pregnancy_note;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        remarks = getIntent().getStringExtra("remarks");
    }

    @Override
    protected void initView() {
        super.initView();
        etNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_NOTE_LENGTH)});
        if (!TextUtils.isEmpty(remarks)) {
            etNote.setText(remarks);
            // Puts the cursor after the loaded text so typing appends, e.g. a 12-character note
            // leaves the cursor at position 12.
            etNote.setSelection(etNote.getText().length());
        }
    }

    @OnClick({R.id.back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Runs before the switch, so the keyboard is dismissed on both the back and the confirm
        // path.
        MvpActivity.hideKeyboard(etNote);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_confirm:
                Intent data = new Intent();
                // Trimmed, so a note of only spaces comes back as an empty string.
                data.putExtra("result", etNote.getText().toString().trim());
                setResult(RESULT_NOTE, data);
                finish();
                break;
        }
    }
}
