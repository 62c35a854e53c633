/*
 * Shows one service allowance passed in through the launching Intent, in one of two modes picked
 * by an entry flag. init stores the bean and the flag, and initData reads them, so it only fills
 * anything after init has set data. initData fills the card, validity time and description, then
 * picks either a single-provider layout or a list whose visit counts are summed over all detail
 * entries. Title-bar and use-button taps go through onViewClicked. The more icon opens a popup
 * built on first use, whose rows open the record page or ask the presenter to delete the
 * allowance, and getMessageSuccess closes the page when the delete-success text comes back.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.activity.pop.CustomPopWindow;
import com.melnovio.cherohealth.consumer.adapter.ServersMoreAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.intefaceview.MyServersDetailView;
import com.melnovio.cherohealth.consumer.present.MyServersDetailPresent;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

public class MyServersDetailActivity extends MvpActivity<MyServersDetailPresent> implements MyServersDetailView {
    @BindView(R.id.detail_service_title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.detail_service_title_right_more)
    ImageView mTitleMore;
    @BindView(R.id.detail_service_title_right_record)
    TextView mTitleRecord;
    @BindView(R.id.detail_service_card_item_left_head)
    ImageView mCardHead;
    @BindView(R.id.detail_service_card_item_right_title)
    TextView mTitle;
    @BindView(R.id.detail_service_card_item_right_servers_type)
    TextView mServersType;
    @BindView(R.id.detail_service_card_item_right_sub_title)
    TextView mSubTitle;
    @BindView(R.id.failure_servers_item_page_status)
    ImageView mFailurePage;
    @BindView(R.id.detail_service_page_item_content_sub_title)
    TextView mContentSubTitle;
    @BindView(R.id.detail_service_page_content_recycle_view)
    RecyclerView mContentRecycleView;
    @BindView(R.id.detail_service_page_content_text_more_linlay)
    LinearLayout mContentMoreLinlay;
    @BindView(R.id.detail_service_page_content_hospital_information)
    TextView mHospitalInformation;
    @BindView(R.id.detail_service_page_content_servers_times)
    TextView mServersTimes;
    @BindView(R.id.detail_service_page_content_text_single_linlay)
    LinearLayout mContentSingleLinlay;
    @BindView(R.id.detail_service_page_item_content_data_time)
    TextView mDataTime;
    @BindView(R.id.detail_service_page_content_servers_details_days)
    TextView mDescription;
    @BindView(R.id.detail_service_used_low_or_invalid_button)
    TextView mInvalidButton;
    @BindView(R.id.detail_service_immediate_use_button)
    TextView mUseButton;
    @BindView(R.id.detail_service_card_content_scroll_view)
    ScrollView mScrollView;
    /**
     * Allowance shown on this page; it stays null if the extra is missing or the cast in init
     * fails, and initData then leaves every view as the layout defines it.
     */
    private ServersAllowanceBean data;
    /**
     * True only when the caller passed entry=true, defaulting to false; it selects the more menu,
     * status stamp and invalid label instead of the record link and use button.
     */
    private boolean isDetail;
    /**
     * Popup built on the first tap of the more icon and reused after that; onDestroy dismisses it
     * and drops the reference.
     */
    private CustomPopWindow mCustomPopWindow;

    @Override
    protected MyServersDetailPresent createPresenter() {
        return new MyServersDetailPresent();
    }

    @Override
    protected void init() {
        super.init();
        // A ClassCastException from a wrong extra type is caught here, so the page opens empty
        // instead of crashing, with data left null.
        try {
            data = (ServersAllowanceBean) getIntent().getSerializableExtra("servers_item");
            isDetail = getIntent().getBooleanExtra("entry", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing before clearing the field keeps the popup from staying attached to a window
        // that is being torn down.
        if (mCustomPopWindow != null) mCustomPopWindow.dissmiss();
        mCustomPopWindow = null;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_service_detail;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Without an allowance nothing below runs, so visibilities and texts keep their layout
        // defaults.
        if (data == null) return;
        if (isDetail) {
            mTitleMore.setVisibility(View.VISIBLE);
            mTitleRecord.setVisibility(View.GONE);
            mFailurePage.setVisibility(View.VISIBLE);
            mInvalidButton.setVisibility(View.VISIBLE);
            mUseButton.setVisibility(View.GONE);
        } else {
            mTitleMore.setVisibility(View.GONE);
            mTitleRecord.setVisibility(View.VISIBLE);
            mFailurePage.setVisibility(View.GONE);
            mInvalidButton.setVisibility(View.GONE);
            mUseButton.setVisibility(View.VISIBLE);
        }

        // Zero remaining uses picks the used stamp and label, and any other count picks the
        // expired ones; both are set in either mode but are only visible in detail mode.
        if (data.getTotalDiagnosisLeftTimes() == 0) { // 已使用
            mFailurePage.setBackgroundResource(R.mipmap.failure_alreadly_useed);
            mInvalidButton.setText(getString(R.string.used));
        } else { // 已过期
            mFailurePage.setBackgroundResource(R.mipmap.failure_alreadly_goned);
            mInvalidButton.setText(getString(R.string.mine_service_expired));
        }

        // TextUtils.isEmpty is true for null as well as "", so a missing description also shows
        // the no-detail text.
        if (TextUtils.isEmpty(data.getMealDescription()))
            mDescription.setText(getString(R.string.mine_service_no_detail));
        else mDescription.setText(data.getMealDescription());

        // An English locale formats the validity timestamp with the day, short month name, year
        // and 24-hour time; other languages use TimeUtil's default format.
        if (getResources().getConfiguration().locale.getLanguage().equals("en")) {
            mDataTime.setText(TimeUtil.stampToDateEng(data.getValidityTime(), "d MMM yyyy  HH:mm:ss "));
        } else {
            mDataTime.setText(TimeUtil.stampToDate(data.getValidityTime()));
        }

        // The placeholder image shows in the card head until the icon loads.
        Glide.with(this).load(data.getMealIcon()).placeholder(R.mipmap.pur_no_data_head).into(mCardHead);

        mTitle.setText(data.getMealName());
        // Both layouts read the first detail entry, so they need a non-empty list; with a null or
        // empty list only the header, time and description above are filled.
        if (data != null && data.getDetail() != null && data.getDetail().size() >= 1
                && data.getDetail().get(0) != null) {
            // Meal type 0 with package type 0 shows one provider, taken from the first detail
            // entry; any other combination sums every entry into the list layout.
            if (data.getMealType() == 0 && data.getPackageType() == 0) {
                mServersType.setVisibility(View.VISIBLE);
                mSubTitle.setVisibility(View.GONE);
                // Doctor position 1 is labelled ordinary, and any other value is labelled experts.
                if (data.getDetail().get(0).getDoctorPosition() == 1) // 普通医生
                    mServersType.setText(getString(R.string.mine_service_ordinary));
                else // 专家
                    mServersType.setText(getString(R.string.mine_service_experts));

                mContentMoreLinlay.setVisibility(View.GONE);
                mContentSingleLinlay.setVisibility(View.VISIBLE);
                // Provider name and remaining count both come from entry 0 only; any later entries
                // are not shown in this layout.
                mHospitalInformation.setText(
                        String.format(getString(R.string.mine_service_provide), data.getDetail().get(0).getOrgName()));
                mServersTimes.setText(String.format(getString(R.string.mine_service_detail_number),
                        data.getDetail().get(0).getDiagnosisLeftTimes() + ""));
            } else {
                mSubTitle.setVisibility(View.VISIBLE);
                mServersType.setVisibility(View.GONE);

                // Planned and remaining visits are summed per doctor class, with position 1 going
                // to the common totals and every other position to the uncommon ones. For example,
                // entries (position 1, 3 times, 2 left) and (position 2, 1 time, 1 left) give
                // timeCommon 3, leftCommon 2, timeUncommon 1 and leftUncommon 1.
                int total = data.getDetail().size();
                int timeCommon = 0;
                int timeUncommon = 0;
                int leftCommon = 0;
                int leftUncommon = 0;
                for (int i = 0; i < total; i++) {
                    if (data.getDetail().get(i).getDoctorPosition() == 1) { // 普通
                        timeCommon += data.getDetail().get(i).getDiagnosisTimes();
                        leftCommon += data.getDetail().get(i).getDiagnosisLeftTimes();
                    } else { // 其它
                        timeUncommon += data.getDetail().get(i).getDiagnosisTimes();
                        leftUncommon += data.getDetail().get(i).getDiagnosisLeftTimes();
                    }
                }
                String times;
                // When only one class has visits, that class's one-number string is used; when
                // both are positive or both are zero, the two-number total string is used with the
                // uncommon count first. In the example, both are positive, so the total string
                // gets "1" and "3".
                if ((timeUncommon > 0 && timeCommon == 0)) { // 专家
                    times = String.format(getString(R.string.mine_service_detail_times_experts), timeUncommon + "");
                } else if (timeUncommon == 0 && timeCommon > 0) { // 普通
                    times = String.format(getString(R.string.mine_service_detail_times_ordinary), timeCommon + "");
                } else { // 共
                    times = String.format(getString(R.string.mine_service_detail_times_total), timeUncommon + "", timeCommon + "");
                }

                mSubTitle.setText(times);

                String left;
                // The same choice is made for the remaining counts, so a class used down to zero
                // drops out of the wording: leftCommon 2 with leftUncommon 0 gives the ordinary
                // string with "2".
                if (leftUncommon > 0 && leftCommon == 0) { // 专家
                    left = String.format(getString(R.string.mine_service_detail_times_experts), leftUncommon + "");
                } else if (leftUncommon == 0 && leftCommon > 0) { // 普通
                    left = String.format(getString(R.string.mine_service_detail_times_ordinary), leftCommon + "");
                } else { //共
                    left = String.format(getString(R.string.mine_service_detail_times_total), leftUncommon + "", leftCommon + "");
                }
                mContentSubTitle.setText(left);

                mContentMoreLinlay.setVisibility(View.VISIBLE);
                mContentSingleLinlay.setVisibility(View.GONE);

                // The adapter gets the whole detail list, so every entry is listed whatever its
                // doctor position.
                ServersMoreAdapter adapter = new ServersMoreAdapter(data.getDetail());
                mContentRecycleView.setHasFixedSize(true);
                mContentRecycleView.setLayoutManager(new LinearLayoutManager(this));
                mContentRecycleView.setItemAnimator(new DefaultItemAnimator());
                mContentRecycleView.setAdapter(adapter);

                // Only the list layout moves the scroll position; smoothScrollTo takes pixel
                // offsets from the top.
                mScrollView.smoothScrollTo(0, 48);
                mScrollView.setFocusable(true);
            }
        }
    }

    /**
     * The more icon only opens the menu in detail mode, which matches its visibility set in
     * initData.
     */
    @OnClick({R.id.detail_service_title_back, R.id.detail_service_title_right_more
            , R.id.detail_service_title_right_record, R.id.detail_service_immediate_use_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_service_title_back:
                finish();
                break;
            case R.id.detail_service_title_right_more:
                if (isDetail) showPopWindow();
                break;
            case R.id.detail_service_title_right_record:
                // The record page gets the allowance's serviceInfoId; the popup's record row opens
                // the same page.
                startActivity(new Intent(mContext, ServersRecordActivity.class)
                        .putExtra("serviceInfoId", data.getServiceInfoId()));
                break;
            case R.id.detail_service_immediate_use_button:
                // Opens MainActivity with index 1 and then finishes, so Back does not return to
                // this page.
                startActivity(new Intent(mContext, MainActivity.class)
                        .putExtra("index", 1));
                finish();
                break;
        }
    }

    /**
     * The first call inflates the menu layout, wires its rows and builds the popup; later calls
     * show the same instance again below the more icon with the same offsets.
     */
    private void showPopWindow() {
        if (mCustomPopWindow == null) {
            View contentView = LayoutInflater.from(this)
                    .inflate(R.layout.pop_window_servers_details, null);
            handleLogic(contentView);

            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .create()
                    .showAsDropDown(mTitleMore, 0, -44);
        } else {
            mCustomPopWindow.showAsDropDown(mTitleMore, 0, -44);
        }
    }

    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every menu tap closes the popup first and then acts on the row that was tapped.
                if (mCustomPopWindow != null)
                    mCustomPopWindow.dissmiss();
                switch (v.getId()) {
                    case R.id.detail_service_menu_record_linlay:
                        startActivity(new Intent(mContext, ServersRecordActivity.class)
                                .putExtra("serviceInfoId", data.getServiceInfoId()));
                        break;
                    case R.id.detail_service_failed_menu_linlay:
                        // The result of the delete comes back asynchronously through
                        // getMessageSuccess, not here.
                        mPresenter.deleteServiceAllowance(header, data.getServiceInfoId());
                        break;
                }
            }
        };
        contentView.findViewById(R.id.detail_service_menu_record_linlay)
                .setOnClickListener(listener);
        contentView.findViewById(R.id.detail_service_failed_menu_linlay)
                .setOnClickListener(listener);
    }

    @Override
    public void getMessageSuccess(String type) {
        // Every presenter message is shown as a toast, and only text equal to the localized
        // delete-success string closes the page, so success is detected by comparing text.
        Toast.makeText(mContext, type, Toast.LENGTH_SHORT).show();
        if (TextUtils.equals(type, getString(R.string.delete_success)))
            finish();
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }
}
