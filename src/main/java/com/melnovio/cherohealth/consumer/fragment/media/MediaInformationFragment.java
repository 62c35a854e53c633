/*
 * Shows a list of information items that the presenter fetches. initView builds the adapter over
 * the shared InformationList and then attaches it to the ListView. initData asks the presenter for
 * the list with both arguments null. The getVideoList callback flattens the albums of every
 * returned bean into that list and refreshes the adapter. Tapping a row opens MedioActivity and
 * passes the row's URL as the "URL" extra.
 */
package com.melnovio.cherohealth.consumer.fragment.media;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.media.MedioActivity;
import com.melnovio.cherohealth.consumer.adapter.SleepMedianformationAdapter;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.ServerInformationBean;
import com.melnovio.cherohealth.consumer.intefaceview.InformationView;
import com.melnovio.cherohealth.consumer.present.InformationPresent;

import java.util.ArrayList;
import java.util.List;

public class MediaInformationFragment extends MvpFragment<InformationPresent> implements InformationView {

    @BindView(R.id.sleep_media_information_listview)
    ListView mListView;
    private View mRoot;

    /**
     * The adapter holds this same list object, so the list is cleared and refilled in place rather
     * than replaced, and the adapter sees the new rows once it is notified.
     */
    List<ServerInformationBean.Resources> InformationList = new ArrayList<>();
    SleepMedianformationAdapter InformationAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_media_information;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter must exist before initViews runs, because initViews hands InformationAdapter
        // to the ListView. Reversing the two calls would set a null adapter.
        initAdpter();
        initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getInfoList(null, null);
    }

    private void initAdpter() {
        InformationAdapter = new SleepMedianformationAdapter(getActivity(), InformationList);
    }

    private void initViews() {
        mListView.setAdapter(InformationAdapter);
        mListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MedioActivity.class);
                // Position indexes InformationList directly, which matches the rows because the
                // adapter was built over this same list.
                intent.putExtra("URL", InformationList.get(position).getUrl());
                startActivity(intent);
            }
        });

    }

    @Override
    protected InformationPresent createPresenter() {
        return new InformationPresent();
    }

    @Override
    public void getVideoList(List<ServerInformationBean> list) {
        // Clearing first makes each callback replace the rows instead of appending. For example,
        // two beans with 3 and 2 albums give 5 rows.
        InformationList.clear();
        for (ServerInformationBean bean : list) {
            InformationList.addAll(bean.getAlbums());
        }
        InformationAdapter.notifyDataSetChanged();
    }
}
