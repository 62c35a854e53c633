/*
 * Connects a MineFragment to its inflated layout. The constructor looks up seventeen views into
 * the fragment's fields and attaches a click listener to each of fourteen views; every listener
 * forwards to MineFragment.onViewClicked. Six of the clickable views have no fragment field and
 * are held only in this object's own fields, so that unbind can reach them. unbind reverses the
 * binding by nulling the fragment's view fields and detaching each listener, and it may be called
 * only once.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MineFragment_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared by unbind; unbind uses it being null to detect a second
	 * call.
	 */
	private MineFragment target;

	/**
	 * One field for each clickable view, kept so unbind can remove every listener, including those
	 * on views the fragment does not store.
	 */
	private View rvTitleView;
	private View llServiceView;
	private View rvMallView;
	private View rlCodeManageView;
	private View rlDeviceManageView;
	private View rlAboutMineView;
	private View rlMineItemSettingView;
	private View rlCodeMyDoctorView;
	private View rlWarningItemEcgView;
	private View rlProblemFeedbackView;
	private View rvMallServiceView;
	private View rlUseDirectionView;
	private View rvDoctorView;
	private View rlOrderView;

	/**
	 * source is the inflated root. Every lookup is required, so if the layout is missing any of
	 * these ids, or holds one with a different type, binding fails here with an exception that
	 * names the field or method given in the description string.
	 */
	public MineFragment_ViewBinding(final MineFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType finds and casts in one call; it is used for views that are only
		// stored, not clicked.
		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.main_mine_head_img, "field 'ivIcon'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_mine_user_name, "field 'tvTitle'", TextView.class);
		// A clickable view with a field takes two steps, find and then cast, so the same View
		// object gets the listener and is remembered for unbind.
		view = Utils.findRequiredView(source, R.id.rv_title, "field 'rvTitle' and method 'onViewClicked'");
		target.rvTitle = Utils.castView(view, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
		rvTitleView = view;
		// DebouncingOnClickListener shares one enabled flag across all its instances and
		// re-enables it by posting to the main thread. A second tap on any of these rows before
		// that post runs is dropped.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'onViewClicked'");
		target.ll_service = Utils.castView(view, R.id.ll_service, "field 'll_service'", LinearLayout.class);
		llServiceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// lvMall is stored but gets no listener; taps for the mall reach onViewClicked through
		// rvMall.
		target.lvMall = Utils.findRequiredViewAsType(source, R.id.lv_mall, "field 'lvMall'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rv_mall, "field 'rvMall' and method 'onViewClicked'");
		target.rvMall = Utils.castView(view, R.id.rv_mall, "field 'rvMall'", RelativeLayout.class);
		rvMallView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.lvCedeManage = Utils.findRequiredViewAsType(source, R.id.lv_cede_manage, "field 'lvCedeManage'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_code_manage, "field 'rlCodeManage' and method 'onViewClicked'");
		target.rlCodeManage = Utils.castView(view, R.id.rl_code_manage, "field 'rlCodeManage'", LinearLayout.class);
		rlCodeManageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.lvDeviceManage = Utils.findRequiredViewAsType(source, R.id.lv_device_manage, "field 'lvDeviceManage'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_device_manage, "field 'rlDeviceManage' and method 'onViewClicked'");
		target.rlDeviceManage = Utils.castView(view, R.id.rl_device_manage, "field 'rlDeviceManage'", RelativeLayout.class);
		rlDeviceManageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.lvAboutWe = Utils.findRequiredViewAsType(source, R.id.lv_about_we, "field 'lvAboutWe'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_about_mine, "field 'rlAboutMine' and method 'onViewClicked'");
		target.rlAboutMine = Utils.castView(view, R.id.rl_about_mine, "field 'rlAboutMine'", RelativeLayout.class);
		rlAboutMineView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.lvDetailedDesign = Utils.findRequiredViewAsType(source, R.id.lv_detailed_design, "field 'lvDetailedDesign'", ImageView.class);
		// The id rl_mine_item_setting is stored in the field named rlDetailedDesign; onViewClicked
		// switches on the id, not the field.
		view = Utils.findRequiredView(source, R.id.rl_mine_item_setting, "field 'rlDetailedDesign' and method 'onViewClicked'");
		target.rlDetailedDesign = Utils.castView(view, R.id.rl_mine_item_setting, "field 'rlDetailedDesign'", RelativeLayout.class);
		rlMineItemSettingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_code_my_doctor, "field 'rlMyDoctor' and method 'onViewClicked'");
		target.rlMyDoctor = Utils.castView(view, R.id.rl_code_my_doctor, "field 'rlMyDoctor'", RelativeLayout.class);
		rlCodeMyDoctorView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The badge text and header container are only stored: getDoctorApplySuccess sets the
		// badge and initView moves the header.
		target.tv_doctor_icon = Utils.findRequiredViewAsType(source, R.id.tv_doctor_icon, "field 'tv_doctor_icon'", TextView.class);
		target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
		// From here on the clickable views have no fragment field, so the description names only
		// the method, and the view is kept only in this class.
		view = Utils.findRequiredView(source, R.id.rl_warning_item_ecg, "method 'onViewClicked'");
		rlWarningItemEcgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_problem_feedback, "method 'onViewClicked'");
		rlProblemFeedbackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rv_mall_service, "method 'onViewClicked'");
		rvMallServiceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_use_direction, "method 'onViewClicked'");
		rlUseDirectionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rv_doctor, "method 'onViewClicked'");
		rvDoctorView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Last of the fourteen listeners. The order of lookups matters only for which missing id
		// is reported first.
		view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
		rlOrderView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		MineFragment target = this.target;
		// A second call throws because target was already cleared. Nulling target before anything
		// else makes this the one check that guards against reuse.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the fragment's view fields are null, so fragment code that touches them, such
		// as getData, must run between binding and unbind.
		target.ivIcon = null;
		target.tvTitle = null;
		target.rvTitle = null;
		target.ll_service = null;
		target.lvMall = null;
		target.rvMall = null;
		target.lvCedeManage = null;
		target.rlCodeManage = null;
		target.lvDeviceManage = null;
		target.rlDeviceManage = null;
		target.lvAboutWe = null;
		target.rlAboutMine = null;
		target.lvDetailedDesign = null;
		target.rlDetailedDesign = null;
		target.rlMyDoctor = null;
		target.tv_doctor_icon = null;
		target.ll_head = null;

		// Each listener is set to null before its view reference is dropped, so the views no
		// longer hold the anonymous listeners, which capture the fragment.
		rvTitleView.setOnClickListener(null);
		rvTitleView = null;
		llServiceView.setOnClickListener(null);
		llServiceView = null;
		rvMallView.setOnClickListener(null);
		rvMallView = null;
		rlCodeManageView.setOnClickListener(null);
		rlCodeManageView = null;
		rlDeviceManageView.setOnClickListener(null);
		rlDeviceManageView = null;
		rlAboutMineView.setOnClickListener(null);
		rlAboutMineView = null;
		rlMineItemSettingView.setOnClickListener(null);
		rlMineItemSettingView = null;
		rlCodeMyDoctorView.setOnClickListener(null);
		rlCodeMyDoctorView = null;
		// These six views are reachable only through this class, which is why it keeps its own
		// references to detach them.
		rlWarningItemEcgView.setOnClickListener(null);
		rlWarningItemEcgView = null;
		rlProblemFeedbackView.setOnClickListener(null);
		rlProblemFeedbackView = null;
		rvMallServiceView.setOnClickListener(null);
		rvMallServiceView = null;
		rlUseDirectionView.setOnClickListener(null);
		rlUseDirectionView = null;
		rvDoctorView.setOnClickListener(null);
		rvDoctorView = null;
		rlOrderView.setOnClickListener(null);
		rlOrderView = null;
	}
}
