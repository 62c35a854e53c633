/*
 * Runs the monitoring flow inside one container view, rl_parent, by adding, hiding, showing and
 * removing child fragments as EventBus messages arrive. initView adds the home screen. A
 * TypeChooseEvent then leads to user choice or, after a 3 s delay, to device search. String events
 * and SwitchDevicesEvent move between the search, ECG, sleep and temperature preheat screens and
 * back home. Each screen lives in a field created up front, so every transaction picks add or show
 * by asking isAdded(). The ovulation path may first collect period or pregnancy data through a
 * dialog, an activity result or the presenter's success callback, and each of these ends at the
 * search screen.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.pregnantInformationActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.PregnancyInformationBean;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.event.SwitchDevicesEvent;
import com.melnovio.cherohealth.consumer.event.TypeChooseEvent;
import com.melnovio.cherohealth.consumer.intefaceview.PregnancyInformationView;
import com.melnovio.cherohealth.consumer.present.PregnancyinformationPresent;
import com.melnovio.cherohealth.consumer.views.RemidDialog;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: HomeFragment是主要实现监测功能的主框架的Fragment,包括显示各种监测界面的Fragment的跳转
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, PregnancyInformationView {
    /**
     * Each value equals its own name and is matched by SwitchEvent against String events posted to
     * the default EventBus, together with the literals "ECG", "SLEEP", "TEMP" and "OVULATION".
     * These constants are package-private, so other classes in this package can post the same
     * strings.
     */
    static final String MEASURE_SLEEP_CANCEL = "MEASURE_SLEEP_CANCEL";//睡眠测量界面退出时发送该标志
    static final String MEASURE_CANCEL = "MEASURE_CANCEL";//测量界面退出时发送该标志
    static final String TEMP_PREHEAT_CANCEL = "TEMP_PREHEAT_CANCEL";//取消体温预热时发的退出广播
    static final String TEMP_PREHEAT_COMPLETE = "TEMP_PREHEAT_COMPLETE";//体温预热完成时发的广播，接收后跳转到测量界面
    static final String TEMP_PREHEAT_SEARCH = "TEMP_PREHEAT_SEARCH";//重新搜索广播
    static final String AGAIN_PREHEAT = "AGAIN_PREHEAT";//重新开始预热广播
    static final String USER_CHOOSE_CANCEL = "USER_CHOOSE_CANCEL";//用户选择界面退出广播，接收后跳转到首页mainfragment
    static final String SEARCH_DEVICE_CANCEL = "SEARCH_DEVICE_CANCEL";//搜索设备退出广播，接收后跳转回mainfragment
    static final String SEARCH_DEVICE = "SEARCH_DEVICE";//搜索设备广播，接收后从用户选择界面跳转到搜索设备界面


    /**
     * Created in init and attached to this fragment as its view, so a successful
     * addOrUpdateMenstruationUserInfo call comes back through addOrUpdateOnSuccess below. Only the
     * non-pregnant ovulation dialog uses it.
     */
    private PregnancyinformationPresent pregnancyinformationPresent;

    //这些全局变量，都是显示各个监测过程的界面的fragment
    private MainFragment mainFragment = new MainFragment();//首页
    /**
     * Every child is built once, together with this fragment, and reused across transactions. Of
     * these fields, only searchDevicesFragment is ever given a new instance, in the cancel cases
     * of SwitchEvent. The others keep the same object for this fragment's whole life, so removing
     * one and showing it later re-adds that same object.
     */
    private MeasureFragment measureFragment = new MeasureFragment();//心电测量界面
    private MeasureSleepFragment measureSleepFragment = new MeasureSleepFragment();//心电测量睡眠界面
    private SearchDevicesFragment searchDevicesFragment = new SearchDevicesFragment();//设备搜索
    private UserChooseFragment userChooseFragment = new UserChooseFragment();//用户选择
    private TempPreheatFragment tempPreheatFragment = new TempPreheatFragment();//体温预热

    /**
     * Null until onViewCreated calls initImmersionBar. onHiddenChanged and onDestroy check it
     * before use.
     */
    private ImmersionBar mImmersionBar;//状态栏改变工具

    /**
     * The child manager, assigned in initView right after EventBus registration. Every add, hide,
     * show and remove in the handlers below goes through it, always into rl_parent.
     */
    private FragmentManager fragmentManager;

    /**
     * Bound to the main looper, so the delayed Runnable in MonitorTypeEvent runs on the UI thread,
     * where fragment transactions and dialogs are allowed. onDestroy clears every pending message
     * on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The volatile keyword makes the double-checked lock in getInstance publish a fully
     * constructed object to other threads.
     */
    private static volatile HomeFragment sInstance;//用单例实现


    /**
     * The first null check skips the lock once an instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating a fragment. Because onDestroy
     * resets sInstance, a call after destruction builds and returns a new HomeFragment.
     */
    public static HomeFragment getInstance() {
        if (sInstance == null) {
            synchronized (HomeFragment.class) {
                if (sInstance == null) {
                    sInstance = new HomeFragment();
                }
            }
        }

        return sInstance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        super.init();
        pregnancyinformationPresent = new PregnancyinformationPresent();
        pregnancyinformationPresent.attachView(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration is needed for the three @Subscribe handlers (String, SwitchDevicesEvent,
        // TypeChooseEvent), and it must come before any screen change can be requested.
        EventBus.getDefault().register(this);
        fragmentManager = getChildFragmentManager();//获取子fragment管理器，对子容器进行操作，包括动态的添加、删除fragment
        // The home screen becomes the first child in rl_parent. The cancel cases below check
        // mainFragment.isAdded() to choose between showing it and adding it again.
        fragmentManager.beginTransaction().add(R.id.rl_parent, mainFragment).show(mainFragment).commit();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Passes the device switch straight to the ECG measurement child held in measureFragment.
     */
    public void switchDevices() {
        if (measureFragment != null) {
            measureFragment.switchDevices();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        CrLog.i("HomeFragment Destroy..");
        if (sInstance != null) {
            sInstance = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
                EventBus.getDefault().post("REFRESH_FAMILY_TEMP");
            }

        }
    }

    /**
     * Hook read by onViewCreated; returning false would leave mImmersionBar null, and the null
     * checks elsewhere then skip all status bar work.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar() {
        // The settings are chained on the helper built for this fragment, and nothing changes on
        // screen until the final init() applies them.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    /**
     * 切换设备时，从测量界面返回搜索设备界面，并断开当前设备
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceSwitchEvent(SwitchDevicesEvent event) {
        // Both handled types show the device search screen and refresh its list. If search is not
        // yet added, it is added to rl_parent first. The measurement screen is only hidden, not
        // removed, so a later "ECG" or "SLEEP" string finds it still added and shows it again. The
        // three API-level branches build the same transaction.
        int sdkVersion = Build.VERSION.SDK_INT;
        // SLEEP leaves the sleep measurement screen and ECG leaves the ECG one. Any other
        // fragmentType falls to default, which changes no fragment.
        switch (event.fragmentType) {
            case SLEEP: {
                if (searchDevicesFragment.isAdded()) {  //判断fragment是否被添加过
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().hide(measureSleepFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().hide(measureSleepFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().hide(measureSleepFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        }
                    }
                    searchDevicesFragment.refreshView();//更新设备列表
                } else {    //没有添加
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().hide(measureSleepFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().hide(measureSleepFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().hide(measureSleepFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        }
                    }
                    searchDevicesFragment.refreshView();//更新设备列表
                }
                break;
            }

            case ECG: {
                if (searchDevicesFragment.isAdded()) {  //判断fragment是否被添加过
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().hide(measureFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().hide(measureFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().hide(measureFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        }
                    }
                    searchDevicesFragment.refreshView();//更新设备列表
                } else {    //没有添加
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().hide(measureFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().hide(measureFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().hide(measureFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        }
                    }
                    searchDevicesFragment.refreshView();//更新设备列表
                }
                break;

            }

            default:
                break;
        }

        // This line sits after the switch, so the current device is disconnected for every
        // fragmentType, including the default case that changed no screen.
        ChMeasureController.getInstance().disConnectDevice();

    }

    /**
     * 根据收到的事件字符串切换显示的子Fragment
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchEvent(String event) {
        // Every String posted to the default EventBus arrives here on the main thread, including
        // strings this fragment posts itself, such as "REFRESH_FAMILY_TEMP". A string that matches
        // no case falls into default and changes nothing. Every API branch uses
        // commitAllowingStateLoss(), which does not throw when the host's state has already been
        // saved.
        int sdkVersion = Build.VERSION.SDK_INT;

        // Each case picks one branch by isAdded(). The show branch reuses a child that is already
        // in the manager, and the add branch puts it into rl_parent first. Within a case, the
        // three API-level branches build the same transaction.
        switch (event) {
            // User choice is removed rather than hidden. The next TypeChooseEvent with more than
            // one role then finds it not added and adds it again, while search is shown or added.
            case SEARCH_DEVICE: {
                if (searchDevicesFragment.isAdded()) {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(userChooseFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(userChooseFragment).show(searchDevicesFragment).commitAllowingStateLoss();

                        } else {
                            fragmentManager.beginTransaction().remove(userChooseFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        }
                    }

                } else {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(userChooseFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(userChooseFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().remove(userChooseFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        }
                    }
                }
                break;
            }
            // Leaving search removes it and returns home. The field keeps the removed object, so
            // the next showSearchDeviceFragment sees isAdded() as false and re-adds that same
            // instance.
            case SEARCH_DEVICE_CANCEL: {
                if (mainFragment.isAdded()) {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(searchDevicesFragment).show(mainFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(searchDevicesFragment).show(mainFragment).commitAllowingStateLoss();

                        } else {
                            fragmentManager.beginTransaction().remove(searchDevicesFragment).show(mainFragment).commitAllowingStateLoss();
                        }
                    }

                } else {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(searchDevicesFragment).add(R.id.rl_parent, mainFragment).show(mainFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(searchDevicesFragment).add(R.id.rl_parent, mainFragment).show(mainFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().remove(searchDevicesFragment).add(R.id.rl_parent, mainFragment).show(mainFragment).commitAllowingStateLoss();
                        }
                    }
                }
                break;
            }

            // User choice is removed, not hidden, so each later visit adds it anew through
            // MonitorTypeEvent.
            case USER_CHOOSE_CANCEL: {      //用户选择界面退出发的广播

                if (mainFragment.isAdded()) {   //判断mainFragment是否被添加过该视图页
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(userChooseFragment).show(mainFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(userChooseFragment).show(mainFragment).commitAllowingStateLoss();

                        } else {
                            fragmentManager.beginTransaction().remove(userChooseFragment).show(mainFragment).commitAllowingStateLoss();
                        }
                    }
                } else {    //没有添加
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(userChooseFragment).add(R.id.rl_parent, mainFragment).show(mainFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(userChooseFragment).add(R.id.rl_parent, mainFragment).show(mainFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().remove(userChooseFragment).add(R.id.rl_parent, mainFragment).show(mainFragment).commitAllowingStateLoss();
                        }
                    }
                }

                break;
            }

            // The tag check also counts a fragment that is registered under "measureFragment" even
            // when this field's isAdded() is false. That tag is set when the child is added here
            // or in TEMP_PREHEAT_COMPLETE. The add branch has no explicit show, because a newly
            // added fragment is visible unless hidden.
            case "ECG": {     //从搜索设备界面跳转到心电测量界面
                if (measureFragment.isAdded() || fragmentManager.findFragmentByTag("measureFragment") != null) {
                    // 判断measureFragment是否被添加过该视图页
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().hide(searchDevicesFragment).show(measureFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().hide(searchDevicesFragment).show(measureFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().hide(searchDevicesFragment).show(measureFragment).commitAllowingStateLoss();
                        }
                    }
                } else {    //没有添加
                    if (sdkVersion < 21) {
                        // Search is hidden, not removed, so deviceSwitchEvent can show it again
                        // from the ECG screen without adding a new one.
                        fragmentManager.beginTransaction().hide(searchDevicesFragment).add(R.id.rl_parent, measureFragment, "measureFragment").commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().hide(searchDevicesFragment).add(R.id.rl_parent, measureFragment, "measureFragment").commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().hide(searchDevicesFragment).add(R.id.rl_parent, measureFragment, "measureFragment").commitAllowingStateLoss();
                        }
                    }
                }
                break;
            }


            // Same pattern as "ECG" without a tag, so only measureSleepFragment.isAdded() decides.
            // Search stays hidden for the way back through deviceSwitchEvent.
            case "SLEEP": {    //从搜索设备界面跳转到睡眠测量界面
                if (measureSleepFragment.isAdded()) {             //判断measureSleepFragment是否被添加过该视图页
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().hide(searchDevicesFragment).show(measureSleepFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().hide(searchDevicesFragment).show(measureSleepFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().hide(searchDevicesFragment).show(measureSleepFragment).commitAllowingStateLoss();
                        }
                    }
                } else {    //没有添加
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().hide(searchDevicesFragment).add(R.id.rl_parent, measureSleepFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().hide(searchDevicesFragment).add(R.id.rl_parent, measureSleepFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().hide(searchDevicesFragment).add(R.id.rl_parent, measureSleepFragment).commitAllowingStateLoss();
                        }
                    }
                }
                break;
            }

            // Both monitor types share the preheat screen. Search stays hidden behind it, which
            // TEMP_PREHEAT_SEARCH relies on when it shows search again.
            case "TEMP":
            case "OVULATION": {    //从搜索设备界面跳转到体温预热界面
                //判断tempPreheatFragment是否被添加过该视图页
                if (tempPreheatFragment.isAdded()) {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().hide(searchDevicesFragment).show(tempPreheatFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().hide(searchDevicesFragment).show(tempPreheatFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().hide(searchDevicesFragment).show(tempPreheatFragment).commitAllowingStateLoss();
                        }
                    }
                } else {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().hide(searchDevicesFragment).add(R.id.rl_parent, tempPreheatFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().hide(searchDevicesFragment).add(R.id.rl_parent, tempPreheatFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().hide(searchDevicesFragment).add(R.id.rl_parent, tempPreheatFragment).commitAllowingStateLoss();
                        }
                    }
                }

                break;
            }


            // The sleep screen is removed and home is shown. If home is not added, it is added
            // without a show call. The search cleanup that follows is a separate transaction.
            case MEASURE_SLEEP_CANCEL: {
                if (mainFragment.isAdded()) {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(measureSleepFragment).show(mainFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(measureSleepFragment).show(mainFragment).commitAllowingStateLoss();

                        } else {
                            fragmentManager.beginTransaction().remove(measureSleepFragment).show(mainFragment).commitAllowingStateLoss();
                        }
                    }
                } else {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(measureSleepFragment).add(R.id.rl_parent, mainFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(measureSleepFragment).add(R.id.rl_parent, mainFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().remove(measureSleepFragment).add(R.id.rl_parent, mainFragment).commitAllowingStateLoss();
                        }
                    }
                }
                if (searchDevicesFragment.isAdded()) {
                    // The old instance is removed from the manager, and the field now points to
                    // a fresh, unattached one. Later paths then see isAdded() as false and add
                    // the new instance to rl_parent, so the next search screen starts from a new
                    // list instead of the previous one.
                    fragmentManager.beginTransaction().remove(searchDevicesFragment).commitAllowingStateLoss();
                    searchDevicesFragment = new SearchDevicesFragment();
                }

                break;
            }


            // Search is handled first, in its own transaction, and only then is the ECG screen
            // removed and home shown. Both commits are queued on the same manager and run in that
            // order.
            case MEASURE_CANCEL: {
                if (searchDevicesFragment.isAdded()) {
                    // This is the same replacement as when leaving sleep measurement. The next
                    // search screen is a new instance, and the old one is removed from the
                    // manager.
                    fragmentManager.beginTransaction().remove(searchDevicesFragment).commitAllowingStateLoss();
                    searchDevicesFragment = new SearchDevicesFragment();
                }
                if (mainFragment.isAdded()) {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(measureFragment).show(mainFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(measureFragment).show(mainFragment).commitAllowingStateLoss();

                        } else {
                            fragmentManager.beginTransaction().remove(measureFragment).show(mainFragment).commitAllowingStateLoss();
                        }
                    }
                } else {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(measureFragment).add(R.id.rl_parent, mainFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(measureFragment).add(R.id.rl_parent, mainFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().remove(measureFragment).add(R.id.rl_parent, mainFragment).commitAllowingStateLoss();
                        }
                    }
                }
                break;
            }

            // Only the field is swapped when the current search instance is added. This case
            // commits no removal of search, so the next path that shows search treats the new
            // instance as not added and adds it to rl_parent. The preheat screen is removed and
            // home is shown or added.
            case TEMP_PREHEAT_CANCEL: {
                if (searchDevicesFragment.isAdded()) {
                    searchDevicesFragment = new SearchDevicesFragment();
                }
                if (mainFragment.isAdded()) {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(tempPreheatFragment).show(mainFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(tempPreheatFragment).show(mainFragment).commitAllowingStateLoss();

                        } else {
                            fragmentManager.beginTransaction().remove(tempPreheatFragment).show(mainFragment).commitAllowingStateLoss();
                        }
                    }
                } else {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(tempPreheatFragment).add(R.id.rl_parent, mainFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(tempPreheatFragment).add(R.id.rl_parent, mainFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().remove(tempPreheatFragment).add(R.id.rl_parent, mainFragment).commitAllowingStateLoss();
                        }
                    }
                }
                break;
            }

            // The preheat screen is removed and search is shown again, or added if it is gone. The
            // device list is refreshed in both branches, as in deviceSwitchEvent.
            case TEMP_PREHEAT_SEARCH: {
                if (searchDevicesFragment.isAdded()) {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(tempPreheatFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(tempPreheatFragment).show(searchDevicesFragment).commitAllowingStateLoss();

                        } else {
                            fragmentManager.beginTransaction().remove(tempPreheatFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        }
                    }

                    searchDevicesFragment.refreshView();
                } else {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(tempPreheatFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(tempPreheatFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().remove(tempPreheatFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                        }
                    }

                    searchDevicesFragment.refreshView();
                }
                break;
            }

            // Temperature measurement uses the same measureFragment as ECG. It is added under the
            // same "measureFragment" tag, so the tag check in the "ECG" case and in this case
            // finds it either way. The preheat screen is removed, not hidden.
            case TEMP_PREHEAT_COMPLETE: {
                // As in every case, each branch here uses commitAllowingStateLoss(), so this
                // switch does not throw on saved state at any API level.
                if (measureFragment.isAdded() || fragmentManager.findFragmentByTag("measureFragment") != null) {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(tempPreheatFragment).show(measureFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(tempPreheatFragment).show(measureFragment).commitAllowingStateLoss();

                        } else {
                            fragmentManager.beginTransaction().remove(tempPreheatFragment).show(measureFragment).commitAllowingStateLoss();
                        }
                    }
                } else {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(tempPreheatFragment).add(R.id.rl_parent, measureFragment, "measureFragment").commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(tempPreheatFragment).add(R.id.rl_parent, measureFragment, "measureFragment").commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().remove(tempPreheatFragment).add(R.id.rl_parent, measureFragment, "measureFragment").commitAllowingStateLoss();
                        }
                    }
                }
                break;
            }

            // Measurement is removed and preheat comes back. After TEMP_PREHEAT_COMPLETE has
            // removed the preheat screen, isAdded() is false here, so the add branch puts the same
            // tempPreheatFragment object back into rl_parent.
            case AGAIN_PREHEAT: {
                if (tempPreheatFragment.isAdded()) {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(measureFragment).show(tempPreheatFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(measureFragment).show(tempPreheatFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().remove(measureFragment).show(tempPreheatFragment).commitAllowingStateLoss();
                        }
                    }
                } else {
                    if (sdkVersion < 21) {
                        fragmentManager.beginTransaction().remove(measureFragment).add(R.id.rl_parent, tempPreheatFragment).commitAllowingStateLoss();
                    } else {
                        if (sdkVersion <= 23) {
                            fragmentManager.beginTransaction().remove(measureFragment).add(R.id.rl_parent, tempPreheatFragment).commitAllowingStateLoss();
                        } else {
                            fragmentManager.beginTransaction().remove(measureFragment).add(R.id.rl_parent, tempPreheatFragment).commitAllowingStateLoss();
                        }
                    }
                }
                break;
            }
            // Covers "REFRESH_FAMILY_TEMP" and any other string posted on the bus; no transaction
            // is made.
            default:
                break;
        }
    }

    /**
     * 选择监测类型后：有多个用户时显示用户选择界面，否则延时进入搜索设备流程
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MonitorTypeEvent(TypeChooseEvent event) {
        // The role list size picks the path. With 2 roles, user choice is shown at once. With 0 or
        // 1 role, search is reached after the 3 s delay. With a null list, nothing happens at all.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (event.getMainRoleBeanList() != null && event.getMainRoleBeanList().size() > 1) {
            if (userChooseFragment.isAdded()) {
                if (sdkVersion < 21) {
                    // Hides home and shows user choice, adding it first if it is not added. On API
                    // 24 and up, this handler calls commit() instead of commitAllowingStateLoss().
                    fragmentManager.beginTransaction().hide(mainFragment).show(userChooseFragment).commitAllowingStateLoss();
                } else {
                    if (sdkVersion <= 23) {
                        fragmentManager.beginTransaction().hide(mainFragment).show(userChooseFragment).commitAllowingStateLoss();

                    } else {
                        fragmentManager.beginTransaction().hide(mainFragment).show(userChooseFragment).commit();
                    }
                }
            } else {
                //没有添加
                if (sdkVersion < 21) {
                    fragmentManager.beginTransaction().hide(mainFragment).add(R.id.rl_parent, userChooseFragment).show(userChooseFragment).commitAllowingStateLoss();
                } else {
                    if (sdkVersion <= 23) {
                        fragmentManager.beginTransaction().hide(mainFragment).add(R.id.rl_parent, userChooseFragment).show(userChooseFragment).commitAllowingStateLoss();
                    } else {
                        fragmentManager.beginTransaction().hide(mainFragment).add(R.id.rl_parent, userChooseFragment).show(userChooseFragment).commit();
                    }
                }
            }
        } else if (event.getMainRoleBeanList() != null) {

            // mHandler is bound to the main looper, so the Runnable runs there after
            // 3 * 1000 = 3000 ms, unless onDestroy() has removed it first. It reads
            // TypeChooseEvent.monitorType when it runs, not when the event arrived, so a change
            // within those 3 s decides the path.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only "OVULATION" checks the role's data before search. Any other monitor
                    // type goes straight to showSearchDeviceFragment.
                    if (TypeChooseEvent.monitorType.equals("OVULATION")) {
                        // An empty last-period value means the data is missing. The dialog's OK
                        // opens pregnantInformationActivity with request code 1000, and
                        // onActivityResult picks up the result. Cancel only dismisses it, so home
                        // stays visible and search is not opened.
                        if (MyApplication.getInstance().getDetectionRole().getPeriodLastCome().equals("")) {
                            RemidDialog dialog = new RemidDialog(mContext);
                            dialog.setMessage(String.format(getResources().getString(R.string.is_open_monitor),
                                    MyApplication.getInstance().getDetectionRole().getNickname()));
                            dialog.setCancelable(false);
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, pregnantInformationActivity.class);
                                    startActivityForResult(intent, 1000);
                                    dialog.dismiss();
                                }
                            });
                            dialog.setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setCancelable(false);
                            dialog.show();
                        } else {//检测人是孕妇
                            // With period data present, a pregnant role goes straight to search.
                            // Any other role gets a dialog whose OK asks the presenter to add or
                            // update the data, and search then opens from addOrUpdateOnSuccess.
                            if (MyApplication.getInstance().getDetectionRole() != null
                                    && MyApplication.getInstance().getDetectionRole().isPregnant()) {
                                // This hides mainFragment and shows the search screen.
                                showSearchDeviceFragment();
                            } else {
                                RemidDialog dialog = new RemidDialog(mContext);
                                dialog.setMessage(String.format(getResources().getString(R.string.is_open_monitor),
                                        MyApplication.getInstance().getDetectionRole().getNickname()));
                                dialog.setCancelable(false);
                                dialog.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The request passes the stored access token with a
                                        // "bearer " prefix, plus the detection role's userInfoId.
                                        // The dialog closes right after the call, without waiting
                                        // for the reply.
                                        pregnancyinformationPresent.addOrUpdateMenstruationUserInfo(
                                                "bearer " + SPUtils.getAccessToken(mContext),
                                                MyApplication.getInstance().getDetectionRole().getUserInfoId(), true);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        }

                    } else {
                        showSearchDeviceFragment();
                    }

                }
            }, 3 * 1000);
        }
    }

    /**
     * Hides home and shows search, adding the current searchDevicesFragment instance to rl_parent
     * first if it is not added. It is called from the delayed path in MonitorTypeEvent, from
     * onActivityResult and from addOrUpdateOnSuccess. Unlike the search paths in deviceSwitchEvent
     * and TEMP_PREHEAT_SEARCH, it does not call refreshView.
     */
    private void showSearchDeviceFragment(){

        int sdkVersion = Build.VERSION.SDK_INT;
        if (searchDevicesFragment.isAdded()) {
            if (sdkVersion < 21) {
                fragmentManager.beginTransaction().hide(mainFragment).show(searchDevicesFragment).commitAllowingStateLoss();
            } else {
                if (sdkVersion <= 23) {
                    fragmentManager.beginTransaction().hide(mainFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().hide(mainFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                }
            }
        } else {
            //没有添加
            if (sdkVersion < 21) {
                fragmentManager.beginTransaction().hide(mainFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
            } else {
                if (sdkVersion <= 23) {
                    fragmentManager.beginTransaction().hide(mainFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().hide(mainFragment).add(R.id.rl_parent, searchDevicesFragment).show(searchDevicesFragment).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断请求码是否为1000 响应码是否为1001
        if (requestCode == 1000 && resultCode == pregnantInformationActivity.RESULT_SAVED) {
            //已经填写完毕信息
            ChOvulationController.getInstance().initOvulationAlg(MyApplication.getInstance().getDetectionRole());
            //更新首页最近的记录
            EventBus.getDefault().post(new RefreshRecordEvent());

            showSearchDeviceFragment();
        }
    }

    @Override
    public void addOrUpdateOnSuccess(PregnancyInformationBean pregnancyInformationBean) {
        MainRoleBean bean = MyApplication.getInstance().getDetectionRole();
        bean.setPregnant(pregnancyInformationBean.isPregnant());
        MyApplication.getInstance().setDetectionRole(bean);
        if (TextUtils.equals(MyApplication.getInstance().getRecordRole().getUserInfoId(), pregnancyInformationBean.getUserInfoId()))
            MyApplication.getInstance().setRecordRole(bean);
        if (TextUtils.equals(MyApplication.getInstance().getMainRole().getUserInfoId(), pregnancyInformationBean.getUserInfoId()))
            MyApplication.getInstance().setMainRole(bean);
        if (TextUtils.equals(MyApplication.getInstance().getSelectRole().getUserInfoId(), pregnancyInformationBean.getUserInfoId()))
            MyApplication.getInstance().setSelectRole(bean);

        // Runs after the role updates, so the ovulation algorithm starts from the new pregnancy
        // flag. The refresh event and showSearchDeviceFragment then finish the ovulation path the
        // same way as onActivityResult.
        ChOvulationController.getInstance().initOvulationAlg(MyApplication.getInstance().getDetectionRole());

        //更新首页最近的记录
        EventBus.getDefault().post(new RefreshRecordEvent());

        showSearchDeviceFragment();
    }
}
