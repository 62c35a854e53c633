/*
 * Shows the disease types a user can be warned about and saves the user's choice. The presenter
 * delivers the list to getDisease, which ticks entries whose id is in warningList, sorts them by
 * level and appends one group-header tag per entry. warningList is loaded from shared preferences
 * in initData. Each tap toggles one entry and rebuilds warningList from all ticked entries. The
 * confirm button stores warningList as JSON in preferences, sends it through updateSetting with
 * the stored fall-warning flag for the user id from the intent, and closes the screen.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.WarningTypeAdapte;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DiseaseBean;
import com.melnovio.cherohealth.consumer.bean.SettingBean;
import com.melnovio.cherohealth.consumer.intefaceview.SetView;
import com.melnovio.cherohealth.consumer.present.SetPresent;
import com.melnovio.cherohealth.consumer.protobuf.ReportController;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;
import com.othershe.groupindexlib.decoration.DivideItemDecoration;
import com.othershe.groupindexlib.decoration.GroupHeaderItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WarningTypeActivity extends MvpActivity<SetPresent> implements SetView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    @BindView(R.id.wran_type_list)
    RecyclerView wranTypeList;
    @BindView(R.id.top_tab_sure)
    TextView tvSureBtn;

    private WarningTypeAdapte warningTypeAdapte;
    /**
     * Taken from the userInfoId intent extra; it is null if the caller supplied none, and it is
     * passed unchanged to updateSetting.
     */
    private String mWarnUserInfoId;
    /**
     * Read from preferences in initData and sent back unchanged; this screen never alters it.
     */
    private boolean fallWarning = false;

    /**
     * Ids of the chosen disease types. It starts as the stored value and is rebuilt from the rows
     * on every tap.
     */
    private List<Integer> warningList = new ArrayList<>();
    /**
     * Backing list for the adapter. It is filled in place, so notifyDataSetChanged is enough to
     * show new rows.
     */
    private List<DiseaseBean> diseaseBeanList = new ArrayList<>();
    /**
     * Header labels handed to both item decorations; getDisease appends them in display order.
     */
    private List<String> tags = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_warning_type;
    }

    @Override
    protected SetPresent createPresenter() {
        return new SetPresent();
    }

    @Override
    protected void initView() {
        super.initView();
        wranTypeList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over diseaseBeanList itself, so getDisease must fill that list
        // rather than replace it.
        warningTypeAdapte = new WarningTypeAdapte(R.layout.item_warning_type, diseaseBeanList);

        wranTypeList.addItemDecoration(new DivideItemDecoration().setTags(tags));
        wranTypeList.addItemDecoration(new GroupHeaderItemDecoration(this).setTags(tags)
                .setGroupHeaderHeight(40)
                .setGroupHeaderLeftPadding(15)
                .setGroupHeaderTextColor(getResources().getColor(R.color.black)));
        wranTypeList.setAdapter(warningTypeAdapte);
        // The reply arrives in getDisease, which marks entries against whatever warningList holds
        // at that moment.
        mPresenter.getDiseaseList(header);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mWarnUserInfoId = getIntent().getStringExtra("userInfoId");
    }

    @Override
    protected void initData() {
        super.initData();
        fallWarning = SPUtils.isFallDownWarnOpen(mContext);

        // An empty string means nothing was stored, and warningList stays empty; otherwise the
        // stored JSON array is parsed back into ids.
        String warningType = SPUtils.getWarningTypeList(mContext);
        warningList.clear();
        if (!warningType.equals("")) {
            warningList.addAll(ReportController.getJsonIntegerList(warningType));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        warningTypeAdapte.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped row, then rebuilds warningList from every row, so the ids to
                // save match the ticks.
                if (diseaseBeanList.get(position).isSelect()) {
                    diseaseBeanList.get(position).setSelect(false);
                } else {
                    diseaseBeanList.get(position).setSelect(true);
                }
                refreshSelectAll();
                updataList();
                warningTypeAdapte.notifyDataSetChanged();
            }
        });
    }

    private void refreshSelectAll() {
        for (DiseaseBean diseaseBean : diseaseBeanList) {
            diseaseBean.isSelect();
        }
        warningTypeAdapte.notifyDataSetChanged();
    }


    @Override
    public void getRoleList(List<MainRoleBean> mainRoleBeanList) {

    }

    @Override
    public void getSettting(SettingBean settingBean) {
        // Called after a settings update: reports success to the caller and closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getDisease(List<DiseaseBean> diseaseBean) {
        // Clears the old rows first, so a repeated reply does not duplicate them.
        diseaseBeanList.clear();

        // mark the diseases already chosen as warning types
        for (DiseaseBean diseaseBean1 : diseaseBean) {
            // Ids are compared as strings. A warningList value of 7 becomes "7", so a bean id "7"
            // is ticked but "07" is not.
            for (Integer integer : warningList) {
                if (diseaseBean1.getDiseaseId().equals(integer + "")) {
                    diseaseBean1.setSelect(true);
                }
            }
        }

        // Sorts ascending by level. Collections.sort is stable, so rows of equal level keep the
        // server's order; for example, levels 3,1,3,2 become 1,2,3,3.
        Collections.sort(diseaseBean, new Comparator<DiseaseBean>() {
            @Override
            public int compare(DiseaseBean o1, DiseaseBean o2) {
                if (o1.getDiseaseLevel() > o2.getDiseaseLevel()) {
                    return 1;
                }
                if (o1.getDiseaseLevel() == o2.getDiseaseLevel()) {
                    return 0;
                }
                return -1;
            }
        });
        // Rows are added after sorting, so the adapter shows them in level order.
        diseaseBeanList.addAll(diseaseBean);
        // one group header tag per item, by disease level
        for (int i = 0; i < diseaseBean.size(); i++) {
            switch (diseaseBean.get(i).getDiseaseLevel()) {
                case 1:
                    tags.add(getString(R.string.abnormal_level_1));
                    break;
                case 2:
                    tags.add(getString(R.string.abnormal_level_2));
                    break;
                case 3:
                    tags.add(getString(R.string.abnormal_level_3));
                    break;
                case 4:
                    tags.add(getString(R.string.abnormal_level_4));
                    break;
            }
        }
        warningTypeAdapte.notifyDataSetChanged();
        refreshSelectAll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // WarningTypeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.top_tab_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.top_tab_sure:
                // Stores the list in the same JSON form that initData reads back.
                String warningJson = GsonTools.createGsonString(warningList);
                SPUtils.setWarningTypeList(this, warningJson);
                // the server expects the ids without the surrounding brackets
                String abnormal = warningJson.substring(1, warningJson.length() - 1);
                // A warningList of [3,5] is sent as 3,5, and an empty list as an empty string.
                // finish runs right after the request is issued and does not wait for getSettting.
                mPresenter.updateSetting(header, mWarnUserInfoId, null, abnormal, fallWarning, null, null, null, null, null);
                finish();
                break;
            default:
                break;
        }
    }

    private void updataList() {
        warningList.clear();
        for (DiseaseBean diseaseBean : diseaseBeanList) {
            // Skips rows whose id is "-1". Every other selected id must be numeric, or
            // Integer.valueOf throws NumberFormatException.
            if (diseaseBean.isSelect() && !diseaseBean.getDiseaseId().equals("-1")) {
                warningList.add(Integer.valueOf(diseaseBean.getDiseaseId()));
            }
        }
    }
}
