/*
 * Hosts one tab of either the purchasable service-package list or the order list in a single
 * swipe-menu recycler, and the setter the owner calls decides which adapter is installed.
 * setListData shows the first page of packages and sets the load-more state from its size. The
 * load-more listener then asks ServersFragmentPresent for further pages, which arrive in
 * getPageDataSuccess. setOrderListData shows orders, whose taps open order detail, payment or a
 * delete confirmation. A successful delete, or a detail screen returning 101, refetches the list
 * with the last order status; initView must run before either setter, because both touch the views
 * it looks up.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.order.OrderDetailActivity;
import com.melnovio.cherohealth.consumer.activity.order.OrderSubmitActivity;
import com.melnovio.cherohealth.consumer.activity.pay.PayDialogActivity;
import com.melnovio.cherohealth.consumer.activity.settings.PurchaseDetailActivity;
import com.melnovio.cherohealth.consumer.adapter.OrderAdapter;
import com.melnovio.cherohealth.consumer.adapter.PurchaseFragementAdapter;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.OrderBean;
import com.melnovio.cherohealth.consumer.bean.PurchasePackgeDetailBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.intefaceview.ServersFragmentView;
import com.melnovio.cherohealth.consumer.present.ServersFragmentPresent;
import com.melnovio.cherohealth.consumer.swipe.SwipeMenuRecyclerView;
import com.melnovio.cherohealth.consumer.views.RemidDialog;

import java.io.Serializable;
import java.util.List;

public class FragmentContent extends MvpFragment<ServersFragmentPresent> implements ServersFragmentView, View.OnClickListener {
    private PurchaseFragementAdapter adapter;
    private SwipeMenuRecyclerView mFragmentRecycle;
    private SwipeRefreshLayout mSwipeRefresh;
    /**
     * Static, so every FragmentContent instance shares it. The two-argument getInstance and
     * setListData both overwrite it, and load-more reads the meal type of its first entry.
     */
    private static List<PurchasePackgeDetailBean> listPackge;
    private ImageView defaultImage;

    /**
     * Only onLoadMore changes this counter, incrementing it before each page request.
     */
    private int page = 0;
    /**
     * Page size: a package page of exactly this many items is taken to mean more may exist.
     */
    private int size = 10;
    private OrderAdapter orderAdapter;
    private List<OrderBean> orderBeanList;
    /**
     * Order status of the last list shown, reused when the list is refetched after a delete or a
     * detail result.
     */
    String orderStatus="999";

    public static FragmentContent getInstance(Bundle bundle) {
        FragmentContent fragmentContent = new FragmentContent();
        fragmentContent.setArguments(bundle);
        return fragmentContent;
    }


    public static FragmentContent getInstance(Bundle bundle, List<PurchasePackgeDetailBean> listPack) {
        FragmentContent fragmentContent = new FragmentContent();
        fragmentContent.setArguments(bundle);
        listPackge = listPack;
        return fragmentContent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);
        initView(view);
    }
    //订购服务列表页面数据
    public void setListData(List<PurchasePackgeDetailBean> list) {
        if (list == null || list.size() == 0) {
            defaultImage.setVisibility(View.VISIBLE);
        } else {
            defaultImage.setVisibility(View.GONE);
        }
        // The previous list is cleared before it is replaced; because the field is static, this
        // also empties a list that was passed in through the two-argument getInstance.
        if (listPackge != null && listPackge.size() > 0) {
            listPackge.clear();
        }

        listPackge = list;
        setAdapter();
        // Example with size 10: a 10-item page gives (false, true), which leaves load-more open; 7
        // items give (false, false); 0 items give (true, false).
        if (listPackge.size() == size) {
            mFragmentRecycle.loadMoreFinish(false, true);
        } else if (listPackge.size() > 0 && listPackge.size() < size) {
            mFragmentRecycle.loadMoreFinish(false, false);
        } else if (listPackge.size() == 0) {
            mFragmentRecycle.loadMoreFinish(true, false);
        }

    }
    //订单页面数据
    public void setOrderListData(List<OrderBean> list, String orderStatus) {
        if (list == null || list.size() == 0) {
            defaultImage.setVisibility(View.VISIBLE);
        } else {
            defaultImage.setVisibility(View.GONE);
        }
        if (orderBeanList != null && orderBeanList.size() > 0) {
            orderBeanList.clear();
        }
        this.orderStatus=orderStatus;
        orderBeanList = list;

        setOrderAdapter();
        // Orders are not paged; only the first flag changes, depending on whether any orders came
        // back.
        if (orderBeanList == null || orderBeanList.size() == 0) {
            mFragmentRecycle.loadMoreFinish(true, false);
        } else {
            mFragmentRecycle.loadMoreFinish(false, false);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Pull-to-refresh only hides the spinner; no data is requested.
     */
    private void reloadData() {
        //TODO 下拉刷新
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    protected ServersFragmentPresent createPresenter() {
        return new ServersFragmentPresent();
    }

    /**
     * 加载更多
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener =
            new SwipeMenuRecyclerView.LoadMoreListener() {

                @Override
                public void onLoadMore() {
                    // Load-more only acts once a package list with at least one item is shown, and
                    // it uses that first item's meal type for the next page.
                    if (listPackge != null && listPackge.size() > 0) {
                        page++;
                        presenter.getPageMealType(header, listPackge.get(0).getMealType(), page, size);
                    }
                }
            };

    private void initView(View view) {
        mFragmentRecycle = (SwipeMenuRecyclerView) view.findViewById(R.id.purchase_service_fragment_list);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.purchase_service_fragment_swipe_refresh);
        defaultImage = view.findViewById(R.id.purchase_servers_default_back_ground_image);
        defaultImage.setVisibility(View.GONE);
        // 设置下拉刷新。
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });

        mFragmentRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 为 RecyclerView 设置默认可用的加载更多样式。
        mFragmentRecycle.useDefaultLoadMore();
        mFragmentRecycle.setLoadMoreListener(mLoadMoreListener);

        mFragmentRecycle.setItemAnimator(new DefaultItemAnimator());
        // The initial state passes (false, true), the same pair that is used when a full package
        // page is shown.
        mFragmentRecycle.loadMoreFinish(false, true);
    }

    /**
     * 适配器赋值。
     */
    private void setAdapter() {
        // The adapter is created once and afterwards only given the new list, but its click
        // listeners are re-attached and it is set on the recycler again on every call.
        if (adapter == null) {
            adapter = new PurchaseFragementAdapter(listPackge);
        } else {
            adapter.setDataList(listPackge);
            adapter.notifyDataSetChanged();
        }
        // Buy-now opens order submission with the tapped package, its meal id, the chosen quantity
        // and a product type of 1.
        adapter.serOnItemBuyNowClickListener(new RecycleClick.BuyNowClick() {
            @Override
            public void onItemClick(View view, int posion, String s, int quantity) {

                Intent intent = new Intent(getActivity(), OrderSubmitActivity.class);
                intent.putExtra("PurchasePackgeDetail", (Serializable) listPackge.get(posion));
                intent.putExtra("mealId", listPackge.get(posion).getMealId());
                intent.putExtra("quantity", quantity);
                intent.putExtra("prdType", 1);
                startActivity(intent);
            }

        });
        adapter.setOnItemClickListener(new RecycleClick.ShortClick() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), PurchaseDetailActivity.class);
                intent.putExtra("purchase_item", (Serializable) listPackge.get(position));
                // The NEW_TASK flag is set on this detail launch, unlike the order-submission
                // launch above.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });
        mFragmentRecycle.setAdapter(adapter);
    }

    /**
     * 订单列表适配器赋值。
     */
    private void setOrderAdapter() {
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter(orderBeanList);
        } else {
            orderAdapter.setDataList(orderBeanList);
            orderAdapter.notifyDataSetChanged();
        }
        orderAdapter.setOnItemClickListener(new RecycleClick.ShortClick() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderRecordId", (Serializable) orderBeanList.get(position).getOrderRecordId());
                // Request code 100 pairs with the check in onActivityResult, which refetches the
                // order list when the detail screen returns result code 101.
                startActivityForResult(intent,100);
            }
        });
        orderAdapter.serOnItemBuyNowClickListener(new RecycleClick.OrderBuyNowClick() {
            @Override
            public void onItemClick(View view, int posion,String stringType,String Type) {
                // Status "0" takes the pay path, passing the order's id, its total money as a
                // string and its quantity. Any other status asks for confirmation, and OK requests
                // deletion; the presenter's orderDelete callback then refreshes the list.
                if(orderBeanList.get(posion).getOrderStatus().equals("0")){
                    PayDialogActivity.startAction(getActivity(), orderBeanList.get(posion).getOrderRecordId(), "" + orderBeanList.get(posion).getTotalMoney(), false, orderBeanList.get(posion).getQuantity(),1,false);
                }else {
                    RemidDialog dialog = new RemidDialog(getActivity());
                    dialog.setText(getString(R.string.cr_common_cancel), getString(R.string.cr_common_ok));
                    dialog.setMessage(getString(R.string.sure_delete_order));
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                presenter.orderDelete(header,orderBeanList.get(posion).getOrderRecordId());
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

            }
        });


        mFragmentRecycle.setAdapter(orderAdapter);


    }

    @Override
    public void getPageDataSuccess(List<PurchasePackgeDetailBean> list) {
        // An empty page closes load-more; otherwise the page is appended and load-more stays open.
        // Example: with 10 items shown and 4 arriving, the inserted range starts at 14 - 4 = 10
        // and has a count of 4.
        if (list.size() == 0) {
            mFragmentRecycle.loadMoreFinish(true, false);
        } else {
            listPackge.addAll(list);
            adapter.notifyDataSetChanged();
            adapter.notifyItemRangeInserted(listPackge.size() - list.size(), list.size());
            mFragmentRecycle.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100&&resultCode==101){
            presenter.getOrderList(header,orderStatus);
        }

    }

    @Override
    public void orderDelete() {
        showMessage(getString(R.string.delete_success));
        presenter.getOrderList(header,orderStatus);
    }

    @Override
    public void getOrderList(List<OrderBean> list, String orderStatus) {
        setOrderListData(list, orderStatus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.purchase_service_frag;
    }
}
