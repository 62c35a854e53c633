/*
 * Binds the sleep-screen views of a SleepingActivity to its fields and routes taps on twelve of
 * them to its single onViewClicked method, through the ButterKnife Unbinder contract. The
 * constructor finds each id under a root view and casts it to the field's declared type. For each
 * clickable view it also keeps the view in a private field and attaches a debouncing listener that
 * forwards the tapped view. unbind reverses this: it nulls all twenty-two target fields and
 * detaches the twelve listeners, and it can run only once per binding.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class SleepingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind clears it first, then uses null
     * here to detect a second unbind call.
     */
    private SleepingActivity target;

    /**
     * These twelve fields keep each clickable view, so unbind can still reach it to remove its
     * listener after the activity's own fields are nulled.
     */
    private View view7f0905b3;
    private View view7f0905ba;
    private View view7f0905b6;
    private View view7f0905b7;
    private View view7f0905b4;
    private View view7f0905b8;
    private View view7f0905b2;
    private View view7f0905bf;
    private View view7f0905be;
    private View view7f09052f;
    private View view7f09052e;
    private View view7f0902dc;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The activity must already have its content view set, or the required lookups fail.
     */
    public SleepingActivity_ViewBinding(SleepingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because each anonymous listener captures it. Every
     * onViewClicked call goes to the activity passed here, even after unbind clears this.target,
     * until the listeners are removed.
     */
    public SleepingActivity_ViewBinding(final SleepingActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: if no view with this id exists under source, ButterKnife throws an
        // exception whose message carries the description string, so layout and field must stay in
        // step. The view is fetched untyped first because the same object is both cast into the
        // field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.sleep_sleeping_music_play_list, "field 'mMusicAlbum' and method 'onViewClicked'");
        target.mMusicAlbum = Utils.castView(view, R.id.sleep_sleeping_music_play_list, "field 'mMusicAlbum'", ImageView.class);
        view7f0905b3 = view;
        // The debouncing listener ignores a tap that arrives before the main thread gets back to
        // its queue after a handled tap, so a rapid double tap reaches onViewClicked once. p0 is
        // the tapped view, which the activity tells apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each click-bound view below follows the same find, cast, keep and listen steps. Only the
        // id, field and stored-view slot change, and all of them share onViewClicked.
        view = Utils.findRequiredView(source, R.id.sleep_sleeping_music_state, "field 'mMusicState' and method 'onViewClicked'");
        target.mMusicState = Utils.castView(view, R.id.sleep_sleeping_music_state, "field 'mMusicState'", ImageView.class);
        view7f0905ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sleep_sleeping_music_play_next, "field 'mMusicNext' and method 'onViewClicked'");
        target.mMusicNext = Utils.castView(view, R.id.sleep_sleeping_music_play_next, "field 'mMusicNext'", ImageView.class);
        view7f0905b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sleep_sleeping_music_play_previous, "field 'mMusicPrevious' and method 'onViewClicked'");
        target.mMusicPrevious = Utils.castView(view, R.id.sleep_sleeping_music_play_previous, "field 'mMusicPrevious'", ImageView.class);
        view7f0905b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sleep_sleeping_music_play_mode, "field 'mMusicMode' and method 'onViewClicked'");
        target.mMusicMode = Utils.castView(view, R.id.sleep_sleeping_music_play_mode, "field 'mMusicMode'", ImageView.class);
        view7f0905b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sleep_sleeping_music_play_sleep, "field 'mMusicSleep' and method 'onViewClicked'");
        target.mMusicSleep = Utils.castView(view, R.id.sleep_sleeping_music_play_sleep, "field 'mMusicSleep'", ImageView.class);
        view7f0905b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sleep_sleeping_music_play_like, "field 'mMusicLike' and method 'onViewClicked'");
        target.mMusicLike = Utils.castView(view, R.id.sleep_sleeping_music_play_like, "field 'mMusicLike'", ImageView.class);
        view7f0905b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only view: it is bound by type in one step with no listener, so unbind has
        // nothing to detach for it.
        target.mMusicNameTV = Utils.findRequiredViewAsType(source, R.id.sleep_sleeping_music_play_name, "field 'mMusicNameTV'", TextView.class);
        // The end text here and the end layout below are separate views with separate ids, and a
        // tap on either reaches onViewClicked on its own.
        view = Utils.findRequiredView(source, R.id.sleeping_end_text, "field 'mEndTX' and method 'onViewClicked'");
        target.mEndTX = Utils.castView(view, R.id.sleeping_end_text, "field 'mEndTX'", TextView.class);
        view7f0905bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMusicProgresscContainer = Utils.findRequiredViewAsType(source, R.id.sleep_sleeping_music_progress, "field 'mMusicProgresscContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.sleeping_end_relative_layout, "field 'mEndLayout' and method 'onViewClicked'");
        target.mEndLayout = Utils.castView(view, R.id.sleeping_end_relative_layout, "field 'mEndLayout'", RelativeLayout.class);
        view7f0905be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvBattery is cast to ImageView, so the view behind sleep_battery_state must be an
        // ImageView or a subclass, or castView throws.
        target.tvBattery = Utils.findRequiredViewAsType(source, R.id.sleep_battery_state, "field 'tvBattery'", ImageView.class);
        target.tvConnectState = Utils.findRequiredViewAsType(source, R.id.sleep_connect_state, "field 'tvConnectState'", TextView.class);
        // These status views are bound without listeners, so taps on them go nowhere through this
        // binding.
        target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.sleeping_text_heart_rate, "field 'tvHeartRate'", TextView.class);
        target.tvBreatheRate = Utils.findRequiredViewAsType(source, R.id.sleep_text_breathe_rate, "field 'tvBreatheRate'", TextView.class);
        // The alarm has two click targets, this text and the image below, each with its own id and
        // stored view.
        view = Utils.findRequiredView(source, R.id.sleep_clock_text, "field 'tvSleepAlarm' and method 'onViewClicked'");
        target.tvSleepAlarm = Utils.castView(view, R.id.sleep_clock_text, "field 'tvSleepAlarm'", TextView.class);
        view7f09052f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sleep_button_img_clock, "field 'ivSleepAlarm' and method 'onViewClicked'");
        target.ivSleepAlarm = Utils.castView(view, R.id.sleep_button_img_clock, "field 'ivSleepAlarm'", ImageView.class);
        view7f09052e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The time text, prompt layout, chart container and now-playing text are display-only
        // bindings with no listener.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.sleep_time_textview, "field 'tvTime'", TextView.class);
        target.rl_sleep_prompt = Utils.findRequiredViewAsType(source, R.id.rl_sleep_prompt, "field 'rl_sleep_prompt'", RelativeLayout.class);
        target.mChartContainer = Utils.findRequiredViewAsType(source, R.id.sleeping_chart_container, "field 'mChartContainer'", FrameLayout.class);
        target.tv_now_play = Utils.findRequiredViewAsType(source, R.id.tv_now_play, "field 'tv_now_play'", TextView.class);
        // ll_monitor is the last click target and the twelfth stored view. Adding a click-bound
        // view means adding a field above, a block like this one and a matching detach in unbind.
        view = Utils.findRequiredView(source, R.id.ll_monitor, "field 'll_monitor' and method 'onViewClicked'");
        target.ll_monitor = Utils.castView(view, R.id.ll_monitor, "field 'll_monitor'", LinearLayout.class);
        view7f0902dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears all bindings. A second call throws because target is already null.
     */
    @Override
    public void unbind() {
        SleepingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other step, so this binding is already marked unbound even
        // if a later line throws.
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree. Code that reads
        // these fields after unbind gets null.
        target.mMusicAlbum = null;
        target.mMusicState = null;
        target.mMusicNext = null;
        target.mMusicPrevious = null;
        target.mMusicMode = null;
        target.mMusicSleep = null;
        target.mMusicLike = null;
        target.mMusicNameTV = null;
        target.mEndTX = null;
        target.mMusicProgresscContainer = null;
        target.mEndLayout = null;
        target.tvBattery = null;
        target.tvConnectState = null;
        target.tvHeartRate = null;
        target.tvBreatheRate = null;
        target.tvSleepAlarm = null;
        target.ivSleepAlarm = null;
        target.tvTime = null;
        target.rl_sleep_prompt = null;
        target.mChartContainer = null;
        target.tv_now_play = null;
        target.ll_monitor = null;

        // Each anonymous listener holds the activity, so removing it stops the view from keeping
        // the activity reachable and stops late taps from reaching onViewClicked. The stored field
        // is then cleared as well.
        view7f0905b3.setOnClickListener(null);
        view7f0905b3 = null;
        view7f0905ba.setOnClickListener(null);
        view7f0905ba = null;
        view7f0905b6.setOnClickListener(null);
        view7f0905b6 = null;
        view7f0905b7.setOnClickListener(null);
        view7f0905b7 = null;
        view7f0905b4.setOnClickListener(null);
        view7f0905b4 = null;
        view7f0905b8.setOnClickListener(null);
        view7f0905b8 = null;
        view7f0905b2.setOnClickListener(null);
        view7f0905b2 = null;
        view7f0905bf.setOnClickListener(null);
        view7f0905bf = null;
        view7f0905be.setOnClickListener(null);
        view7f0905be = null;
        view7f09052f.setOnClickListener(null);
        view7f09052f = null;
        view7f09052e.setOnClickListener(null);
        view7f09052e = null;
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
    }
}
