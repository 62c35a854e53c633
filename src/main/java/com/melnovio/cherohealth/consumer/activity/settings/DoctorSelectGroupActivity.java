/*
 * Presents a dimmed, bottom-anchored picker of family members loaded by the presenter, and returns
 * the chosen member's name and id to the caller with result code 200. Tapping a row copies that
 * row's name and id into fields and marks the row selected in the adapter. Confirming sends them
 * back only when both are non-empty. The adapter may be created in initView without data or in
 * getFamilyInformationSuccess with data, whichever runs first, and the other path reuses it.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.DoctorSelectGroupAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.intefaceview.AddDoctorView;
import com.melnovio.cherohealth.consumer.present.AddDoctorPresent;

import java.util.List;

public class DoctorSelectGroupActivity extends MvpActivity<AddDoctorPresent> implements AddDoctorView {

    @BindView(R.id.select_which_group_cancel_button)
    TextView mCancelButton;
    @BindView(R.id.select_which_group_sure_button)
    TextView mSureButton;
    @BindView(R.id.select_which_group_recycler_view)
    RecyclerView mRecyclerView;

    private DoctorSelectGroupAdapter adapter;
    /**
     * Both stay null until a row is tapped, so confirming without a selection only shows a toast.
     */
    private String useID;
    private String name;

    @Override
    protected void initBefore() {
        super.initBefore();
        setFinishOnTouchOutside(true);
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_select_which_group_member;
    }

    @Override
    protected AddDoctorPresent createPresenter() {
        return new AddDoctorPresent();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        super.initView();
        // Full width at the bottom with a 0.5 dim, so the screen underneath stays visible.
        setWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Created empty here only if the load has not already built one, so the click listener
        // below attaches to the same instance that ends up in the RecyclerView.
        if (adapter == null) {
            adapter = new DoctorSelectGroupAdapter(DoctorSelectGroupActivity.this);
        }
        adapter.setOnItemClickListener(new RecycleClick.ShortClick() {
            @Override
            public void onItemClick(View itemView, int position) {
                name = adapter.getName(position);
                useID = adapter.getUseId(position);
                // Redrawing every row lets the change of selection show on all of them.
                adapter.setModelSel(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setWindowParams(int width, int height, int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.5f;
        wlp.width = width;
        wlp.height = height;
        wlp.gravity = gravity;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(wlp);
    }

    @Override
    protected void init() {
        super.init();
        // Starts loading family members; the list arrives in getFamilyInformationSuccess.
        mPresenter.getFamilyInformation(header);
    }

    @OnClick({R.id.select_which_group_cancel_button, R.id.select_which_group_sure_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_which_group_cancel_button:
                finish();
                break;
            case R.id.select_which_group_sure_button:
                // Both values come from the same tap, so they are set or unset together; the check
                // also catches empty strings returned by the adapter.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(useID)) {
                    Toast.makeText(mContext, getString(R.string.select_user), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.putExtra("use_id", useID);
                    // The caller must check for result code 200 and reads the extras "name" and
                    // "use_id".
                    setResult(200, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void getDoctorInformationSuccess(DoctorInformationBean informationBean) {

    }

    @Override
    public void getFamilyInformationSuccess(List<DoctorMemberBean> result) {
        // An empty reply leaves the RecyclerView with no adapter, so nothing is shown and nothing
        // can be selected.
        if (result.size() > 0) {
            if (adapter == null) {
                adapter = new DoctorSelectGroupAdapter(DoctorSelectGroupActivity.this, result);
            } else {
                adapter.setDataList(result);
                adapter.notifyDataSetChanged();
            }
            // Because the adapter is attached here and not in initView, rows appear only after a
            // non-empty load.
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void getMessageSuccess(String msg) {

    }

    @Override
    public void refuseSuccess(String msg) {

    }

    @Override
    public void getResult(int msg) {

    }
}
